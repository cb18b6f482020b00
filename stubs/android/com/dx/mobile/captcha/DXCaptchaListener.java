// Stand-in for the DingXiang captcha SDK (not served by any registry here): receives the captcha's events.
package com.dx.mobile.captcha;

import android.webkit.WebView;

import java.util.Map;

public interface DXCaptchaListener {
    void handleEvent(WebView webView, DXCaptchaEvent event, Map<String, String> params);
}
