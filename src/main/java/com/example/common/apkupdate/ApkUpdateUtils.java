package com.example.common.apkupdate;

import android.app.Activity;
import android.widget.Toast;

/**
 * 版本更新。The backend offers no update check, so the installed version is always the latest.
 */
public class ApkUpdateUtils {
    /**
     * @param isUserCheck true when the user asked for the check (e.g. the "版本" row), which then
     *                    gets an answer; a background check stays silent.
     */
    public static void appUpdate(Activity activity, boolean isUserCheck) {
        if (isUserCheck) {
            Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
