/*
 * setList clears the previous children and rebuilds the grid on each call. createImage builds each
 * ImageView, loads its url through GlideUtil and captures the image's list index for the click
 * callback. The listener field is read at click time, so it can be set before or after setList.
 */
package com.example.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.common.utils.GlideUtil;

import java.util.List;

/**
 * A grid of images. One image is a single ImageView child; more images are rows (LinearLayout)
 * of ImageViews, three to a row (two for four images), in the order of the list.
 */
public class MultiImageView extends LinearLayout {
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * height and width are the size of each image, in pixels.
     */
    public void setList(List<String> urls, int height, int width) {
        removeAllViews();
        // The gap between images and between rows is 4 dp, converted to pixels.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        // A single image gets no row wrapper; an empty list falls through to the loop and adds
        // nothing.
        if (urls.size() == 1) {
            addView(createImage(urls.get(0), 0), new LayoutParams(width, height));
            return;
        }
        // Four images use two per row for a 2x2 block; other counts fill rows of three, e.g. five
        // images give rows of 3 and 2.
        int perRow = urls.size() == 4 ? 2 : 3;
        LinearLayout row = null;
        for (int i = 0; i < urls.size(); i++) {
            if (i % perRow == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Only rows after the first get a top margin, and only images after the first in a
                // row get a left margin, so there is no outer gap.
                rowParams.topMargin = i == 0 ? 0 : gap;
                addView(row, rowParams);
            }
            LayoutParams params = new LayoutParams(width, height);
            params.leftMargin = i % perRow == 0 ? 0 : gap;
            row.addView(createImage(urls.get(i), i), params);
        }
    }

    private ImageView createImage(String url, final int position) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.loadImage(imageView, url, getContext());
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        return imageView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
