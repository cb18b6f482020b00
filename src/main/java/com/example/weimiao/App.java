package com.example.weimiao;

import android.app.Application;

import com.base.core.ui.BaseCore;
import com.example.common.bean.ComCore;
import com.example.common.bean.ComInitBean;
import com.example.weimiao.navy.login.LoginWithRegisterActivity;
import com.example.weimiao.zhanghao.launch.LauncherActivity;

/**
 * Sets up the shared libraries once per process: the server address comes from the base_url
 * setting, and BaseCore gets the app's colours, images and login screen.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ComInitBean comInitBean = new ComInitBean();
        comInitBean.baseUrl = getString(R.string.base_url);
        ComCore.init(this, comInitBean);
        BaseCore.barColor = R.color.white;
        BaseCore.emptyImg = R.drawable.icon_empty_list;
        BaseCore.backImg = R.drawable.base_back;
        BaseCore.titleColor = "#333333";
        // Opened by the login-expired dialog. The launcher and login screens never show that dialog.
        BaseCore.LOGIN_PATH = LoginWithRegisterActivity.class.getName();
        BaseCore.activityPath.add(LauncherActivity.class.getName());
        BaseCore.activityPath.add(LoginWithRegisterActivity.class.getName());
    }
}
