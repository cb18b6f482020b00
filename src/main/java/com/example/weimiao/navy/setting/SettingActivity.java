/*
 * Settings screen: shows whether the stored user is real-name certified, and most rows open the
 * user info, account, help, about and real-name screens. The logout button calls the static
 * logOut, which other screens can reuse by passing their own activity and RxManager. logOut asks
 * the server to end the session, then removes the WeChat authorisation, clears the login flag,
 * closes every activity and opens the login screen. Address and real-name events re-run initData
 * so the certification label follows changes.
 */
package com.example.weimiao.navy.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.config.DefalutSp;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.net.RxManager;
import com.base.core.ui.ActivityHandler;
import com.base.core.ui.BaseActivity;
import com.example.common.WmstoreSP;
import com.example.common.tool.NoDoubleClickListener;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.navy.authentication.RealNameActivity;
import com.example.weimiao.navy.login.LoginWithRegisterActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 页面：设置
 */

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_safe)
    TextView tvSafe;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.tv_realname_status)
    TextView tvRealnameStatus;
    @BindView(R.id.ll_realname)
    LinearLayout llRealname;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_about_me)
    TextView tvAboutMe;
    @BindView(R.id.btn)
    TextView btn;

    @Override
    public int getContentLayout() {
        return R.layout.activity_setting;

    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("设置");
    }


    @Override
    public void initData() {
        // Read from the locally stored user bean, so the label reflects the last saved copy: 0
        // shows 未认证 and any other value, such as 1 or 2, shows 已认证.
        int certification = WmstoreSP.getUserBean().getIs_certification();
        tvRealnameStatus.setText(certification == 0 ? "未认证" : "已认证");
        // NoDoubleClickListener guards these navigations against repeated taps; the about row and
        // logout button use plain listeners instead.
        tvUserInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startNewActivity(UserInfoActivity.class);
            }
        });
        tvSafe.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startNewActivity(AccountsActivity.class);
            }
        });
        tvDizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvAboutMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActivity(AboutImeetActivity.class);
            }
        });
        tvHelp.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startNewActivity(HelpCenterActivity.class);
            }
        });
        tvRealname.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startNewActivity(RealNameActivity.class);
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mActivity is passed as the Context, which logOut requires because it casts the
                // Context to Activity.
                logOut(mActivity, rxManager);
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * Address and real-name events reload the screen. initData sets the listeners again, and each replaces
     * the previous one on its view.
     */
    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        if (eventBusBean instanceof KSEventBusBean.Address || eventBusBean instanceof KSEventBusBean.realnameback) {
            initData();
        }
    }


    /**
     * 退出登录
     */
    public static void logOut(final Context context, RxManager rxManager) {
        // The context must be an Activity, since the success path casts it for the authorisation
        // removal; nothing happens locally unless the server logout succeeds, and failures are
        // left to BaseObserver, subscribed through rxManager.
        RetrofitClient.createApi(ApiStore.class).logout().compose(RxHelper.<Object>handleResult()).subscribe(new BaseObserver<Object>(rxManager) {
            @Override
            protected void onSuccess(Object o) {

                // The WeChat authorisation removal is started but not awaited: its callbacks are
                // empty, and the local logout below runs immediately whatever its outcome.
                UMShareAPI.get(context).deleteOauth((Activity) context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {

                    }
                });

                // Order matters: the login flag is cleared before all activities close, so the
                // login screen opened last starts from a logged-out state with no older screens
                // beneath it.
                DefalutSp.putIsLogin(false);
                ActivityHandler.getInstance().finishAllActivity();
                Intent intent = new Intent(context, LoginWithRegisterActivity.class);
                context.startActivity(intent);
            }
        });
    }

}
