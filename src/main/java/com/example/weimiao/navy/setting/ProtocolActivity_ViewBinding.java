/*
 * Connects ProtocolActivity's web field to the WebView found by its id and sets it to null in
 * unbind. The one-argument constructor searches the activity's decor view, and a second unbind
 * throws IllegalStateException.
 */
package com.example.weimiao.navy.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;
import com.tencent.smtt.sdk.WebView;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
