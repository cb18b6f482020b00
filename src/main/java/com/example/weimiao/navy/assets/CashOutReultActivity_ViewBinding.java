/*
 * Wires CashOutReultActivity's view fields to views found by id. The one-argument constructor
 * searches the activity's window decor view, and the two-argument one searches any given root.
 * Utils.findRequiredViewAsType fails, naming the quoted field, when an id is missing or the view
 * has another type. unbind nulls the target and all six fields the constructor set, and a second
 * call throws IllegalStateException.
 */
package com.example.weimiao.navy.assets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class CashOutReultActivity_ViewBinding implements Unbinder {
  private CashOutReultActivity target;

  public CashOutReultActivity_ViewBinding(CashOutReultActivity target) {
    // Because the decor view is the search root, the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CashOutReultActivity_ViewBinding(CashOutReultActivity target, View source) {
    this.target = target;

    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCashAmount = Utils.findRequiredViewAsType(source, R.id.tv_cash_amount, "field 'tvCashAmount'", TextView.class);
    target.tvCashNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'tvCashNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_shoux maps to the tv_shoux_right id, which is the row the activity fills with the fee.
    target.tv_shoux = Utils.findRequiredViewAsType(source, R.id.tv_shoux_right, "field 'tv_shoux'", TextView.class);
  }

  @Override
  public void unbind() {
    CashOutReultActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind finds null here and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.tvStatus = null;
    target.tvCashAmount = null;
    target.tvCashNum = null;
    target.tvTime = null;
    target.tv_shoux=null;
  }
}
