/*
 * Wires CashchongzhiActivity's six view fields to views found by id, either under the window decor
 * view or under a given root. Utils.findRequiredViewAsType fails, naming the quoted field, when an
 * id is absent or the view has the wrong type. unbind nulls the target and every bound field, and
 * calling it twice throws IllegalStateException.
 */
package com.example.weimiao.navy.assets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class CashchongzhiActivity_ViewBinding implements Unbinder {
  private CashchongzhiActivity target;

  public CashchongzhiActivity_ViewBinding(CashchongzhiActivity target) {
    // The decor view is the root here, so setContentView must have happened first.
    this(target, target.getWindow().getDecorView());
  }

  public CashchongzhiActivity_ViewBinding(CashchongzhiActivity target, View source) {
    this.target = target;

    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCashAmount = Utils.findRequiredViewAsType(source, R.id.tv_cash_amount, "field 'tvCashAmount'", TextView.class);
    target.tvCashNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'tvCashNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The fee field is bound to the tv_shoux_right id, which the activity uses for the yuan
    // amount.
    target.tv_shoux = Utils.findRequiredViewAsType(source, R.id.tv_shoux_right, "field 'tv_shoux'", TextView.class);
  }

  @Override
  public void unbind() {
    CashchongzhiActivity target = this.target;
    // The target is nulled before the fields, so a second unbind is caught here.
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
