package com.example.common.apkupdate;

import android.app.Activity;
import android.widget.Toast;

import com.example.common.WmstoreSP;
import com.example.common.bean.ApiConfig;
import com.example.common.utils.AppUtil;

/**
 * 版本更新。The config's version is compared with the installed versionCode; a higher one is a new
 * version. The config names no package, so nothing is downloaded.
 */
public class ApkUpdateUtils {
    /**
     * @param isUserCheck true when the user asked for the check (e.g. the "版本" row), which then
     *                    gets an answer even when there is no new version; a background check
     *                    stays silent then.
     */
    public static void appUpdate(Activity activity, boolean isUserCheck) {
        ApiConfig config = WmstoreSP.getConfig();
        if (config != null && config.getVersion() > AppUtil.getVersionCode(activity)) {
            Toast.makeText(activity, "发现新版本", Toast.LENGTH_SHORT).show();
        } else if (isUserCheck) {
            Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
