/*
 * One cell of the recharge amount grid; select starts false, so no cell is chosen until
 * setSelect(true) is called on one.
 */
package com.example.common.bean;

/**
 * 充值金额格子（本地数据，不来自接口）。
 */
public class AmountBean {
    private String amount;//金额或"自定义"
    private boolean select;//是否选中

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
