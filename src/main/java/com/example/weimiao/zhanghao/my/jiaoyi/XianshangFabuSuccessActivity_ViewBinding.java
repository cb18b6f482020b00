/*
 * Looks up tvHint and tvCommit in XianshangFabuSuccessActivity's view tree and assigns them.
 * unbind nulls both and fails if called a second time.
 */
package com.example.weimiao.zhanghao.my.jiaoyi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class XianshangFabuSuccessActivity_ViewBinding implements Unbinder {
  private XianshangFabuSuccessActivity target;

  public XianshangFabuSuccessActivity_ViewBinding(XianshangFabuSuccessActivity target) {
    // Uses the decor view, so lookups search the whole window once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public XianshangFabuSuccessActivity_ViewBinding(XianshangFabuSuccessActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws IllegalStateException naming the
    // field.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    XianshangFabuSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.tvCommit = null;
  }
}
