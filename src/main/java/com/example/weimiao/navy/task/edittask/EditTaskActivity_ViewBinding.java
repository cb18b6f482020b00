/*
 * Binds the activity's vp field to R.id.vp as a CustomViewPager and clears it in unbind; the
 * one-argument constructor searches the window's decor view.
 */
package com.example.weimiao.navy.task.edittask;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class EditTaskActivity_ViewBinding implements Unbinder {
  private EditTaskActivity target;

  public EditTaskActivity_ViewBinding(EditTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditTaskActivity_ViewBinding(EditTaskActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    EditTaskActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
  }
}
