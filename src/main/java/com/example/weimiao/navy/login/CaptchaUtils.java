/*
 * Shows the captcha dialog and hands its token to a callback. showDialog builds a CaptchaDialog,
 * attaches an event listener, then initialises it with the app ID, the map from getConfig, the
 * token options from getTokenConfig and a width share, all from ServerConfig. getConfig adds
 * private-deployment server and script settings only when ServerConfig.IS_PRIVATE is set.
 */
package com.example.weimiao.navy.login;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.base.core.ui.BaseCallback;
import com.dx.mobile.captcha.DXCaptchaEvent;
import com.dx.mobile.captcha.DXCaptchaListener;

import java.util.HashMap;
import java.util.Map;

public class CaptchaUtils {
    private static final String TAG = "CaptchaUtils";

    public static void showDialog(BaseCallback callback, Context context) {
        final CaptchaDialog mCaptDialog = new CaptchaDialog(context);

        mCaptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        // Only DXCAPTCHA_SUCCESS is acted on: the token param goes to the callback, if one was
        // given, and the dialog is dismissed. Every other event is only logged and leaves the
        // dialog open.
        mCaptDialog.setListener(new DXCaptchaListener() {
            @Override
            public void handleEvent(WebView webView, DXCaptchaEvent dxCaptchaEvent, Map<String, String> params) {
                Log.e(TAG, "dxCaptchaEvent:" + dxCaptchaEvent);
                switch (dxCaptchaEvent) {
                    case DXCAPTCHA_SUCCESS:
                        if (callback != null) {
                            callback.response(params.get("token"));
                            Log.e(TAG, "token:" + params.get("token"));
                        }
                        mCaptDialog.dismiss();
                        break;
                }
            }
        });
        // The listener is set before init and show, so events raised during loading already reach
        // it.
        mCaptDialog.init(ServerConfig.APPID, getConfig(), getTokenConfig(), ServerConfig.PERCENT_WIDTH);
        if (!mCaptDialog.isShowing()) {
            mCaptDialog.show();
        }
    }

    /**
     * Every config holds empty customLanguage and customStyle maps and language "cn"; the raw
     * HashMaps accept any entries.
     */
    public static HashMap<String, Object> getConfig() {
        //自定义语言
        HashMap customLanguage = new HashMap();
        //自定义样式
        HashMap customStyle = new HashMap();
        HashMap<String, Object> configMap = new HashMap<>();
        configMap.put("customLanguage", customLanguage);
        configMap.put("customStyle", customStyle);
        configMap.put("language", "cn");

        // Each private URL or script entry is added only when non-empty, so blank ServerConfig
        // values leave that key out. tpc and isSaaS=false are always added in private mode.
        if (ServerConfig.IS_PRIVATE) {
            String apiServer = ServerConfig.API_SERVER;
            String ua_js = ServerConfig.UA_JS;
            String captchaJs = ServerConfig.CAP_JS;
            String constIDServer = ServerConfig.CONST_ID_SERVER;
            String constID_js = ServerConfig.CONST_ID_JS;
            if (!TextUtils.isEmpty(apiServer)) {
                configMap.put("apiServer", apiServer);
            }
            if (!TextUtils.isEmpty(ua_js)) {
                configMap.put("ua_js", ua_js);
            }
            if (!TextUtils.isEmpty(captchaJs)) {
                configMap.put("captchaJS", captchaJs);
            }
            if (!TextUtils.isEmpty(constIDServer)) {
                configMap.put("constIDServer", constIDServer);
            }
            if (!TextUtils.isEmpty(constID_js)) {
                configMap.put("constID_js", constID_js);
            }

            configMap.put("tpc", ServerConfig.TPC);
            configMap.put("isSaaS", false);
        }
        return configMap;

    }

    /**
     * Returns a fresh map whose only entry is PRIVATE_CLEAR_TOKEN set to the string "true".
     */
    public static HashMap<String, String> getTokenConfig() {
        HashMap<String, String> configMap = new HashMap<>();
        //清除本地token
        configMap.put("PRIVATE_CLEAR_TOKEN", "true");
        return configMap;
    }
}
