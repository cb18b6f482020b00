/*
 * Password-reset screen. A phone number gets an SMS code after a captcha step, and the phone, code
 * and new password, entered twice, are then posted to the forgot-password endpoint. Text watchers
 * keep the reset button enabled only while all four fields are non-empty, and show a match or
 * mismatch icon for the two passwords. The flg extra decides what happens after success: either
 * the whole app returns to the login screen logged out, or only this screen closes.
 */
package com.example.weimiao.navy.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.core.EmptyUtils;
import com.base.core.config.DefalutSp;
import com.base.core.net.BaseObserver;
import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.ActivityHandler;
import com.base.core.ui.BaseActivity;
import com.example.common.utils.DefaultWacher;
import com.example.weimiao.ApiStore;
import com.example.weimiao.R;

import java.util.HashMap;
import java.util.Map;

public class ForgetPassActivity extends BaseActivity {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.img_eye)
    ImageView imgEye;
    @BindView(R.id.edt_password2)
    EditText edtPassword2;
    @BindView(R.id.img_check_pass)
    ImageView imgCheckPass;
    @BindView(R.id.bt_reset)
    Button btReset;
    /**
     * Whether the first password field currently shows plain text; toggled by img_eye.
     */
    boolean showPass;
    /**
     * Reset from the flg intent extra; false means a successful reset only finishes this screen.
     */
    private boolean flg = false;
    /**
     * Starts the screen without the flg extra, so flg stays false.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ForgetPassActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_forget_pass;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("忘记密码");
        // The default of true is never used, because the extra is read only when it is present.
        if(getIntent().hasExtra("flg")){
            flg = getIntent().getBooleanExtra("flg",true);
        }
        base_title.setLineVisible(true);
        fl_content.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Both password watchers also refresh the match icon; the phone and code watchers only refresh
     * the button state.
     */
    @Override
    public void initListener() {
        edtPassword.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable editable) {
                checkStatus();
                checkPasswordSame();
            }
        });
        edtPhone.addTextChangedListener(new DefaultWacher(){
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                checkStatus();
            }
        });
        edtCode.addTextChangedListener(new DefaultWacher(){
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                checkStatus();
            }
        });
        edtPassword2.addTextChangedListener(new DefaultWacher(){
            @Override
            public void afterTextChanged(Editable editable) {
                checkStatus();
                checkPasswordSame();
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_get_code, R.id.img_eye, R.id.bt_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                final String phone = edtPhone.getText().toString().trim();
                // A phone must be exactly 11 characters after trimming before the captcha step
                // runs.
                if(EmptyUtils.isEmpty(phone) || phone.length()!=11){
                    showMessage("请输入正确的手机号");
                    return;
                }
                // doGetCode runs inside vertify, so the SMS request goes out only once the captcha
                // listener reports a ticket and random string.
                CaptchaUtil.showCaptchaDialog(mActivity, CaptchaUtil.forget_pass_id, new CaptchaUtil.Vertifylistener() {
                    @Override
                    public void vertify(String randstr, String ticket) {
                        doGetCode(ticket, randstr, phone);
                    }
                    @Override
                    public void cancle(){}
                });
                break;
            case R.id.img_eye:
                // Only edtPassword switches visibility; edtPassword2 keeps its own input type.
                showPass=!showPass;
                if (showPass) {
                    imgEye.setImageResource(R.drawable.login_accordingto_icon);
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgEye.setImageResource(R.drawable.icon_pwd_hidden);
                }
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                edtPassword.setSelection(edtPassword.getText().toString().length());
                break;
            case R.id.bt_reset:
                doPassword();
                break;


        }
    }

    /**
     * The checks run in a fixed order: phone format, then the two passwords being equal, then a
     * minimum of 6 characters, each showing its own message. The code is not checked here, because
     * checkStatus already keeps the button disabled while any field is empty.
     */
    private void doPassword() {
        final String phone = edtPhone.getText().toString().trim();
        final String code = edtCode.getText().toString().trim();
        final String password = edtPassword.getText().toString().trim();
        final String password2 = edtPassword2.getText().toString().trim();

        if(EmptyUtils.isEmpty(phone) || phone.length()!=11){
            showMessage("请输入正确的手机号");
            return;
        }

        if(!password.equals(password2)){
            showMessage("两次密码不一致");
            return;
        }

        // Since both passwords are already equal here, checking one length covers both; e.g.
        // "abc12" has 5 characters and is rejected.
        if(password.length()<6){
            showMessage("密码最少6位");
            return;
        }

        // The button is disabled before the request to stop repeated submits. Only onFailure
        // enables it again, because success leaves the screen.
        btReset.setEnabled(false);

        Map<String,Object> params = new HashMap<>();
        params.put("phone",phone);
        params.put("code",code);
        params.put("password",password);
        params.put("password_confirmation",password2);

        RetrofitClient.createApi(ApiStore.class).forgetPass(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager){

                    @Override
                    protected void onSuccess(Object o) {
                        showMessage("密码重置成功");
                        // With flg set, the login flag is cleared and every activity is finished
                        // before the login screen starts, so back navigation cannot return to a
                        // logged-in page.
                        if(flg){
                            DefalutSp.putIsLogin(false);
                            ActivityHandler.getInstance().finishAllActivity();
                            startNewActivity(LoginWithRegisterActivity.class);
                        }else{
                            finish();
                        }
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        // The base handler runs first, then the button is enabled again so the
                        // user can retry.
                        btReset.setEnabled(true);
                    }
                });
    }

    /**
     * The scene value is fixed to "update-login-pass" for this flow. Ticket and random string from
     * the captcha go in the body, and on success the countdown starts on tvGetCode.
     */
    private void doGetCode(String ticket, String randstr, final String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("scene", "update-login-pass");
        params.put("ticket", ticket);
        params.put("randstr", randstr);
        RetrofitClient.createApi(ApiStore.class).getVerifyCode(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager){

                    @Override
                    protected void onSuccess(Object o) {
                        showMessage("验证码已经发送到您的手机");
                        IdentifyCodeTool.startTime(tvGetCode);
                    }
                });
    }

    /**
     * The fields are read untrimmed, so this is stricter about the fields being filled than about
     * their content; doPassword trims before its own checks.
     */
    public void checkStatus(){
        String phone = edtPhone.getText().toString();
        String code = edtCode.getText().toString();
        String pass = edtPassword.getText().toString();
        String pass1 = edtPassword2.getText().toString();

        if(EmptyUtils.isEmpty(phone)
                || EmptyUtils.isEmpty(code)
                || EmptyUtils.isEmpty(pass)
                || EmptyUtils.isEmpty(pass1)
                ){
            btReset.setEnabled(false);
        }else{
            btReset.setEnabled(true);
        }
    }

    /**
     * Compares trimmed texts: "abc123" against "abc123" shows the check icon, against "abc12" the
     * mistake icon.
     */
    private void checkPasswordSame() {
        String pass1 = edtPassword.getText().toString().trim();
        String pass2 = edtPassword2.getText().toString().trim();
        if(EmptyUtils.isEmpty(pass1) || EmptyUtils.isEmpty(pass2) ){
            // Resource id 0 clears the icon while either field is empty.
            imgCheckPass.setImageResource(0);
            return;
        }
        if(pass1.equals(pass2)){
            imgCheckPass.setImageResource(R.drawable.login_pick_check);
        }else{
            imgCheckPass.setImageResource(R.drawable.icon_reinput_mistake);
        }

    }
}
