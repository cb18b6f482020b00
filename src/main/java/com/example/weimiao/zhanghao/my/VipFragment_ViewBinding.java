/*
 * Connects VipFragment's twelve view fields to the views with matching ids in the given root.
 * unbind nulls them all, so the fragment holds no views once its layout is gone.
 */
package com.example.weimiao.zhanghao.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.common.widgets.NoScrollGridView;
import com.example.weimiao.R;

public class VipFragment_ViewBinding implements Unbinder {
  private VipFragment target;

  @UiThread
  public VipFragment_ViewBinding(VipFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the searched layout or the view has another
    // type, so that layout must contain all twelve ids.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tvVipStatus'", TextView.class);
    target.gdItem = Utils.findRequiredViewAsType(source, R.id.gd_item, "field 'gdItem'", NoScrollGridView.class);
    target.llJingka = Utils.findRequiredViewAsType(source, R.id.ll_jingka, "field 'llJingka'", LinearLayout.class);
    target.tvHintHeika = Utils.findRequiredViewAsType(source, R.id.tv_hint_heika, "field 'tvHintHeika'", TextView.class);
    target.llHeika = Utils.findRequiredViewAsType(source, R.id.ll_heika, "field 'llHeika'", LinearLayout.class);
    target.tvJinkaOld = Utils.findRequiredViewAsType(source, R.id.tv_jinka_old, "field 'tvJinkaOld'", TextView.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
    target.tvPriceHeika = Utils.findRequiredViewAsType(source, R.id.tv_price_heika, "field 'tvPriceHeika'", TextView.class);
    target.tvHeikaYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_heika_yuanjia, "field 'tvHeikaYuanjia'", TextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
  }

  @Override
  public void unbind() {
    VipFragment target = this.target;
    // Unbinding twice throws. The target is dropped first, and then each field is nulled so the
    // views can be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.tvPrice = null;
    target.tvVipStatus = null;
    target.gdItem = null;
    target.llJingka = null;
    target.tvHintHeika = null;
    target.llHeika = null;
    target.tvJinkaOld = null;
    target.tvStatus1 = null;
    target.tvPriceHeika = null;
    target.tvHeikaYuanjia = null;
    target.tvStatus2 = null;
  }
}
