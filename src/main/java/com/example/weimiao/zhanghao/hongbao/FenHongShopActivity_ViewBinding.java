/*
 * Assigns FenHongShopActivity's indicator and vpList from the views with ids indicator and
 * vp_list, found under the window's decor view or a given root, and nulls them on unbind. Each
 * lookup throws when the id is missing or the view has the wrong type, and unbind may run only
 * once.
 */
package com.example.weimiao.zhanghao.hongbao;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FenHongShopActivity_ViewBinding implements Unbinder {
  private FenHongShopActivity target;

  public FenHongShopActivity_ViewBinding(FenHongShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FenHongShopActivity_ViewBinding(FenHongShopActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vpList = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vpList'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FenHongShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above instead
    // of touching the activity again.
    this.target = null;

    target.indicator = null;
    target.vpList = null;
  }
}
