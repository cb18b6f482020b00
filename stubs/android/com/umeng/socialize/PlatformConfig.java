// Stand-in for UMeng share/sign-in (not served by any registry here): accepts the WeChat keys and does nothing.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
