package com.base.core.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.core.ui.BaseCore;

/**
 * Default store of the app: login flag, token and loose strings. The token is read by
 * RetrofitClient for the Authorization header.
 */
public class DefalutSp {
    private static final String FILE_NAME = "defalut_sp";
    private static final String KEY_IS_LOGIN = "isLogin";
    private static final String KEY_TOKEN = "token";

    private static SharedPreferences getSp() {
        return BaseCore.app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when the key is missing.
     */
    public static String getString(String key) {
        return getSp().getString(key, "");
    }

    public static void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static boolean getIsLogin() {
        return getSp().getBoolean(KEY_IS_LOGIN, false);
    }

    public static void putIsLogin(boolean isLogin) {
        getSp().edit().putBoolean(KEY_IS_LOGIN, isLogin).apply();
    }

    public static void putToken(String token) {
        getSp().edit().putString(KEY_TOKEN, token).apply();
    }

    public static String getToken() {
        return getSp().getString(KEY_TOKEN, "");
    }
}
