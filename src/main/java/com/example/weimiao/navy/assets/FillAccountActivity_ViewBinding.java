/*
 * Wires FillAccountActivity's account field, name field and button to views found by id, under the
 * window decor view or under a given root. Missing or mistyped views make
 * Utils.findRequiredViewAsType fail with the quoted field name. unbind clears the target and all
 * three fields, and throws IllegalStateException on a repeat call.
 */
package com.example.weimiao.navy.assets;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class FillAccountActivity_ViewBinding implements Unbinder {
  private FillAccountActivity target;

  public FillAccountActivity_ViewBinding(FillAccountActivity target) {
    // The decor view is the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FillAccountActivity_ViewBinding(FillAccountActivity target, View source) {
    this.target = target;

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", Button.class);
  }

  @Override
  public void unbind() {
    FillAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.etAccount = null;
    target.etName = null;
    target.bt = null;
  }
}
