// Stand-in for the DingXiang captcha SDK (not served by any registry here): the captcha's result events.
package com.dx.mobile.captcha;

public enum DXCaptchaEvent {
    DXCAPTCHA_SUCCESS
}
