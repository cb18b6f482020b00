/*
 * Binds WithdrawActivity's @BindView fields to views found by id, and clears them again in unbind.
 * The one-argument constructor searches the activity window's decor view, while the two-argument
 * one accepts any root view. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType,
 * which fails when the view is absent or of the wrong type, and the quoted field name labels that
 * error.
 */
package com.example.weimiao.navy.assets;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the activity; it is set to null by the first unbind.
   */
  private WithdrawActivity target;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    // Each lookup assigns straight into the activity's package-visible fields, so those fields
    // cannot be private.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvRoughFee = Utils.findRequiredViewAsType(source, R.id.tv_rough_fee, "field 'tvRoughFee'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", Button.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvInsufficient = Utils.findRequiredViewAsType(source, R.id.tv_insufficient, "field 'tvInsufficient'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.rlYuan = Utils.findRequiredViewAsType(source, R.id.rl_yuan, "field 'rlYuan'", RelativeLayout.class);
    target.tv_top_info = Utils.findRequiredViewAsType(source, R.id.tv_top_info, "field 'tv_top_info'", TextView.class);
    target.tv_top_right = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.tvNumber = null;
    target.rlNumber = null;
    target.etAccount = null;
    target.tvProfit = null;
    target.tvAll = null;
    target.tvRoughFee = null;
    target.bt = null;
    target.tvTips = null;
    target.tvInsufficient = null;
    target.tv_status = null;
    target.tvYuan = null;
    target.rlYuan = null;
    target.tv_top_info = null;
    target.tv_top_right = null;
  }
}
