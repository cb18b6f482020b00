/*
 * One wallet's balance in one currency. The balance is a string, so it is shown without any number
 * conversion.
 */
package com.example.common.bean;

/**
 * 资产（钱包）。currency 为 cny/jd/fhg/gxz/hd。
 */
public class ZichanItemBean {
    private String currency;
    private String balance;//余额

    public String getCurrency() {
        return currency;
    }

    public String getBalance() {
        return balance;
    }
}
