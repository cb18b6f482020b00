/*
 * Assigns JiaoYiFragment's viewpager and indicator from the inflated layout, throwing if either id
 * is absent or of another type, and nulls both again in unbind; a second unbind call throws
 * IllegalStateException.
 */
package com.example.weimiao.zhanghao.my.jiaoyi;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JiaoYiFragment_ViewBinding implements Unbinder {
  private JiaoYiFragment target;

  @UiThread
  public JiaoYiFragment_ViewBinding(JiaoYiFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    JiaoYiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the null check above catch a repeated unbind.
    this.target = null;

    target.viewpager = null;
    target.indicator = null;
  }
}
