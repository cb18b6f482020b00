/*
 * Read-only help-centre category with an id and a display name.
 */
package com.example.common.bean;

/**
 * 帮助中心分类。
 */
public class CommonProblemTab {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
