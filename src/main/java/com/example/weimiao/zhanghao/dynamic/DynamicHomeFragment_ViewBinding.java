/*
 * Connects the indicator and pager fields of a DynamicHomeFragment to views found by id under a
 * source view. unbind clears them again. The target is kept only until unbind, so the pair must
 * run in order, and unbind may run only once.
 */
package com.example.weimiao.zhanghao.dynamic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DynamicHomeFragment_ViewBinding implements Unbinder {
  private DynamicHomeFragment target;

  @UiThread
  public DynamicHomeFragment_ViewBinding(DynamicHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted name is
    // used in that error message.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vpDynamic = Utils.findRequiredViewAsType(source, R.id.vp_dynamic, "field 'vpDynamic'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicHomeFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.vpDynamic = null;
  }
}
