/*
 * Read-only task category with an id, a display name and an icon reference.
 */
package com.example.common.bean;

/**
 * 任务分类。
 */
public class PlazaTypeBean {
    private int id;
    private String name;
    private String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
