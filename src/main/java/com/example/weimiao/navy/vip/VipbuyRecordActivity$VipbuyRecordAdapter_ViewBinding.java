/*
 * Binds the seven text views of one buy-record row into the adapter's fields when constructed, and
 * clears them again on unbind. The constructor looks up each view by id inside the given source
 * view. unbind nulls the same fields and refuses a second call.
 */
package com.example.weimiao.navy.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class VipbuyRecordActivity$VipbuyRecordAdapter_ViewBinding implements Unbinder {
  private VipbuyRecordActivity.VipbuyRecordAdapter target;

  public VipbuyRecordActivity$VipbuyRecordAdapter_ViewBinding(
      VipbuyRecordActivity.VipbuyRecordAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvShichang = Utils.findRequiredViewAsType(source, R.id.tv_shichang, "field 'tvShichang'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvYouxiaoshijian = Utils.findRequiredViewAsType(source, R.id.tv_youxiaoshijian, "field 'tvYouxiaoshijian'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    VipbuyRecordActivity.VipbuyRecordAdapter target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvStatus = null;
    target.tvPrice = null;
    target.tvShichang = null;
    target.tvTime = null;
    target.tvYouxiaoshijian = null;
    target.tvPayStatus = null;
  }
}
