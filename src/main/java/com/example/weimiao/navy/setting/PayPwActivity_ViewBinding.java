/*
 * Connects PayPwActivity's tvName, passwordview and btnSure to views found by their ids and sets
 * them to null in unbind. The one-argument constructor looks them up under the activity's decor
 * view. unbind works once; a second call throws IllegalStateException because target is already
 * null.
 */
package com.example.weimiao.navy.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widgets.PasswordView;
import com.example.weimiao.R;

public class PayPwActivity_ViewBinding implements Unbinder {
  private PayPwActivity target;

  public PayPwActivity_ViewBinding(PayPwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayPwActivity_ViewBinding(PayPwActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.passwordview = Utils.findRequiredViewAsType(source, R.id.passwordview, "field 'passwordview'", PasswordView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  public void unbind() {
    PayPwActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.passwordview = null;
    target.btnSure = null;
  }
}
