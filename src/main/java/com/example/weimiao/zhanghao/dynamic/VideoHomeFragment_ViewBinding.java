/*
 * Connects VideoHomeFragment's indicator and vpDynamic fields to views found under a given root
 * view, and clears them again on unbind. The binding keeps the fragment as its target until
 * unbind, which may run only once.
 */
package com.example.weimiao.zhanghao.dynamic;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoHomeFragment_ViewBinding implements Unbinder {
  private VideoHomeFragment target;

  public VideoHomeFragment_ViewBinding(VideoHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view is of another type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vpDynamic = Utils.findRequiredViewAsType(source, R.id.vp_dynamic, "field 'vpDynamic'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VideoHomeFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.vpDynamic = null;
  }
}
