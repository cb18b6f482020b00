/*
 * Account and security screen. It fills the account number and phone labels from the stored user
 * bean and sends taps on three views to onClickView. From there it opens password change, or phone
 * verification for the pay password.
 */
package com.example.weimiao.navy.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.core.ui.BaseActivity;
import com.example.common.WmstoreSP;
import com.example.weimiao.R;

/**
 * 账号与安全
 */
public class AccountsActivity extends BaseActivity {


    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_bind_phone)
    RelativeLayout rlBindPhone;
    @BindView(R.id.ll_login)
    TextView llLogin;
    @BindView(R.id.ll_pay_pw)
    TextView llPayPw;

    @Override
    public int getContentLayout() {
        return R.layout.activity_accounts;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("账号与安全");
        // Both labels read WmstoreSP.getUserBean() when the screen is built, so they show the user
        // stored at that moment.
        tvAccount.setText(WmstoreSP.getUserBean().getNumber());
        tvPhone.setText(WmstoreSP.getUserBean().getPhone());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.rl_bind_phone, R.id.ll_login, R.id.ll_pay_pw})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_login:
                startNewActivity(RevisePassWordActivity.class);
                break;
            case R.id.ll_pay_pw:
                // Passes flg "1", which CheckPhoneActivity forwards to PayPwActivity once the code
                // check succeeds.
                CheckPhoneActivity.toCheckPhoneActivity(mActivity, "1");
                break;
        }
    }
}
