package com.example.common.banner;

import com.base.core.ui.BaseCallback;
import com.example.common.WmstoreSP;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.HolderCreator;

import java.util.ArrayList;
import java.util.List;

public class BannerTool {

    /**
     * Shows one page per image URL, in the list's order; a URL not starting with "http" gets
     * WmstoreSP.QnUrl() in front. A click on a page reports its index in imageUrls.
     */
    @SuppressWarnings("unchecked")
    public static void setBanner(BannerViewPager banner, List<String> imageUrls, BaseCallback<Integer> callback) {
        List<BannerData> list = new ArrayList<>();
        for (String url : imageUrls) {
            if (url != null && !url.startsWith("http")) {
                url = WmstoreSP.QnUrl() + url;
            }
            list.add(new BannerData(url));
        }
        BannerViewPager<BannerData, NetViewHolder> bannerViewPager = banner;
        bannerViewPager.setHolderCreator(new HolderCreator<NetViewHolder>() {
            @Override
            public NetViewHolder createViewHolder() {
                return new NetViewHolder();
            }
        }).setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {
                callback.response(position);
            }
        }).create(list);
    }
}
