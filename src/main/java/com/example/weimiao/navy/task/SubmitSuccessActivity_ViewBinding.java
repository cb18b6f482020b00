/*
 * Finds the bottom button in a source view, by default the activity's decor view, and stores it in
 * SubmitSuccessActivity's btnBot field. The lookup throws if the view is missing or not a Button.
 * unbind nulls the field and throws if it is called again.
 */
package com.example.weimiao.navy.task;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class SubmitSuccessActivity_ViewBinding implements Unbinder {
  private SubmitSuccessActivity target;

  public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target, View source) {
    this.target = target;

    target.btnBot = Utils.findRequiredViewAsType(source, R.id.btn_bot, "field 'btnBot'", Button.class);
  }

  @Override
  public void unbind() {
    SubmitSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBot = null;
  }
}
