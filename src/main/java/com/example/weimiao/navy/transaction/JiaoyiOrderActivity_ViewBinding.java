/*
 * ButterKnife view binding for JiaoyiOrderActivity: the constructor finds each view by id under
 * the given root and stores it in the activity's fields, and unbind clears them again.
 * Utils.findRequiredViewAsType throws if an id is missing or the view has the wrong type, so the
 * layout must contain all four views. unbind works only once and throws on a second call.
 */
package com.example.weimiao.navy.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class JiaoyiOrderActivity_ViewBinding implements Unbinder {
  private JiaoyiOrderActivity target;

  @UiThread
  public JiaoyiOrderActivity_ViewBinding(JiaoyiOrderActivity target) {
    // The window's decor view is used as the root, so the ids are searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaoyiOrderActivity_ViewBinding(JiaoyiOrderActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvXianshang = Utils.findRequiredViewAsType(source, R.id.tv_xianshang, "field 'tvXianshang'", TextView.class);
    target.tvXianxia = Utils.findRequiredViewAsType(source, R.id.tv_xianxia, "field 'tvXianxia'", TextView.class);
    target.vpDynamic = Utils.findRequiredViewAsType(source, R.id.vp_dynamic, "field 'vpDynamic'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaoyiOrderActivity target = this.target;
    // The target is cleared first, so a second unbind fails fast instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvXianshang = null;
    target.tvXianxia = null;
    target.vpDynamic = null;
  }
}
