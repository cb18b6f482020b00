/*
 * Builds the request body for publishing a post. The caller fills the location fields, the sync
 * flag and one Content through setters, and Gson turns the result into JSON. Content holds text,
 * images, a video and its cover, and each of them is optional. Images and Video describe an
 * uploaded file by its name and mime type.
 */
package com.example.common.bean;

import java.util.List;

/**
 * 发布动态请求体，由 Gson 序列化，字段名即 JSON key；未设置的字段不发送。
 */
public class DynamicApiBean {
    /**
     * This field is a primitive, so it is sent as 0 when setSync is never called, unlike the
     * object fields.
     */
    private int sync;//是否同步
    private String lat;
    private String lng;
    private String location;
    private Content content;

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * type：1 文字，2 图片，3 视频，4 文字+图片，5 文字+视频。
     */
    public static class Content {
        /**
         * Also a primitive, so it is sent as 0 unless setType sets one of the listed values.
         */
        private int type;
        private String text;
        private List<Images> images;
        private Video video;
        /**
         * Uses the Images type, so a cover is described by file name, mime, width and height like
         * any other image.
         */
        private Images cover;//视频封面

        public void setType(int type) {
            this.type = type;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImages(List<Images> images) {
            this.images = images;
        }

        public void setVideo(Video video) {
            this.video = video;
        }

        public void setCover(Images cover) {
            this.cover = cover;
        }

        public static class Images {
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

        public static class Video {
            private String filename;
            private String mime;

            public void setFilename(String filename) {
                this.filename = filename;
            }

            public void setMime(String mime) {
                this.mime = mime;
            }
        }
    }
}
