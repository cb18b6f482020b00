/*
 * One task image, used both for parsed responses and for building requests, since every field has
 * a getter and a setter. It is Serializable, so a list of them can travel inside Intents.
 */
package com.example.common.bean;

import java.io.Serializable;

/**
 * 任务图片。width/height 是整数文本，调用方用 Integer.parseInt 读取。
 */
public class ImagesBean implements Serializable {
    private String filename;//文件名（七牛 key）或本地路径
    private String mime;//图片格式
    /**
     * Keep this to digits only; a blank or non-numeric value makes Integer.parseInt throw.
     */
    private String width;//宽
    private String height;//高

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
