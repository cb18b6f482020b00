/*
 * Read-only reward gift with an id, a name, an icon and a price kept as text rather than a number.
 */
package com.example.common.bean;

/**
 * 打赏礼物，价格单位火豆。
 */
public class GiftBean {
    private int id;
    private String name;
    private String price;
    private String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getIcon() {
        return icon;
    }
}
