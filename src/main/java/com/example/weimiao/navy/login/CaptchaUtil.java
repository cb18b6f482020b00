/*
 * Holds the captcha app IDs for each screen as mutable static strings, plus a listener contract
 * for captcha results. init chooses one of two ID sets. Callers pass one of these IDs to
 * showCaptchaDialog and continue their flow inside vertify.
 */
package com.example.weimiao.navy.login;

import android.content.Context;

import org.json.JSONObject;

public class CaptchaUtil {

    /**
     * These start with the non-private values and are reassigned by init, so readers see whichever
     * set the last init call chose.
     */
    public static String login_id = "CAPTCHA_APP_ID_LOGIN";//登录
    public static String code_login_id = "CAPTCHA_APP_ID_CODE_LOGIN";//验证码登陆
    public static String login_yanzheng_id = "CAPTCHA_APP_ID_LOGIN_VERIFY";
    public static String regiser_id = "CAPTCHA_APP_ID_REGISTER";//注册
    public static String forget_pass_id = "CAPTCHA_APP_ID_FORGET_PASS";//忘记密码
    /**
     * vertify receives the captcha's random string and ticket; cancle takes no arguments.
     */
    public interface Vertifylistener {
        void vertify(String randstr, String ticket);
        void cancle();
    }

    /**
     * Calls vertify at once, synchronously, on the caller's thread, with empty randstr and ticket.
     * context and captchaAppId are not read, and cancle is never called.
     */
    public static void showCaptchaDialog(Context context,String captchaAppId,Vertifylistener vertifylistener){
        vertifylistener.vertify("","");
    }
    /**
     * ret only selects one of three branches: 0, -1001, or anything else. In every branch the
     * listener then gets randstr and ticket read from the same JSON. If ret is missing or not an
     * int, or either key is absent, the JSONException is caught and printed, and the listener is
     * not called.
     */
    private static void handleCallback(JSONObject resultJson, Vertifylistener vertifylistener) {
        try {
            int ret = resultJson.getInt("ret");
            switch (ret) {
                case 0: {// 验证成功
                    String msg = String.format("验证成功:%s", resultJson.toString());
                    break;
                }
                case -1001: {
                    String msg = String.format("验证码加载错误:%s", resultJson.toString());
                    break;
                }
                default: {// 验证失败
                    String msg = String.format("用戶(可能)关闭验证码未验证成功:%s", resultJson.toString());
                    break;
                }
            }
            vertifylistener.vertify(resultJson.getString("randstr"),resultJson.getString("ticket"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * isPrivate true selects the _PRIVATE IDs, false restores the starting values;
     * login_yanzheng_id gets the same value in both branches.
     */
    public static void init(boolean isPrivate){
        if(isPrivate){
            login_id = "CAPTCHA_APP_ID_LOGIN_PRIVATE";
            code_login_id = "CAPTCHA_APP_ID_CODE_LOGIN_PRIVATE";
            login_yanzheng_id = "CAPTCHA_APP_ID_LOGIN_VERIFY";
            regiser_id = "CAPTCHA_APP_ID_REGISTER_PRIVATE";
            forget_pass_id = "CAPTCHA_APP_ID_FORGET_PASS_PRIVATE";
        }else{
            login_id = "CAPTCHA_APP_ID_LOGIN";//登录
            code_login_id = "CAPTCHA_APP_ID_CODE_LOGIN";//验证码登陆
            login_yanzheng_id = "CAPTCHA_APP_ID_LOGIN_VERIFY";
            regiser_id = "CAPTCHA_APP_ID_REGISTER";//注册
            forget_pass_id = "CAPTCHA_APP_ID_FORGET_PASS";//忘记密码
        }
    }
}
