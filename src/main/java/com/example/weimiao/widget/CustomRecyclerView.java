package com.example.weimiao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A RecyclerView that, on every touch it dispatches, asks its nearest ViewPager ancestor not to
 * intercept, so horizontal drags stay with this list.
 */
public class CustomRecyclerView extends RecyclerView {
    private boolean interceptTouch = true;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //打开拦截，请求去父viewpager不要拦截我
        if (interceptTouch) {
            ViewParent parent = this;
            // Walks up the parent chain and stops at the first ViewPager, or at the top when there
            // is none; only that ViewPager gets the request, before super handles the event.
            while (parent.getParent() != null) {
                parent = parent.getParent();
                if(parent instanceof ViewPager){
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
