/*
 * Attaches the five views of the VIP purchase screen to the activity's fields and clears them on
 * unbind. The one-argument constructor binds against the activity window's decor view, and the
 * two-argument one against any given root.
 */
package com.example.weimiao.navy.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class VipBuyActivity_ViewBinding implements Unbinder {
  private VipBuyActivity target;

  public VipBuyActivity_ViewBinding(VipBuyActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found under it; the content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VipBuyActivity_ViewBinding(VipBuyActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated class; otherwise it throws an
    // exception naming the field.
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.imgCash = Utils.findRequiredViewAsType(source, R.id.img_cash, "field 'imgCash'", ImageView.class);
    target.imgZhifubao = Utils.findRequiredViewAsType(source, R.id.img_zhifubao, "field 'imgZhifubao'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    VipBuyActivity target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.imgCash = null;
    target.imgZhifubao = null;
    target.tvPrice = null;
    target.tvBuy = null;
  }
}
