/*
 * Holds one x and y position, set once in the constructor and only read afterwards.
 */
package com.example.weimiao.zhanghao.my.wakuang;

/**
 * 矿石气泡的位置。
 */
public class Bean {
    private float x;
    private float y;

    public Bean(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
