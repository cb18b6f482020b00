/*
 * Fills MyReceiveActivity's indicator and vpList fields with views looked up by id, and clears
 * them again on unbind.
 */
package com.example.weimiao.zhanghao.task.mytask;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyReceiveActivity_ViewBinding implements Unbinder {
  private MyReceiveActivity target;

  public MyReceiveActivity_ViewBinding(MyReceiveActivity target) {
    // With no explicit root, the lookup runs under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyReceiveActivity_ViewBinding(MyReceiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another view type, so the layout
    // must contain both views.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vpList = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vpList'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyReceiveActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.vpList = null;
  }
}
