/*
 * Loads a user's avatar into an image view, center-cropped and with all disk caching enabled.
 */
package com.example.weimiao.utils;

import android.content.Context;
import android.widget.ImageView;

import com.base.core.ui.BaseCore;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.common.bean.UserBean;
import com.example.common.utils.GlideApp;

public class GlideUtils {
    public static void loadUserImageV(ImageView imageView, UserBean userBean, Context context, ImageView medals) {
        // When context is null, the load falls back to the application-wide BaseCore.app.
        GlideApp.with(context == null ? BaseCore.app : context).load("" + userBean.getAvatar())
                .placeholder(0)
                .error(0)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
