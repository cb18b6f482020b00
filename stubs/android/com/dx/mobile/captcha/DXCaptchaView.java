// Stand-in for the DingXiang captcha SDK (not served by any registry here): a captcha view that passes at once, with an empty token, once it is on screen.
package com.dx.mobile.captcha;

import android.content.Context;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class DXCaptchaView extends WebView {

    public DXCaptchaView(Context context) {
        super(context);
    }

    public void init(String appId) {
    }

    public void initConfig(Map<String, ?> config) {
    }

    /**
     * The result is posted, so it arrives once the view is attached (the dialog is showing).
     */
    public void startToLoad(final DXCaptchaListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("token", "");
                listener.handleEvent(DXCaptchaView.this, DXCaptchaEvent.DXCAPTCHA_SUCCESS, params);
            }
        });
    }
}
