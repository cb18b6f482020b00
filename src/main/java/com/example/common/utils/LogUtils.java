package com.example.common.utils;

import android.util.Log;

/**
 * 日志工具，ComCore.init 中打开
 */
public class LogUtils {
    private static final String TAG = "LogUtils";
    private static boolean enabled;

    public static void init() {
        enabled = true;
    }

    /**
     * A null message is logged as "null".
     */
    public static void e(String msg) {
        if (enabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
