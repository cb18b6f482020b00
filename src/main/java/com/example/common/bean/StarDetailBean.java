/*
 * Only a container for the nested ImagesBean. This one takes int width and height, unlike the
 * top-level ImagesBean, which stores them as text.
 */
package com.example.common.bean;

/**
 * 提交任务用的图片项见 ImagesBean。
 */
public class StarDetailBean {
    public static class ImagesBean {
        private String filename;
        private String mime;
        private int width;
        private int height;

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setMime(String mime) {
            this.mime = mime;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
