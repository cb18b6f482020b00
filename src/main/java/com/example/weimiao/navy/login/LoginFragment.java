/*
 * Login page with two modes that share one pair of inputs: password login, and SMS login, in which
 * the password field holds the received code. The isSmslogin flag chooses the mode, and
 * onViewClicked flips it and restyles the inputs. The login button either goes straight to doLogin
 * or first passes a captcha dialog. doLogin posts the phone and secret, stores the returned token
 * and loads the user info before opening the main screen. checkStatus keeps the login button
 * enabled only while both fields have text.
 */
package com.example.weimiao.navy.login;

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
import com.base.core.ui.BaseCallback;
import com.base.core.ui.BaseFragment;
import com.example.common.bean.UserBean;
import com.example.common.tool.NoDoubleClickListener;
import com.example.common.utils.DefaultWacher;
import com.example.weimiao.ApiStore;
import com.example.weimiao.MainActivity;
import com.example.weimiao.R;
import com.example.weimiao.navy.release.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class LoginFragment extends BaseFragment {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.img_eye)
    ImageView imgEye;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R.id.tv_forget_pass)
    TextView tvForgetPass;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * Read by the host activity to pick its title and by the login button to choose between the
     * code and password paths; it starts false, so the page opens in password mode.
     */
    public boolean isSmslogin;
    @BindView(R.id.img_type)
    ImageView imgType;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public void initUi() {

    }

    @Override
    public void initData() {
    }

    private static final String TAG = "LoginFragment";


    @Override
    public void initListener() {
        // Every edit re-runs checkStatus and shows the clear icon only while the phone field has
        // text.
        edtPhone.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable editable) {
                checkStatus();
                if (EmptyUtils.isEmpty(edtPhone.getText().toString())){
                    imgClear.setVisibility(View.GONE);
                }else {
                    imgClear.setVisibility(View.VISIBLE);
                }
            }
        });
        // The clear icon shows only while the phone field has focus and is non-empty; losing focus
        // always hides it.
        edtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    if (EmptyUtils.isEmpty(edtPhone.getText().toString())){
                        imgClear.setVisibility(View.GONE);
                    }else {
                        imgClear.setVisibility(View.VISIBLE);
                    }
                }else {
                    imgClear.setVisibility(View.GONE);
                }
            }
        });
        // Also fires when onViewClicked clears the field on a mode switch, which disables the
        // login button until new text is typed.
        edtPassword.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                checkStatus();
            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone must be exactly 11 characters after trimming; a 10-digit entry is
                // rejected here before any captcha is shown.
                String phone = edtPhone.getText().toString().trim();
                if (EmptyUtils.isEmpty(phone) || phone.length()!=11){
                    showMessage("请输入正确的手机号");
                    return;
                }
                CaptchaUtil.showCaptchaDialog(mActivity, CaptchaUtil.code_login_id, new CaptchaUtil.Vertifylistener() {
                    @Override
                    public void vertify(String randstr, String ticket) {
                        // The code is requested only after the captcha passes, with its ticket and
                        // random string, the purpose "login" and the tvGetCode view.
                        CommonApi.doGetCode(rxManager, phone, ticket, randstr, "login", tvGetCode);
                    }

                    @Override
                    public void cancle() {

                    }
                });
            }
        });
        tvForgetPass.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ForgetPassActivity.start(getActivity());
            }
        });
        btLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // SMS mode sends type "code" with an empty ticket and random string, skipping both
                // the captcha and the phone-length check done in password mode.
                if (isSmslogin) {
                    //短信登录
                    doLogin("code","","");
                } else {
                    //密码登录
                    String phone = edtPhone.getText().toString().trim();
                    if (EmptyUtils.isEmpty(phone) || phone.length()!=11){
                        showMessage("请输入正确的手机号");
                        return;
                    }
                    // Password login needs a captcha first, and its ticket and random string go
                    // into the login request.
                    CaptchaUtil.showCaptchaDialog(mActivity, CaptchaUtil.login_id, new CaptchaUtil.Vertifylistener() {
                        @Override
                        public void vertify(String randstr, String ticket) {
                            doLogin("pass",ticket,randstr);
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                }
            }
        });
    }


    @OnClick({R.id.img_clear, R.id.img_eye, R.id.tv_sms_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                edtPhone.setText("");
                break;
            case R.id.img_eye:
                // showPass survives mode switches, so returning to password mode restores
                // whichever visibility the user last chose.
                showPass = !showPass;
                if (showPass) {
                    imgEye.setImageResource(R.drawable.login_accordingto_icon);
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgEye.setImageResource(R.drawable.icon_pwd_hidden);
                }
                // Changing the transformation method can move the cursor, so it is put back after
                // the last character.
                edtPassword.setSelection(edtPassword.getText().toString().length());
                break;
            case R.id.tv_sms_login:
                isSmslogin = !isSmslogin;
                // The cast requires the fragment to be hosted by LoginWithRegisterActivity, whose
                // String setTitle changes the page heading.
                if (isSmslogin) {
                    tvSmsLogin.setText("账号密码登录");
                    ((LoginWithRegisterActivity) getActivity()).setTitle("短信验证登录");
                    tvGetCode.setVisibility(View.VISIBLE);
                    imgClear.setVisibility(View.GONE);
                    imgEye.setVisibility(View.GONE);
                    // In SMS mode the field holds a code, so it is always shown as plain text
                    // regardless of showPass.
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtPassword.setHint("请输入验证码");
                    // Clearing the field fires the password watcher, so checkStatus disables the
                    // login button.
                    edtPassword.setText("");
                    imgType.setImageResource(R.drawable.login_icon_validation);
                } else {
                    tvSmsLogin.setText("短信验证登录");
                    ((LoginWithRegisterActivity) getActivity()).setTitle("登录");
                    tvGetCode.setVisibility(View.GONE);
                    imgEye.setVisibility(View.VISIBLE);
                    imgType.setImageResource(R.drawable.login_icon_codedlock);
                    // The clear icon comes back only if the phone field already has text, whereas
                    // the SMS branch always hides it.
                    if (EmptyUtils.isNotEmpty(edtPhone.getText().toString())) {
                        imgClear.setVisibility(View.VISIBLE);
                    }
                    if (showPass) {
                        edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    edtPassword.setText("");
                    edtPassword.setHint("请输入密码");
                }
                break;
        }
    }

    /**
     * Defaults to false, so the password starts masked.
     */
    boolean showPass;

    /**
     * The loading dialog is dismissed on every exit: after the length check, after a failed
     * request, or after the user info has loaded. type is "pass" or "code", and the same field
     * text is sent under the key password or code to match.
     */
    private void doLogin(String type, String ticket, String randstr) {
        LoadingDialog loadingDialog = new LoadingDialog(mActivity, "登录中...");
        loadingDialog.show();
        String phone = edtPhone.getText().toString().trim();
        String password = edtPassword.getText().toString().trim();
        // The 6-character minimum applies only to password login; in code mode a 4-character entry
        // such as "1234" is sent unchecked as code.
        if (password.length()<6 && type.equals("pass")){
            loadingDialog.dismiss();
            showMessage("密码最少6位");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        // An empty ticket and random string, as in SMS mode, are left out of the body rather than
        // sent as empty values.
        if (EmptyUtils.isNotEmpty(ticket)){
            params.put("ticket", ticket);
        }
        if (EmptyUtils.isNotEmpty(randstr)){
            params.put("randstr", randstr);
        }
        if (type.equals("pass")){
            params.put("password", password);
        }else {
            params.put("code", password);
        }
        RetrofitClient.createApi(ApiStore.class).login(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, Object>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, Object> data) {
                        //先存储token
                        DefalutSp.putToken((String) data.get("token"));
                        // Navigation waits for the user info response, and the loading dialog
                        // stays up until then.
                        CommonApi.getUserInfo(rxManager, new BaseCallback<UserBean>() {
                            @Override
                            public void response(UserBean obj) {
                                loadingDialog.dismiss();
                                startActivity(new Intent(mActivity, MainActivity.class));
                                // Finishing the host removes the login screen, so Back from the
                                // main screen does not return to it.
                                getActivity().finish();
                            }
                        });
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        // The base observer's own failure handling runs first, and then the dialog
                        // is closed.
                        super.onFailure(msg, code);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Trimmed values are checked, so a field holding only spaces counts as empty and keeps the
     * button disabled.
     */
    public void checkStatus() {
        String phone = edtPhone.getText().toString().trim();
        String password = edtPassword.getText().toString().trim();
        if (EmptyUtils.isNotEmpty(phone) && EmptyUtils.isNotEmpty(password)) {
            btLogin.setEnabled(true);
        } else {
            btLogin.setEnabled(false);
        }
    }
}
