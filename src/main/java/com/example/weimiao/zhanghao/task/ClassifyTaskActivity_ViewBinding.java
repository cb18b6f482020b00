/*
 * Binds the activity's indicator and vpTask fields to views from its layout and clears them again
 * on unbind. The one-argument constructor looks the views up in the window's decor view.
 */
package com.example.weimiao.zhanghao.task;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassifyTaskActivity_ViewBinding implements Unbinder {
  private ClassifyTaskActivity target;

  public ClassifyTaskActivity_ViewBinding(ClassifyTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassifyTaskActivity_ViewBinding(ClassifyTaskActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the field name in its message when the view is missing or
    // has another type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vpTask = Utils.findRequiredViewAsType(source, R.id.vp_task, "field 'vpTask'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClassifyTaskActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.vpTask = null;
  }
}
