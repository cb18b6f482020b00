/*
 * Read-only holder of a verified name and Alipay account; Serializable, so it can be put into an
 * Intent extra.
 */
package com.example.common.bean;

import java.io.Serializable;

/**
 * 实名认证信息：姓名和支付宝账号（提现时作为收款人）。
 */
public class CertificationBean implements Serializable {
    private String name;//真实姓名
    private String alipay;//支付宝账号

    public String getName() {
        return name;
    }

    public String getAlipay() {
        return alipay;
    }
}
