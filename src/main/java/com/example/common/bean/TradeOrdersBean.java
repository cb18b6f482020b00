/*
 * Holds one trade order as read-only data. No setter or constructor fills its fields, so they keep
 * their defaults unless a reflection-based JSON mapper such as Gson sets them.
 */
package com.example.common.bean;

/**
 * 交易订单。type 0 买入，其他卖出；status 0 待匹配，1 交易中，2 已完成，3 已取消，4 投诉。
 */
public class TradeOrdersBean {
    private int type;
    private String trade_no;//单号
    private int status;
    /**
     * Quantity and price stay strings, so they are shown as text exactly as received.
     */
    private String need_num;//数量
    private String price;//单价
    private String created_at;

    public int getType() {
        return type;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public int getStatus() {
        return status;
    }

    public String getNeed_num() {
        return need_num;
    }

    public String getPrice() {
        return price;
    }

    public String getCreated_at() {
        return created_at;
    }
}
