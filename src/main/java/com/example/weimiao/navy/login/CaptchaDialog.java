package com.example.weimiao.navy.login;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.dx.mobile.captcha.DXCaptchaListener;
import com.dx.mobile.captcha.DXCaptchaView;

import java.util.HashMap;

/**
 * Dialog holding the DingXiang captcha view, percentWidth per cent of the screen wide. init loads
 * the captcha, and its events go to the listener set before.
 */
public class CaptchaDialog extends Dialog {
    private DXCaptchaView captchaView;
    private DXCaptchaListener listener;

    public CaptchaDialog(Context context) {
        super(context);
        captchaView = new DXCaptchaView(context);
    }

    public void setListener(DXCaptchaListener listener) {
        this.listener = listener;
    }

    public void init(String appId, HashMap<String, Object> config, HashMap<String, String> tokenConfig, int percentWidth) {
        int width = getContext().getResources().getDisplayMetrics().widthPixels * percentWidth / 100;
        setContentView(captchaView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        captchaView.init(appId);
        captchaView.initConfig(config);
        captchaView.initConfig(tokenConfig);
        captchaView.startToLoad(listener);
    }
}
