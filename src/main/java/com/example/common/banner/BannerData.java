package com.example.common.banner;

/**
 * One banner page: the image it shows.
 */
public class BannerData {
    private String imageUrl;

    public BannerData(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
