/*
 * Holds the membership home data: every tier in members and every equity in equities, both exposed
 * read-only.
 */
package com.example.common.bean;

import java.util.List;

/**
 * 会员首页：全部等级和全部权益。
 */
public class VipHomeBean {
    private List<VipBean> members;
    private List<VipEquityBean> equities;

    public List<VipBean> getMembers() {
        return members;
    }

    public List<VipEquityBean> getEquities() {
        return equities;
    }
}
