package com.example.common.bean;

/**
 * 动态评论（api/comments），暂无字段被读取。
 */
public class DynamicCommentBean {
    /**
     * 评论回复（api/replies）。
     */
    public static class RepliesBean {
    }
}
