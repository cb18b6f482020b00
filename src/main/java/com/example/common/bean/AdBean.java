package com.example.common.bean;

/**
 * 广告位下的一条广告。link_type "1" 在应用内网页打开 link，"2" 的 link 以 "|" 分隔。
 */
public class AdBean {
    private String image;//图片
    private String link;//链接
    private String link_type;//链接类型

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getLink_type() {
        return link_type;
    }
}
