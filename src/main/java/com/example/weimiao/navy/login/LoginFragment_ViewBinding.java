/*
 * Connects a LoginFragment to the views under its root. Widgets are looked up by id and written
 * into the fragment's fields. The clear icon, eye icon and mode-switch text forward their clicks
 * to the fragment's onViewClicked. The remaining widgets, including the get-code text and the
 * login button, are only stored, and the fragment attaches their listeners itself. unbind undoes
 * all of this exactly once.
 */
package com.example.weimiao.navy.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used to detect a repeated unbind.
   */
  private LoginFragment target;

  /**
   * Held so unbind can remove the listeners after the fragment's fields are cleared.
   */
  private View imgClearView;

  private View imgEyeView;

  private View tvSmsLoginView;

  /**
   * source is the fragment's inflated root, and every id must exist under it or the lookup fails
   * with the given description.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    // Each listener filters rapid repeat clicks before delegating, and all three share one handler
    // that switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_eye, "field 'imgEye' and method 'onViewClicked'");
    target.imgEye = Utils.castView(view, R.id.img_eye, "field 'imgEye'", ImageView.class);
    imgEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_login, "field 'tvSmsLogin' and method 'onViewClicked'");
    target.tvSmsLogin = Utils.castView(view, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
    tvSmsLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvForgetPass = Utils.findRequiredViewAsType(source, R.id.tv_forget_pass, "field 'tvForgetPass'", TextView.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Calling twice fails here rather than on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.imgClear = null;
    target.edtPassword = null;
    target.imgEye = null;
    target.tvSmsLogin = null;
    target.tvForgetPass = null;
    target.btLogin = null;
    target.tvGetCode = null;
    target.imgType = null;

    // Listeners are detached so the views no longer reach the fragment through their click
    // handlers.
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    imgEyeView.setOnClickListener(null);
    imgEyeView = null;
    tvSmsLoginView.setOnClickListener(null);
    tvSmsLoginView = null;
  }
}
