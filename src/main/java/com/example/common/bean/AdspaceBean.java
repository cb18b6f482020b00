package com.example.common.bean;

/**
 * 广告位，按 alias 查找后用 id 取广告列表。
 */
public class AdspaceBean {
    private int id;
    private String alias;//别名，如 app:task

    public int getId() {
        return id;
    }

    public String getAlias() {
        return alias;
    }
}
