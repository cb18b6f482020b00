/*
 * Settings screen showing the about text, the app version and rows for update check, feedback and
 * the user agreement. initUi renders the configured about text as HTML in a WebView and fills in
 * the version label. onViewClicked is bound to four rows and switches on the clicked view's id to
 * start the matching action.
 */
package com.example.weimiao.navy.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.core.ui.BaseActivity;
import com.example.common.WmstoreSP;
import com.example.common.apkupdate.ApkUpdateUtils;
import com.example.common.utils.AppUtil;
import com.example.common.utils.MarkDownUtils;
import com.example.weimiao.R;
import com.tencent.smtt.sdk.WebView;

/**
 * 关于imeet
 */
public class AboutImeetActivity extends BaseActivity {

    @BindView(R.id.tv_about)
    WebView tvAbout;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.rl_xieyi)
    RelativeLayout rlXieyi;
    @BindView(R.id.rl_lianxi)
    RelativeLayout rlLianxi;


    @Override
    public int getContentLayout() {
        return R.layout.activity_about_imeet;
    }


    @Override
    public void initUi() {
        base_title.setDefalutTtitle("关于艾米");
        // The about text comes from the stored config and is turned into HTML by MarkDownUtils
        // before it is loaded.
        String imeetAbout = WmstoreSP.getConfig().getAbout();
        //设置属性
        tvAbout.setFocusable(false);//获取焦点事件:false
        //支持javascript
        tvAbout.getSettings().setJavaScriptEnabled(true);
        String htmlData = MarkDownUtils.getHtmlData(imeetAbout);
        //加载数据
        tvAbout.loadDataWithBaseURL(null, htmlData + "", "text/html", "utf-8", null);

        // Reads the version name through AppUtil using this activity as the context.
        tvVersion.setText(AppUtil.getVersionName(mActivity));

        base_title.setLineVisible(true);
    }

    @Override
    public void initData() {

    }


    @Override
    public void initListener() {

    }

    @OnClick({R.id.rl_version, R.id.rl_feedback, R.id.rl_lianxi, R.id.rl_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_version:
                ApkUpdateUtils.appUpdate(mActivity, true);
                break;
            case R.id.rl_feedback:
                startNewActivity(FeedBackActivity.class);
                break;
            case R.id.rl_lianxi:
                break;
            case R.id.rl_xieyi:
                // Opens ProtocolActivity with the config's register value and the title 用户协议.
                ProtocolActivity.toProtocolActivity(mActivity, WmstoreSP.getConfig().getRegister(), "用户协议");
                break;
        }
    }
}
