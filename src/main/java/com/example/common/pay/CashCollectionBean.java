package com.example.common.pay;

import com.example.common.bean.ExchangeBean;

/**
 * 下单结果：data 为订单，整个对象交给 PayUtils 拉起支付。
 */
public class CashCollectionBean {
    private int id;//订单 id
    private ExchangeBean data;//订单

    public int getId() {
        return id;
    }

    public ExchangeBean getData() {
        return data;
    }
}
