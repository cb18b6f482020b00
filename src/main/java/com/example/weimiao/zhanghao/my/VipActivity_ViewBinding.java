/*
 * Connects VipActivity's seven view fields to the views with matching ids, and clears them again
 * on unbind.
 */
package com.example.weimiao.zhanghao.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;
import com.google.android.material.appbar.AppBarLayout;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Without an explicit root, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout that drops
    // any of these ids fails here rather than later.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvJinka = Utils.findRequiredViewAsType(source, R.id.tv_jinka, "field 'tvJinka'", TextView.class);
    target.tvHeika = Utils.findRequiredViewAsType(source, R.id.tv_heika, "field 'tvHeika'", TextView.class);
    target.vpVip = Utils.findRequiredViewAsType(source, R.id.vp_vip, "field 'vpVip'", ViewPager.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.vpLevel = Utils.findRequiredViewAsType(source, R.id.vp_level, "field 'vpLevel'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind throws instead of passing silently. The target reference is dropped before
    // the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvJinka = null;
    target.tvHeika = null;
    target.vpVip = null;
    target.ll_title = null;
    target.appbar = null;
    target.vpLevel = null;
  }
}
