/*
 * Holds app-wide static settings and sets up shared libraries once at startup. init stores the
 * Application and the release flag, registers the default refresh header and footer for every
 * SmartRefreshLayout, starts the X5 web core, points RetrofitClient at the given base url and sets
 * up toasts. The other public fields are not assigned here. The base screens read them, for
 * example barColor as a color resource id and LOGIN_PATH as a class name.
 */
package com.base.core.ui;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.base.core.net.RetrofitClient;
import com.base.core.widget.refresh.TSRefreshFooter;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastQQStyle;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.List;

public class BaseCore {
    private static final String TAG = "BaseCore";

    public static int emptyImg;
    public static boolean isRelease;
    public static Application app;
    public static int backImg;
    public static String titleColor;
    public static int barColor;
    public static String LOGIN_PATH;

    public static void init(Application application, String url, boolean isRelease) {
        // Assigned first, because initWebX5 and the toast setup both use app.
        app = application;
        BaseCore.isRelease = isRelease;

        SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                new DefaultRefreshHeaderCreator() {
                    //全局设置（优先级最低）
                    @Override
                    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                        return new MaterialHeader(context);
                    }
                });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new TSRefreshFooter(context);
            }
        });
        initWebX5();
        RetrofitClient.init(url);
        ToastUtils.init(app, new ToastQQStyle(app));
    }


    private static void initWebX5() {
            // Set before initX5Environment so that the core is not downloaded without Wi-Fi.
            QbSdk.setDownloadWithoutWifi(false);
            QbSdk.initX5Environment(app, new QbSdk.PreInitCallback() {

                @Override
                public void onViewInitFinished(boolean arg0) {
                    // x5內核初始化完成回调接口，此接口回调并表示已经加载起来了x5，有可能特殊情况下x5内核加载失败，切换到系统内核。
                    Log.d(TAG, "web x5 : onViewInitFinished " + arg0);
                }

                @Override
                public void onCoreInitFinished() {
                    Log.d(TAG, "web x5 : onCoreInitFinished");
                }
            });
    }


    /**
     * Activity names for which BaseActivity.showUpdateSuccessDialog shows nothing while one of
     * them is on top.
     */
    public static List<String> activityPath = new ArrayList<>();

}
