/*
 * Finds the progress circle and the status icon of the web task screen under a root view and
 * stores them in WebTaskActivity's fields. The one-argument constructor uses the window's decor
 * view as the root. unbind nulls both fields and may run only once.
 */
package com.example.weimiao.navy.task;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widgets.CircleProgressView;
import com.example.weimiao.R;

public class WebTaskActivity_ViewBinding implements Unbinder {
  private WebTaskActivity target;

  public WebTaskActivity_ViewBinding(WebTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both ids must be in the layout with compatible types, or the lookup throws.
   */
  public WebTaskActivity_ViewBinding(WebTaskActivity target, View source) {
    this.target = target;

    target.circle_progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'circle_progress'", CircleProgressView.class);
    target.imgProgress = Utils.findRequiredViewAsType(source, R.id.img_progress, "field 'imgProgress'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before its fields, so a repeated unbind throws IllegalStateException.
    WebTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle_progress = null;
    target.imgProgress = null;
  }
}
