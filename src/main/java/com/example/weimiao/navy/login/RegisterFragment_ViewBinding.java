/*
 * Binds RegisterFragment's twelve view fields from a given root view and sends taps on the code
 * label, eye icon and register button to the fragment's onViewClicked through debouncing
 * listeners. Those three clickable views are also kept here so unbind can detach their listeners.
 * The agreement and protocol labels get their listeners from the fragment itself.
 */
package com.example.weimiao.navy.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class RegisterFragment_ViewBinding implements Unbinder {
    private RegisterFragment target;

    private View tvGetCodeView;
    private View imgEyeView;
    private View btRegisterView;

    /**
     * The caller supplies the fragment's inflated root, and each lookup fails with its description
     * string if its id is missing there.
     */
    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'",
                EditText.class);
        View view;
        // Clickable fields use findRequiredView followed by castView, so the same View can be kept
        // for unbind as well as stored in the typed field.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method " +
                "'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView
                .class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'",
                EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'",
                EditText.class);
        view = Utils.findRequiredView(source, R.id.img_eye, "field 'imgEye' and method " +
                "'onViewClicked'");
        target.imgEye = Utils.castView(view, R.id.img_eye, "field 'imgEye'", ImageView.class);
        imgEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtPassword2 = Utils.findRequiredViewAsType(source, R.id.edt_password2, "field 'edtPassword2'",
                EditText.class);
        target.imgCheckPass = Utils.findRequiredViewAsType(source, R.id.img_check_pass,
                "field 'imgCheckPass'", ImageView.class);
        // The register button field is bound to the bt_reset id, the same id the fragment's switch
        // matches.
        view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btRegister' and method " +
                "'onViewClicked'");
        target.btRegister = Utils.castView(view, R.id.bt_reset, "field 'btRegister'", Button.class);
        btRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtInviteCode = Utils.findRequiredViewAsType(source, R.id.edt_invite_code,
                "field 'edtInviteCode'", EditText.class);
        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'",
                TextView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.tv_xiyi = Utils.findRequiredViewAsType(source, R.id.tv_xiyi, "field 'tv_xiyi'", TextView.class);
    }

    @Override
    public void unbind() {
        RegisterFragment target = this.target;
        // Throws on a second call; the target is nulled before the fields, so a repeat never
        // reaches them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPhone = null;
        target.tvGetCode = null;
        target.edtCode = null;
        target.edtPassword = null;
        target.imgEye = null;
        target.edtPassword2 = null;
        target.imgCheckPass = null;
        target.btRegister = null;
        target.edtInviteCode = null;
        target.tvAgree = null;
        target.ll_content = null;
        target.tv_xiyi = null;

        // Listeners are removed through the views saved here, because the fragment's fields were
        // just cleared above.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        imgEyeView.setOnClickListener(null);
        imgEyeView = null;
        btRegisterView.setOnClickListener(null);
        btRegisterView = null;
    }
}
