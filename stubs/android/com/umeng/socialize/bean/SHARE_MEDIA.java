// Stand-in for UMeng share/sign-in (not served by any registry here): the platform the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
