/*
 * Attaches the four views of a VIP plan card (name, price, old price, background) to the card
 * adapter's fields, and clears them on unbind.
 */
package com.example.weimiao.navy.vip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class VipBuyActivity$VipBuyAdapter_ViewBinding implements Unbinder {
  private VipBuyActivity.VipBuyAdapter target;

  public VipBuyActivity$VipBuyAdapter_ViewBinding(VipBuyActivity.VipBuyAdapter target,
      View source) {
    this.target = target;

    // Each id must exist under source with the stated class, or the lookup throws an exception
    // naming the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VipBuyActivity.VipBuyAdapter target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.rl_bg = null;
  }
}
