/*
 * Binds the signature input and its counter text to SignActivity by id, typed as EditText and
 * TextView, and nulls both on unbind; unbinding twice throws IllegalStateException.
 */
package com.example.weimiao.navy.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must be set before this
   * runs.
   */
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    target.etSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'etSign'", EditText.class);
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.sign_tx_count, "field 'tvSignCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSign = null;
    target.tvSignCount = null;
  }
}
