/*
 * One bought dividend package order: its status, its remaining days, and the package itself
 * through share_bonus.
 */
package com.example.common.bean;

/**
 * 分红包订单。status 1 进行中，其他为已结束。
 */
public class FenHongOrder {
    private int status;
    private int remain_days;//剩余天数
    private FenhongBean share_bonus;//分红包

    public int getStatus() {
        return status;
    }

    public int getRemain_days() {
        return remain_days;
    }

    public FenhongBean getShare_bonus() {
        return share_bonus;
    }
}
