/*
 * Holds mutable static settings for a captcha and device-id service: a server address, script and
 * id-service addresses, an app id and a private-deployment flag. Until changeConfig runs, the
 * fields keep their initial values; each call then overwrites all of them with either a
 * self-hosted set or a hosted set.
 */
package com.example.weimiao.navy.login;

/**
 * Description:盾象接入配置
 */

public class ServerConfig {

    //服务器地址
    public static String API_SERVER = "";

    //含行为检查接口的js地址
    public static String UA_JS = "";

    //验证码js地址
    public static String CAP_JS = "";

    //常量id地址
    public static String CONST_ID_SERVER = "";

    //常量id加载地址
    public static String CONST_ID_JS = "";

    public static String TPC = "aaaa_1_1";

    //APPID
    public static String APPID = "YOUR_APP_ID";

    public static int PERCENT_WIDTH = 80;

    //是否私有化
    public static boolean IS_PRIVATE = false;


    public static void changeConfig(boolean isOl) {
        if (!isOl) {
            API_SERVER = "IP:port";
            // In this branch every path is appended to API_SERVER, so API_SERVER must be assigned
            // first.
            UA_JS = API_SERVER + "/dx-captcha/libs/greenseer" +
                    ".js";
            CAP_JS = API_SERVER + "/dx-captcha/index.js";

            CONST_ID_SERVER = API_SERVER + "/udid/m1";
            CONST_ID_JS = API_SERVER + "/dx-captcha/libs/const-id" +
                    ".js";
            IS_PRIVATE = true;
            APPID = "";
        } else {
            // The hosted set uses fixed absolute addresses, none derived from API_SERVER.
            API_SERVER = "https://cap.dingxiang-inc.com";
            UA_JS = "https://cdn.dingxiang-inc" +
                    ".com/ctu-group/ctu-greenseer/greenseer.js";
            CAP_JS = "https://cdn.dingxiang-inc" +
                    ".com/ctu-group/captcha-ui/index.js";
            CONST_ID_SERVER = "https://constid.dingxiang-inc" +
                    ".com/udid/m1";
            CONST_ID_JS = "https://cdn.dingxiang-inc" +
                    ".com/ctu-group/constid-js/index.js";
            IS_PRIVATE = false;
            APPID = "";
        }
    }
}
