/*
 * Banner item contract: an image source of any type plus a title.
 */
package com.example.common.bean;

public interface BaseBannerInfo {
    public Object getXBannerUrl();

    public String getXBannerTitle();

}
