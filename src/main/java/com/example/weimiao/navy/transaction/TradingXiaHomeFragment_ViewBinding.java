/*
 * ButterKnife view binding for TradingXiaHomeFragment: the constructor finds the indicator and the
 * list pager under the given root view and stores them in the fragment's fields, throwing if
 * either id is missing or of the wrong type. unbind clears both fields and the target, and throws
 * on a second call.
 */
package com.example.weimiao.navy.transaction;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TradingXiaHomeFragment_ViewBinding implements Unbinder {
  private TradingXiaHomeFragment target;

  @UiThread
  public TradingXiaHomeFragment_ViewBinding(TradingXiaHomeFragment target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vpList = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vpList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingXiaHomeFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.vpList = null;
  }
}
