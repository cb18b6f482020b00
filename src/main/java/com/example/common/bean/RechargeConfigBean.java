/*
 * Recharge limits for each currency: an int minimum and a list of preset amounts kept as text.
 * There is one such pair for gold beans and one for cash.
 */
package com.example.common.bean;

import java.util.List;

/**
 * 充值配置：最低数额和可选数额。
 */
public class RechargeConfigBean {
    private int jd_min;//金豆最低充值
    private int cny_min;//现金最低充值
    private List<String> jd_amounts;//金豆可选数额
    private List<String> cny_amounts;//现金可选数额

    public int getJd_min() {
        return jd_min;
    }

    public int getCny_min() {
        return cny_min;
    }

    public List<String> getJd_amounts() {
        return jd_amounts;
    }

    public List<String> getCny_amounts() {
        return cny_amounts;
    }
}
