/*
 * A dividend package offer with its prices, output, cycle length and stock counts. Prices and
 * output are kept as text, while the counts are ints.
 */
package com.example.common.bean;

/**
 * 分红包。has_buy 等于 buy_times 时已售完。
 */
public class FenhongBean {
    private int id;
    private String name;
    private String icon;
    private String fhg_price;//分红股价格
    private String gxz_price;//贡献值价格
    private String output;//产出分红股
    private int cycle;//周期（天）
    private int has_buy;//已兑换数
    private int buy_times;//可兑换总数

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getFhg_price() {
        return fhg_price;
    }

    public String getGxz_price() {
        return gxz_price;
    }

    public String getOutput() {
        return output;
    }

    public int getCycle() {
        return cycle;
    }

    public int getHas_buy() {
        return has_buy;
    }

    /**
     * The only field changed after parsing; raising it to buy_times makes the package count as
     * sold out.
     */
    public void setHas_buy(int has_buy) {
        this.has_buy = has_buy;
    }

    public int getBuy_times() {
        return buy_times;
    }
}
