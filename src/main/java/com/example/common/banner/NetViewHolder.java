/*
 * Builds one full-size, centre-cropped ImageView per banner page and, when the banner binds that
 * page, fills it with the page's image URL through GlideUtil.
 */
package com.example.common.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.common.utils.GlideUtil;
import com.zhpan.bannerview.holder.ViewHolder;

/**
 * A banner page that loads its image from the network.
 */
public class NetViewHolder implements ViewHolder<BannerData> {
    /**
     * Set in createView and read in onBind, so onBind relies on createView having already run for
     * this holder.
     */
    private ImageView imageView;

    @Override
    public View createView(ViewGroup viewGroup, Context context, int position) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void onBind(Context context, BannerData data, int position, int size) {
        GlideUtil.loadImage(imageView, data.getImageUrl(), context);
    }
}
