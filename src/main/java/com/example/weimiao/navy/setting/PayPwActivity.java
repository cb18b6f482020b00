/*
 * Resets the payment password. A six-digit password view enables the confirm button, and the click
 * sends the password together with a code taken from the launching intent. toPayPwActivity puts
 * code and flg into the intent, and initUi reads them back. On success the screen finishes,
 * CheckPhoneActivity is removed through ActivityHandler, and the stored user is saved with its pay
 * password status set to true.
 */
package com.example.weimiao.navy.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.ActivityHandler;
import com.base.core.ui.BaseActivity;
import com.example.common.WmstoreSP;
import com.example.common.bean.UserBean;
import com.example.common.widgets.PasswordView;
import com.example.weimiao.ApiStore;
import com.example.weimiao.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置支付密码
 */
public class PayPwActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.passwordview)
    PasswordView passwordview;
    @BindView(R.id.btn_sure)
    Button btnSure;

    private String code; //验证码
    private String flg; //来源

    @Override
    public void initListener() {

    }

    /**
     * Entry point for this screen; the extra keys "code" and "flg" must match those checked in
     * initUi.
     */
    public static void toPayPwActivity(Context mContext, String code, String flg) {
        Intent intent = new Intent(mContext, PayPwActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("flg", flg);
        mContext.startActivity(intent);
    }

    @Override
    public void initUi() {
        if (getIntent().hasExtra("code")) {
            // code stays null when the intent lacks "code" and is then put into the request map as
            // null.
            code = getIntent().getStringExtra("code");
        }

        if (getIntent().hasExtra("flg")) {
            flg = getIntent().getStringExtra("flg");
        }

        base_title.setDefalutTtitle("重置支付密码");
        tvName.setText("请设置新的支付密码");
        base_title.setLineVisible(true);
    }

    @Override
    public void initData() {
        passwordview.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordComplete() {
                // passwordComplete always enables the button; passwordChange also disables it
                // again whenever the length is not 6.
                btnSure.setEnabled(true);
            }

            @Override
            public void passwordChange(String s) {
                // Length decides the state: "12345" has 5 characters and disables the button,
                // while "123456" enables it.
                if (passwordview.getPassword().length() == 6) {
                    btnSure.setEnabled(true);
                } else {
                    btnSure.setEnabled(false);
                }
            }

            @Override
            public void keyEnterPress(String s, boolean isMatch) {

            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> param = new HashMap<>();
                param.put("password", passwordview.getPassword());
                param.put("code", code);
                RetrofitClient.createApi(ApiStore.class).patchPayPass(JsonPostUtil.getNormalBody(param))
                        .compose(RxHelper.<Object>handleResult())
                        .subscribe(new BaseObserver<Object>(rxManager) {
                            @Override
                            protected void onSuccess(Object o) {
                                showMessage("设置成功");
                                finish();
                                // After finish, CheckPhoneActivity is also closed through
                                // ActivityHandler, so neither screen remains.
                                ActivityHandler.getInstance().removeActivity(CheckPhoneActivity.class);
                                // The locally stored user is updated so that code reading
                                // WmstoreSP sees pay_pass_status as true.
                                UserBean userBean = WmstoreSP.getUserBean();
                                userBean.setPay_pass_status(true);
                                WmstoreSP.saveUserBean(userBean);
                            }
                        });
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_pay_pw;
    }

}
