package com.example.common.utils;

import android.content.res.Resources;

/**
 * 尺寸转换
 */
public class DensityUtil {
    /**
     * dp to px with the system display density, rounded to the nearest pixel.
     */
    public static int dp2px(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
