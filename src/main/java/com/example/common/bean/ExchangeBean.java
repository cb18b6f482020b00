/*
 * Read-only result of an exchange or recharge order. Every field, the amounts included, is kept as
 * text, so callers format or parse it themselves.
 */
package com.example.common.bean;

import java.io.Serializable;

/**
 * 兑换/充值订单结果，经 Intent 传给结果页，所以可序列化。
 */
public class ExchangeBean implements Serializable {
    private String currency;//币种，jd 为金豆
    private String num;//数量
    private String pay_type;//支付方式，cny 为现金
    private String time;//时间
    private String amount;//金额（元）

    public String getCurrency() {
        return currency;
    }

    public String getNum() {
        return num;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getTime() {
        return time;
    }

    public String getAmount() {
        return amount;
    }
}
