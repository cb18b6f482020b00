/*
 * Acts as the splash screen. It drops duplicate launcher starts, requests the start-page ads and
 * then either hosts ADFragment or goes straight to the main or login screen. getBanner writes the
 * ad list under launchBoot, and initUI reads that key to make its choice. ADFragment reads the
 * same key to build its banner.
 */
package com.example.weimiao.zhanghao.launch;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.base.core.EmptyUtils;
import com.base.core.FragmentUtils;
import com.base.core.config.DefalutSp;
import com.base.core.net.BaseObserver;
import com.base.core.net.RxManager;
import com.example.common.bean.AdBean;
import com.example.weimiao.MainActivity;
import com.example.weimiao.R;
import com.example.weimiao.navy.login.CommonApi;
import com.example.weimiao.navy.login.LoginWithRegisterActivity;
import com.example.weimiao.utils.BannerUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class LauncherActivity extends AppCompatActivity {

    ADFragment adFragment;
    boolean needGuide = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app is opened again from the launcher icon while its task already holds other
        // activities, this extra launcher instance closes, so the existing task is shown instead
        // of a new splash.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_splan);
        CommonApi.getQnUrl(null);
        getBanner();
        ImmersionBar.with(this).transparentBar();
        initUI();
    }

    public void initUI(){
        adFragment = new ADFragment();
        long time = System.currentTimeMillis();
        // Blocks the calling thread for about 1.5 seconds, in 300 ms sleeps, before deciding where
        // to go.
        while (System.currentTimeMillis() - time < 1500){
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // While needGuide is false, the stored ad list decides the route: a non-empty list hosts
        // ADFragment in fl_contain, and an empty list goes straight on.
        if (!needGuide) {
            String adBoot = DefalutSp.getString("launchBoot");
            if (EmptyUtils.isNotEmpty(adBoot))
                FragmentUtils.addFragment(getSupportFragmentManager(), adFragment, R.id.fl_contain);
            else {
                toMainAct();
                // Finishing after starting the next screen removes the splash from the back stack.
                finish();
            }
        }

    }

    private void toMainAct(){
        if(DefalutSp.getIsLogin()){
            startActivity(new Intent(this, MainActivity.class));
        }else {
            startActivity(new Intent(this, LoginWithRegisterActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取启动页Banner
     */
    private void getBanner() {
        // Requests ads for the "app:start" slot. Only onSuccess is handled here.
        BannerUtils.getBanner("app:start")
                .subscribe(new BaseObserver<List<AdBean>>(new RxManager()) {
                    @Override
                    protected void onSuccess(List<AdBean> adBeans) {
                        // An empty or missing list is stored as an empty string, which both this
                        // activity and ADFragment treat as having no ads.
                        if(EmptyUtils.isEmpty(adBeans))
                            DefalutSp.putString("launchBoot", "");
                        else DefalutSp.putString("launchBoot", new Gson().toJson(adBeans));
                    }
                });
    }
}
