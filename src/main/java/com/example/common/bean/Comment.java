/*
 * Holds one comment or reply as parsed from a response, with its replies nested as further Comment
 * objects. Only the like count, the liked flag and the add flag can be changed afterwards.
 */
package com.example.common.bean;

import java.util.List;

/**
 * 评论或回复。replies 为内嵌的回复；add 是本地数据，标记本机新发的回复。
 */
public class Comment {
    private int id;
    private UserBean user;//作者
    private String content;
    private String created_at;
    private int praise_num;//点赞数
    private boolean is_liked;//我是否点赞
    private int reply_num;//回复数
    /**
     * Stays null when nothing fills it, so check it before iterating.
     */
    private List<Comment> replies;
    /**
     * False by default, so parsed comments are never marked as new.
     */
    private boolean add;

    public int getId() {
        return id;
    }

    public UserBean getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public boolean isIs_liked() {
        return is_liked;
    }

    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    public int getReply_num() {
        return reply_num;
    }

    public List<Comment> getReplies() {
        return replies;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
