/*
 * Wires a ForgetPassActivity to its layout. Each widget the activity uses is looked up by id under
 * a root view and stored in the activity's fields. The code button, eye icon and reset button all
 * forward their clicks to the activity's single onViewClicked handler. unbind reverses this
 * exactly once, clearing the fields and detaching the listeners so the views no longer point back
 * at the activity.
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

public class ForgetPassActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which doubles as the marker that the bindings are already gone.
   */
  private ForgetPassActivity target;

  /**
   * The three clickable views are kept separately so unbind can detach their listeners after the
   * activity's own fields have been nulled.
   */
  private View tvGetCodeView;

  private View imgEyeView;

  private View btResetView;

  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    // For an activity the root is the window's decor view, so every id is searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // findRequiredView fails rather than returning null when the id is missing under source, and
    // the description string is what that failure reports.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // All three clickable views share one handler on the activity, which must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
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
    target.edtPassword2 = Utils.findRequiredViewAsType(source, R.id.edt_password2, "field 'edtPassword2'", EditText.class);
    target.imgCheckPass = Utils.findRequiredViewAsType(source, R.id.img_check_pass, "field 'imgCheckPass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'onViewClicked'");
    target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", Button.class);
    btResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassActivity target = this.target;
    // A second call fails here instead of reaching the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.tvGetCode = null;
    target.edtCode = null;
    target.edtPassword = null;
    target.imgEye = null;
    target.edtPassword2 = null;
    target.imgCheckPass = null;
    target.btReset = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    imgEyeView.setOnClickListener(null);
    imgEyeView = null;
    btResetView.setOnClickListener(null);
    btResetView = null;
  }
}
