package com.base.core.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.core.ui.BaseCore;

/**
 * Named SharedPreferences file over the application context (BaseCore.app).
 */
public class SPUtils {
    private SharedPreferences sp;

    public SPUtils(String fileName) {
        sp = BaseCore.app.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Returns "" when the key is missing.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }
}
