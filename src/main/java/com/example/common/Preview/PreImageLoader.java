/*
 * Image loader plugged into the preview library: ComCore registers it with ZoomMediaLoader, and
 * the library then asks it to fill each preview ImageView, to pause requests when a page stops,
 * and to drop cached images. Still images go through Glide as a BitmapDrawable with center crop,
 * and the library's MySimpleTarget is told when loading succeeds or fails.
 */
package com.example.common.Preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class PreImageLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(Fragment fragment, String url, final ImageView imageView,final MySimpleTarget mySimpleTarget) {

        RequestOptions options = new RequestOptions().centerCrop();

        // Glide.with(fragment) ties the request to the fragment's lifecycle, so the request is
        // dropped if the fragment is destroyed.
        Glide.with(fragment).as(BitmapDrawable.class).load(url).apply(options).into(new SimpleTarget<BitmapDrawable>() {

            @Override
            public void onResourceReady(BitmapDrawable bmpDraw, Transition<? super BitmapDrawable> transition) {
                Bitmap bmp=bmpDraw.getBitmap();
                imageView.setImageBitmap(bmp);
                // The library is notified only after the bitmap is on the view.
                mySimpleTarget.onResourceReady();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        mySimpleTarget.onLoadFailed(errorDrawable);
                    }

        });

    }

    @Override
    public void displayGifImage(Fragment fragment, String url, ImageView imageView, MySimpleTarget mySimpleTarget) {

    }

    @Override
    public void onStop(Fragment fragment) {
        Glide.with(fragment).onStop();
    }

    @Override
    public void clearMemory(Context c) {
        Glide.get(c).clearMemory();
    }
}
