/*
 * Connects ReviseNameActivity's etName to the EditText found by its id and sets it to null in
 * unbind. The one-argument constructor searches the activity's decor view, and unbind works once
 * before throwing IllegalStateException.
 */
package com.example.weimiao.navy.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class ReviseNameActivity_ViewBinding implements Unbinder {
  private ReviseNameActivity target;

  public ReviseNameActivity_ViewBinding(ReviseNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReviseNameActivity_ViewBinding(ReviseNameActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    ReviseNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
  }
}
