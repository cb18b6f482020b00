/*
 * Phone verification step before setting the pay password. The phone number comes from the stored
 * user bean. The Next button is enabled only while the code field holds non-blank text. Tapping
 * the code label first shows a captcha; a passed captcha requests an SMS code with scene
 * set-pay-pass. Next sends the typed code for checking under the same scene. If the server answers
 * ok, it opens PayPwActivity with the code and the flg this screen was started with.
 */
package com.example.weimiao.navy.setting;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.WmstoreSP;
import com.example.weimiao.ApiStore;
import com.example.weimiao.R;
import com.example.weimiao.navy.login.CaptchaUtil;
import com.example.weimiao.navy.login.IdentifyCodeTool;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证手机号
 */
public class CheckPhoneActivity extends BaseActivity {

    /**
     * Read from the "flg" extra in initUi and left null when that extra is absent; this class only
     * forwards it to PayPwActivity.
     */
    private String flg;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.view_line_et)
    View view_line_et;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_code)
    TextView tvCode;


    @Override
    public int getContentLayout() {
        return R.layout.activity_check_phone;
    }

    /**
     * Callers should start the screen this way, because initUi reads flg from the "flg" extra set
     * here.
     */
    public static void toCheckPhoneActivity(Context mContext, String flg) {
        Intent intent = new Intent(mContext, CheckPhoneActivity.class);
        intent.putExtra("flg", flg);
        mContext.startActivity(intent);
    }

    @Override
    public void initUi() {
        if (getIntent().hasExtra("flg")) flg = getIntent().getStringExtra("flg");
        base_title.setDefalutTtitle("验证手机号");
        base_title.setLineVisible(true);
        tvPhone.setText(WmstoreSP.getUserBean().getPhone());
    }

    @Override
    public void initData() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Resets to the inactive color and disables Next before checking, so clearing the
                // field turns it off again; for example "  " trims to empty and leaves Next
                // disabled.
                view_line_et.setBackgroundColor(getResources().getColor(R.color.color_525c6e));
                btnNext.setEnabled(false);
                if (EmptyUtils.isNotEmpty(s.toString().trim())) {
                    view_line_et.setBackgroundColor(getResources().getColor(R.color.color_00C68B));
                    btnNext.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_code, R.id.btn_next})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The captcha result arrives as randStr then ticket, and doGetCode takes ticket
                // first, so the call below swaps their order.
                CaptchaUtil.showCaptchaDialog(mActivity, CaptchaUtil.forget_pass_id, new CaptchaUtil.Vertifylistener() {
                    @Override
                    public void vertify(String randStr, String ticket) {
                        doGetCode(ticket, randStr);
                    }

                    @Override
                    public void cancle() {
                    }
                });
                break;
            case R.id.btn_next:
                codeCheck();
                break;
        }
    }

    /**
     * 验证码验证
     */
    private void codeCheck() {
        Map<String, Object> param = new HashMap<String, Object>();
        // Uses the same set-pay-pass scene as doGetCode, so the code is checked against the
        // request that produced it.
        param.put("scene", "set-pay-pass");
        param.put("code", etCode.getText().toString().trim());

        RetrofitClient.createApi(ApiStore.class).getAuthCheck(param)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, Object>>(rxManager) {
                    @Override
                    protected void onSuccess(final Map<String, Object> data) {
                        // Boolean.parseBoolean returns true only for the text "true", in any
                        // letter case, so a value like "1" skips navigation; a missing ok key
                        // makes toString throw.
                        boolean isOK = Boolean.parseBoolean(data.get("ok").toString());
                        if (isOK)
                            PayPwActivity.toPayPwActivity(mActivity, etCode.getText().toString().trim(), flg);
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param ticket
     * @param randStr
     */
    private void doGetCode(String ticket, String randStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("scene", "set-pay-pass");
        map.put("ticket", ticket);
        map.put("randstr", randStr);
        // Unlike codeCheck, which passes the map as is, this request wraps it with
        // JsonPostUtil.getNormalBody.
        RetrofitClient.createApi(ApiStore.class).getVerifyCode(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object data) {
                        showMessage("验证码已经发送到您的手机");
                        // tvCode is handed to IdentifyCodeTool.startTime only after the server
                        // accepts the request.
                        IdentifyCodeTool.startTime(tvCode);
                    }
                });
    }

}
