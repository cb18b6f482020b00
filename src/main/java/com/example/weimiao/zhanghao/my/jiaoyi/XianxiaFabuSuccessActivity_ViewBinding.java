/*
 * Finds the activity's four text views by id and assigns them to its fields, then clears those
 * fields again on unbind. The constructors bind once, and unbind may run only once after that.
 */
package com.example.weimiao.zhanghao.my.jiaoyi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class XianxiaFabuSuccessActivity_ViewBinding implements Unbinder {
  private XianxiaFabuSuccessActivity target;

  public XianxiaFabuSuccessActivity_ViewBinding(XianxiaFabuSuccessActivity target) {
    // With no source given, lookups start from the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XianxiaFabuSuccessActivity_ViewBinding(XianxiaFabuSuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent or the view is not a TextView, rather
    // than leaving a null field.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLookInfo = Utils.findRequiredViewAsType(source, R.id.tv_look_info, "field 'tvLookInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    XianxiaFabuSuccessActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.tvCommit = null;
    target.tvTime = null;
    target.tvLookInfo = null;
  }
}
