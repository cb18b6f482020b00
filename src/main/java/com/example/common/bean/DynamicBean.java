/*
 * One row of a post feed as parsed from a response, and itemType decides which kind it is. A post
 * row has text, images and a collected flag; a recommended-users row has a list of users.
 */
package com.example.common.bean;

import java.util.List;

/**
 * 动态列表项。itemType 0 为动态，2 为推荐用户行（recommedUser）。
 */
public class DynamicBean {
    private int itemType;
    private int top;//置顶
    private List<UserBean> recommedUser;//推荐用户
    private boolean is_collected;
    private String content;
    private List<FileBean> images;

    public int getItemType() {
        return itemType;
    }

    /**
     * The only setter; top has no getter, so it is the one field written locally.
     */
    public void setTop(int top) {
        this.top = top;
    }

    public List<UserBean> getRecommedUser() {
        return recommedUser;
    }

    public boolean isIs_collected() {
        return is_collected;
    }

    public String getContent() {
        return content;
    }

    public List<FileBean> getImages() {
        return images;
    }

    /**
     * One image of a post: its file name plus its width and height as ints.
     */
    public static class FileBean {
        private String filename;
        private int width;
        private int height;

        public String getFilename() {
            return filename;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
