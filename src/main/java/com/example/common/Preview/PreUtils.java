/*
 * Builds lists of PreInfo entries and opens PhotoPreActivity through GPreviewBuilder. Each entry
 * pairs an image URL with the on-screen rectangle of the view it came from, taken by
 * getGlobalVisibleRect and handed to the preview library with the entry. The single-image helpers
 * open one entry at index 0 with drag off. toPreMore walks a grid layout, uses PreFragment pages
 * and dot indicators, and allows dragging.
 */
package com.example.common.Preview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

public class PreUtils {

    /**
     * Needs an Activity context because of the cast below.
     */
    public static  void toPreSingle(Context context, ImageView imageView, String url){
        List<PreInfo> mDatas = new ArrayList<>();
        PreInfo info = new PreInfo(url);
        Rect bounds = new Rect();
        imageView.getGlobalVisibleRect(bounds);
        info.setmBounds(bounds);
        mDatas.add(info);
        GPreviewBuilder.from((Activity) context)
                .to(PhotoPreActivity.class)
                .setData(mDatas)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setDrag(false)
                .setSingleShowType(false)
                .start();
    }
    /**
     * Same launch as toPreSingle, but the entry has no bounds set, for callers with no source
     * view.
     */
    public static  void toPreSingleNoView(Context context, String url){
        List<PreInfo> mDatas = new ArrayList<>();
        PreInfo info = new PreInfo(url);
        mDatas.add(info);
        GPreviewBuilder.from((Activity) context)
                .to(PhotoPreActivity.class)
                .setData(mDatas)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setDrag(false)
                .setSingleShowType(false)
                .start();
    }

    /**
     * URLs are matched to views by walking imageLayout's children in order; currentIndex is the
     * position in the built list to open first.
     */
    public static void toPreMore(ViewGroup imageLayout, List<String> mImgListUrl, boolean isHasAdd, Activity activity, int currentIndex){
        List<PreInfo> mDatas = new ArrayList<>();
        int lastChildIndex = imageLayout.getChildCount();

        // With isHasAdd true the last child is left out of the walk, so it adds no entry.
        if (isHasAdd) {

            lastChildIndex--;
        }
        int downLoadImagIndex=0;
        for(int childIndex=0;childIndex<lastChildIndex;childIndex++){

            // A LinearLayout row adds one entry per child, and each child is cast to ImageView.
            // Its URL comes from a running counter over all row children seen so far, so two rows
            // of three take URLs 0 to 5.
            if(imageLayout.getChildAt(childIndex) instanceof LinearLayout){
                LinearLayout linearLayout=(LinearLayout)imageLayout.getChildAt(childIndex);
                int postSize=linearLayout.getChildCount();
                for (int i=0;i<postSize;i++){
                    Rect bounds = new Rect();
                    ImageView imageView= (ImageView) linearLayout.getChildAt(i);
                    downLoadImagIndex++;
                    PreInfo info = new PreInfo(mImgListUrl.get(downLoadImagIndex-1));
                    imageView.getGlobalVisibleRect(bounds);
                    info.setmBounds(bounds);
                    mDatas.add(info);

                }

            }else if (imageLayout.getChildAt(childIndex) instanceof ImageView){
                // A direct ImageView child uses the URL at its own child index rather than the
                // running counter.
                Rect bounds = new Rect();
                ImageView imageView= (ImageView) imageLayout.getChildAt(childIndex);
                PreInfo info = new PreInfo(mImgListUrl.get(childIndex));
                imageView.getGlobalVisibleRect(bounds);
                info.setmBounds(bounds);
                mDatas.add(info);

            }else if (imageLayout.getChildAt(childIndex) instanceof RelativeLayout){
                //视屏控件
                RelativeLayout relativeLayout= (RelativeLayout) imageLayout.getChildAt(childIndex);
                // A RelativeLayout adds its first child, cast to ImageView, with the URL at the
                // layout's child index; an empty one adds nothing.
                int psotSize=relativeLayout.getChildCount();
                if (psotSize>0){
                    Rect bounds = new Rect();
                    ImageView imageView= (ImageView) relativeLayout.getChildAt(0);
                    PreInfo info = new PreInfo(mImgListUrl.get(childIndex));
                    imageView.getGlobalVisibleRect(bounds);
                    info.setmBounds(bounds);
                    mDatas.add(info);
                }

            }

        }
        GPreviewBuilder.from(activity)
                .to(PhotoPreActivity.class)
                .setData(mDatas)
                .setUserFragment(PreFragment.class)
                .setCurrentIndex(currentIndex)
                .setSingleFling(true)
                .setDrag(true)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();

    }


}
