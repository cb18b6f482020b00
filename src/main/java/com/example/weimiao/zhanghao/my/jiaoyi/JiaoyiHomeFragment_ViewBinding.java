/*
 * Binds the five views JiaoyiHomeFragment needs, a ViewPager, two TextViews and two ImageViews,
 * from a given root view onto its fields, and clears them again in unbind. The constructor needs
 * an inflated root that holds every id. unbind may run only once.
 */
package com.example.weimiao.zhanghao.my.jiaoyi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class JiaoyiHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as already
   * released.
   */
  private JiaoyiHomeFragment target;

  public JiaoyiHomeFragment_ViewBinding(JiaoyiHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view is not of the given class, so a layout mismatch fails at bind time.
    target.vpDynamic = Utils.findRequiredViewAsType(source, R.id.vp_dynamic, "field 'vpDynamic'", ViewPager.class);
    target.tvXianshang = Utils.findRequiredViewAsType(source, R.id.tv_xianshang, "field 'tvXianshang'", TextView.class);
    target.tvXianxia = Utils.findRequiredViewAsType(source, R.id.tv_xianxia, "field 'tvXianxia'", TextView.class);
    target.imgOrder = Utils.findRequiredViewAsType(source, R.id.img_order, "field 'imgOrder'", ImageView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    JiaoyiHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpDynamic = null;
    target.tvXianshang = null;
    target.tvXianxia = null;
    target.imgOrder = null;
    target.imgBg = null;
  }
}
