/*
 * Binds ExchangeSuccessActivity's tvCommit to the tv_commit view and clears it on unbind. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root.
 */
package com.example.weimiao.zhanghao.hongbao;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class ExchangeSuccessActivity_ViewBinding implements Unbinder {
  private ExchangeSuccessActivity target;

  public ExchangeSuccessActivity_ViewBinding(ExchangeSuccessActivity target) {
    // The decor view is the window's top view, so the whole content layout lies below it.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeSuccessActivity_ViewBinding(ExchangeSuccessActivity target, View source) {
    this.target = target;

    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeSuccessActivity target = this.target;
    // Unbinding twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommit = null;
  }
}
