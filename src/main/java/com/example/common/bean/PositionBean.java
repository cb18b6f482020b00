/*
 * A picked place with a name, an address and coordinates. The coordinates are kept as strings, so
 * callers parse them before doing any arithmetic.
 */
package com.example.common.bean;

/**
 * 选中的位置。作为草稿的一部分由 Gson 存进 SP，字段名即存储的 key。
 */
public class PositionBean {
    /**
     * Renaming any field changes its stored key, so drafts saved earlier would no longer fill it.
     */
    private String titleName;//名称
    private String address;//地址
    private String lat;//纬度
    private String lng;//经度

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
