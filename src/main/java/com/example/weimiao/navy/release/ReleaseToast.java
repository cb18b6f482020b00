/*
 * Shows a short toast, centered on screen, whose content is inflated from a layout id the caller
 * passes in. The toast work always runs through runOnUIThread. That method runs it inline when the
 * current thread id equals ComCore.mainThreadId, and otherwise posts it to the handler from
 * Operator.getHandler().
 */
package com.example.weimiao.navy.release;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.common.bean.ComCore;

import org.litepal.Operator;

public class ReleaseToast {
    public static void showReleaseSucess(final Context context,final int layoutId) {

        runOnUIThread(new Runnable() {
            // Belongs to the Runnable, and each call to showReleaseSucess creates a new Runnable,
            // so every call inflates and sets up a fresh toast.
            private Toast toastBullet;
            @Override
            public void run() {
                if (null == toastBullet) {
                    toastBullet = new Toast(context);
                    //获取LayoutInflater对象
                    LayoutInflater inflater = LayoutInflater.from(context);
                    //由layout文件创建一个View对象
                    View layout = inflater.inflate(layoutId, null);
                    toastBullet.setGravity(Gravity.CENTER, 0, 0);
                    toastBullet.setDuration(Toast.LENGTH_SHORT);
                    toastBullet.setView(layout);
                }
                toastBullet.show();
            }
        });
    }
    public static void runOnUIThread(Runnable runnable) {
        if ((!isRunOnUIThread()))
            Operator.getHandler().post(runnable);
        else
            runnable.run();
    }
    public static boolean isRunOnUIThread() {
        // Compares the Linux thread id of the caller with the stored main-thread id, so the result
        // is only right once ComCore.mainThreadId has been filled.
        return android.os.Process.myTid() == getMainThreadId();
    }
    public static int getMainThreadId(){
        return ComCore.mainThreadId;
    }
}
