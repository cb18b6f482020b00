/*
 * Loads images into ImageViews and downloads bitmaps through Glide. All methods except loadGif and
 * loadImageNoqn first turn a relative path into a full one by prepending WmstoreSP.QnUrl(). Every
 * method falls back to BaseCore.app when the context is null, so a request is still made without a
 * caller's context. Display loads centre-crop the image and keep it in the disk cache, and
 * downLoadImage hands the decoded bitmap to an IsSuccess callback instead of a view.
 */
package com.example.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.core.ui.BaseCore;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.common.R;
import com.example.common.WmstoreSP;

public class GlideUtil {

    public static void loadImage(ImageView imageView, String picPath, Context context) {
        if (picPath != null && !picPath.startsWith("http")) {
            picPath = WmstoreSP.QnUrl() + picPath;
        }
        // DiskCacheStrategy.ALL stores both the downloaded original and the cropped result, so
        // reloading the same path need not fetch it again.
        GlideApp.with(context == null ? BaseCore.app : context)
                .load(picPath)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * No prefix is applied here, so picPath must already be a full URL or another source Glide
     * accepts.
     */
    public static void loadGif(ImageView imageView, String picPath, Context context) {
        GlideApp.with(context == null ? BaseCore.app : context)
                .asGif()
                .load(picPath)
                .into(imageView);
    }

    /**
     * Applies the same prefix rule and delegates to loadImage, which runs the check again on the
     * prefixed path.
     */
    public static void loadImageKs(Context context, String url, ImageView imageView) {

        if (url != null && !url.startsWith("http")) {
            url = WmstoreSP.QnUrl() + url;
        }
        loadImage(imageView, url, context);
    }

    /**
     * Shows mine_icon_fhg_shouqu while loading and when the load fails, through the four-argument
     * loadImage.
     */
    public static void loadImageUser(Context context, String url, ImageView imageView) {

        if (url != null && !url.startsWith("http")) {
            url = WmstoreSP.QnUrl() + url;
        }
        loadImage(imageView, url, context,R.drawable.mine_icon_fhg_shouqu);
    }

    /**
     * Same as loadImageUser, but uses icon_80_goods_default as the placeholder and error image.
     */
    public static void loadImagePlace(Context context, String url, ImageView imageView) {

        if (url != null && !url.startsWith("http")) {
            url = WmstoreSP.QnUrl() + url;
        }
        loadImage(imageView, url, context,R.drawable.icon_80_goods_default);
    }

    public static void loadUserImage(ImageView imageView, String picPath, Context context) {
        if (picPath != null && !picPath.startsWith("http")) {
            picPath = WmstoreSP.QnUrl() + picPath;
        }
        GlideApp.with(context == null ? BaseCore.app : context)
                .load(picPath)
                .placeholder(R.drawable.mine_icon_fhg_shouqu)
                .error(R.drawable.mine_icon_fhg_shouqu)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * errorImage is a drawable resource id used as both placeholder and error image, so the view
     * shows it until a load succeeds and keeps it if the load fails.
     */
    public static void loadImage(ImageView imageView, String picPath, Context context, int errorImage) {
        if (picPath != null && !picPath.startsWith("http")) {
            picPath = WmstoreSP.QnUrl() + picPath;
        }
        if (errorImage == 0) {
            errorImage = 0;
        }
        GlideApp.with(context == null ? BaseCore.app : context)
                .load(picPath)
                .placeholder(errorImage)
                .error(errorImage)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Unlike loadImage, a relative picPath is not joined with QnUrl().
     */
    public static void loadImageNoqn(ImageView imageView, String picPath, Context context, int errorImage) {

        if (errorImage == 0) {
            errorImage = 0;
        }
        GlideApp.with(context == null ? BaseCore.app : context)
                .load(picPath)
                .placeholder(errorImage)
                .error(errorImage)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Nothing is drawn; the callback receives the bitmap behind the loaded BitmapDrawable. A
     * failed load only runs the default onLoadFailed, so isSuccess is not called, and a null
     * isSuccess drops the result.
     */
    public static void downLoadImage(String picPath, Context context, IsSuccess isSuccess) {
        if (picPath != null && !picPath.startsWith("http")) {
            picPath = WmstoreSP.QnUrl() + picPath;
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        Glide.with(context == null ? BaseCore.app : context)
                .as(BitmapDrawable.class)
                .load(picPath)
                .apply(requestOptions)
                .into(new SimpleTarget<BitmapDrawable>() {
                    @Override
                    public void onResourceReady(@NonNull BitmapDrawable resource, @Nullable Transition<? super BitmapDrawable> transition) {
                        if (isSuccess != null)
                            isSuccess.success(resource.getBitmap());
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });

    }

    public interface IsSuccess {
        void success(Bitmap bitmap);
    }

}
