/*
 * Binds the fragment's banner, skip label and root layout fields to views found by id in the
 * inflated layout, and clears them again on unbind. Each required lookup fails with the field's
 * name if its view id is absent.
 */
package com.example.weimiao.zhanghao.launch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;
import com.zhpan.bannerview.BannerViewPager;

public class ADFragment_ViewBinding implements Unbinder {
  private ADFragment target;

  public ADFragment_ViewBinding(ADFragment target, View source) {
    this.target = target;

    target.guideBanner = Utils.findRequiredViewAsType(source, R.id.launcher_guide_banner, "field 'guideBanner'", BannerViewPager.class);
    target.guideText = Utils.findRequiredViewAsType(source, R.id.launcher_guide_text, "field 'guideText'", TextView.class);
    target.fl_main = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'fl_main'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ADFragment target = this.target;
    // A second unbind call throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideBanner = null;
    target.guideText = null;
    target.fl_main = null;
  }
}
