/*
 * Startup entry for the shared module, called once with the Application. It keeps the app, the
 * calling thread's id and the WX key in static fields. It then sets up BaseCore with the base URL,
 * logging, UMConfigure and the Weixin keys, and registers PreImageLoader for previews.
 */
package com.example.common.bean;

import android.app.Application;

import com.base.core.ui.BaseCore;
import com.example.common.Preview.PreImageLoader;
import com.example.common.utils.LogUtils;
import com.previewlibrary.ZoomMediaLoader;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * 通用约定
 */
public class ComCore {
    public static Application app;
    public static int mainThreadId;
    public static String wxKey;

    public static void init(Application application, ComInitBean comInitBean) {//初始化资源

        mainThreadId = android.os.Process.myTid();
        app = application;
        wxKey = comInitBean.WXKey;
        BaseCore.init(application, comInitBean.baseUrl, false);
        LogUtils.init();
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(application, comInitBean.UMKey, "umeng", 1, "");
        PlatformConfig.setWeixin(comInitBean.WXKey, comInitBean.WXScreat);
        ZoomMediaLoader.getInstance().init(new PreImageLoader());
    }


}
