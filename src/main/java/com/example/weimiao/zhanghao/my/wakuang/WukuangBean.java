/*
 * Holds an id and a num string, filled from outside and read only through the two getters.
 */
package com.example.weimiao.zhanghao.my.wakuang;

/**
 * 一颗待收取的矿石。
 */
public class WukuangBean {
    private int id;
    private String num;//分红股数量

    public int getId() {
        return id;
    }

    public String getNum() {
        return num;
    }
}
