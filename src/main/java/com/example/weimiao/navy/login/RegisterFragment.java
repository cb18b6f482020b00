/*
 * Runs the sign-up form. Text watchers and the agreement toggle keep the register button enabled
 * only while the phone, code and both password fields are filled and the terms are accepted, and a
 * tick or cross icon shows whether the two passwords match. Tapping the button runs a second,
 * stricter check and posts the form as a JSON body. On success it stores the returned token, loads
 * the user profile, then opens MainActivity and closes the host activity. Views are injected by
 * the ButterKnife binding, and the rest of the setup happens in the initUi, initData and
 * initListener hooks.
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
import android.widget.LinearLayout;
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
import com.example.common.WmstoreSP;
import com.example.common.bean.UserBean;
import com.example.common.tool.NoDoubleClickListener;
import com.example.common.utils.DefaultWacher;
import com.example.common.utils.DeviceUtils;
import com.example.common.utils.UIUtils;
import com.example.weimiao.ApiStore;
import com.example.weimiao.MainActivity;
import com.example.weimiao.R;
import com.example.weimiao.navy.setting.ProtocolActivity;

import java.util.HashMap;
import java.util.Map;

public class RegisterFragment extends BaseFragment {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.img_eye)
    ImageView imgEye;
    @BindView(R.id.edt_password2)
    EditText edtPassword2;
    @BindView(R.id.img_check_pass)
    ImageView imgCheckPass;
    @BindView(R.id.bt_reset)
    Button btRegister;
    @BindView(R.id.edt_invite_code)
    EditText edtInviteCode;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_xiyi)
    TextView tv_xiyi;

    /**
     * Both start false, so the password starts masked and checkStatus keeps the button disabled
     * until the agreement label has been tapped once.
     */
    boolean showPass, isAgree;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_register;
    }

    @Override
    public void initUi() {
        // On devices with a navigation bar, the bottom padding is set to that bar's height so the
        // form is not hidden behind it; posting the change defers it until the view's message
        // queue runs.
        if (DeviceUtils.checkDeviceHasNavigationBar(mActivity)) {
            ll_content.post(new Runnable() {
                @Override
                public void run() {
                    ll_content.setPadding(0, 0, 0, DeviceUtils.getVirtualBarHeigh(mActivity));
                }
            });
        }

    }

    @Override
    public void initData() {
        tv_xiyi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Opens the agreement page with the value from the config's getRegister and the
                // title 用户协议 (user agreement).
                ProtocolActivity.toProtocolActivity(mActivity, WmstoreSP.getConfig().getRegister(), "用户协议");
            }
        });
    }

    @Override
    public void initListener() {
        // Each field that feeds the button state re-runs checkStatus after every edit, and the two
        // password fields also refresh the match icon. The invite-code field has no watcher, so it
        // never affects the enabled state and is only checked in doRegister.
        edtPassword.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkStatus();
                checkPasswordSame();
            }
        });
        edtPhone.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkStatus();
            }
        });
        edtCode.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkStatus();
            }
        });
        edtPassword2.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkStatus();
                checkPasswordSame();
            }
        });

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Flips the agreement flag, swaps the left drawable between the checked and
                // unchecked box, and re-evaluates the button, since agreement is one of its
                // conditions.
                isAgree = !isAgree;
                if (isAgree) {
                    tvAgree.setCompoundDrawables(UIUtils.getCompoundDrawables(mActivity, R.drawable.login_option_checked), null, null, null);
                } else {
                    tvAgree.setCompoundDrawables(UIUtils.getCompoundDrawables(mActivity, R.drawable.login_option_uncheck), null, null, null);
                }
                checkStatus();

            }
        });
    }

    /**
     * 判断两次密码输入是否相同
     */
    private void checkPasswordSame() {
        String pass = edtPassword.getText().toString().trim();
        String newAgainPass = edtPassword2.getText().toString().trim();
        // If either field is empty, the icon is cleared (resource 0) instead of showing a
        // mismatch, so a half-filled form shows nothing.
        if (EmptyUtils.isEmpty(pass) || EmptyUtils.isEmpty(newAgainPass)) {
            imgCheckPass.setImageResource(0);
            return;
        }
        // Compares trimmed text, so "abc123 " and "abc123" count as a match.
        if (pass.equals(newAgainPass)) {
            imgCheckPass.setImageResource(R.drawable.login_option_checked);
        } else {
            imgCheckPass.setImageResource(R.drawable.icon_reinput_mistake);
        }

    }


    @OnClick({R.id.img_eye, R.id.tv_get_code, R.id.bt_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_eye:
                // Only the first password field is toggled; the confirmation field keeps its own
                // transformation.
                showPass = !showPass;
                if (showPass) {
                    imgEye.setImageResource(R.drawable.login_accordingto_icon);
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgEye.setImageResource(R.drawable.icon_pwd_hidden);
                }
                // Puts the cursor back at the end of the text after the transformation swap.
                edtPassword.setSelection(edtPassword.getText().toString().length());
                break;
            case R.id.tv_get_code:
                String phone = edtPhone.getText().toString().trim();
                // The phone number must be exactly 11 characters after trimming; no digit check is
                // made here.
                if (EmptyUtils.isEmpty(phone) || phone.length() != 11) {
                    mActivity.showMessage("请输入正确的手机号");
                    return;
                }
                // Passes the phone, the "register" purpose string and the code label to CommonApi;
                // the two empty strings fill its other parameters.
                CommonApi.doGetCode(rxManager, phone, "", "", "register", tvGetCode);
                break;
            case R.id.bt_reset:
                doRegister();
                break;
        }
    }

    private void doRegister() {
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        String pass = edtPassword.getText().toString().trim();
        String newAgainPass = edtPassword2.getText().toString().trim();
        String inviteCode = edtInviteCode.getText().toString().trim();
        // Validation is repeated on tap because checkStatus only tests for filled fields. For
        // example, a password typed as " 12345 " enables the button but trims to 5 characters and
        // is rejected below. The checks run in order and stop at the first failure, showing its
        // message.
        if (EmptyUtils.isEmpty(phone) || phone.length() != 11) {
            mActivity.showMessage("请输入正确的手机号");
            return;
        }

        if (!pass.equals(newAgainPass)) {
            mActivity.showMessage("两次密码不一致");
            return;
        }
        // Checked after equality, so two different short passwords report the mismatch, not the
        // length.
        if (pass.length() < 6) {
            mActivity.showMessage("密码最少6位");
            return;
        }
        if (EmptyUtils.isEmpty(inviteCode)) {
            mActivity.showMessage("请填写邀请码");
            return;
        }
        // Disabled before the request so repeated taps cannot send a second registration; only
        // onFailure turns it back on, so on success it stays disabled.
        btRegister.setEnabled(false);
        Map<String, Object> registerMap = new HashMap<>();
        // Keys of the JSON body; the password and its confirmation are both sent.
        registerMap.put("phone", phone);
        registerMap.put("password", pass);
        registerMap.put("password_confirmation", newAgainPass);
        registerMap.put("code", code);
        registerMap.put("invite_code", inviteCode);
        RetrofitClient.createApi(ApiStore.class)
                .register(JsonPostUtil.getNormalBody(registerMap))
                .compose(RxHelper.handleResult()).subscribe(new BaseObserver<Map<String, Object>>(rxManager) {
            @Override
            protected void onSuccess(Map<String, Object> stringObjectMap) {
                //保存token，获取用户信息
                DefalutSp.putToken((String) stringObjectMap.get("token"));
                // The token is saved before the profile request is made. MainActivity opens and
                // the host activity finishes only inside this callback, once the profile has
                // arrived.
                CommonApi.getUserInfo(rxManager, new BaseCallback<UserBean>() {
                    @Override
                    public void response(UserBean info) {
                        startActivity(new Intent(mActivity, MainActivity.class));
                        getActivity().finish();
                    }
                });
            }

            @Override
            protected void onFailure(String errDesc, int errType) {
                super.onFailure(errDesc, errType);
                // Re-enables the button after the base observer's own failure handling, so the
                // user can try again.
                btRegister.setEnabled(true);
            }
        });

    }

    /**
     * The invite code is not one of these conditions; doRegister checks it separately on tap.
     */
    public void checkStatus() {
        String phone = edtPhone.getText().toString();
        String code = edtCode.getText().toString();
        String pass = edtPassword.getText().toString();
        String newAgainPass = edtPassword2.getText().toString();
        if (EmptyUtils.isEmpty(phone) || EmptyUtils.isEmpty(code) || EmptyUtils.isEmpty(pass) || EmptyUtils.isEmpty(newAgainPass) || !isAgree) {
            btRegister.setEnabled(false);
        } else {
            btRegister.setEnabled(true);
        }

    }
}
