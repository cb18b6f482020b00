/*
 * Holds one video with its author, caption, cover, like state and counts. Only comment_num can
 * change after loading, through its setter.
 */
package com.example.common.bean;

import java.io.Serializable;

/**
 * 视频。经 Bundle("video") 传给评论弹窗，所以可序列化。
 */
public class VideoBean implements Serializable {
    private int id;
    private int comment_num;//评论数
    /**
     * Serializing the video also serializes this author, so a non-null UserBean and its nested
     * values must be serializable too.
     */
    private UserBean user;//作者
    private String intro;//简介
    private int praise_num;
    private boolean is_like;
    private String cover;//封面

    public int getId() {
        return id;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public UserBean getUser() {
        return user;
    }

    public String getIntro() {
        return intro;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public String getCover() {
        return cover;
    }
}
