/*
 * Shrinks only the height of ViewPager pages as they move away from the centre slot; their width
 * is left unchanged.
 */
package com.example.weimiao.zhanghao.my;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class MzTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;
    private static final float MAX_SCALE = 1f;

    @Override
    public void transformPage(View page, float position) {
        if(position<-1){
            page.setScaleY(MIN_SCALE);
        }else if(position<=1){
            float distance = Math.abs(position);
            // Example: position -0.5 gives 0.9 + 0.1 * 0.5 = 0.95. Pages more than one slot away
            // stay at 0.9.
            float scale = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1- distance);
            page.setScaleY(scale);
        }else{
            page.setScaleY(MIN_SCALE);
        }
    }
}
