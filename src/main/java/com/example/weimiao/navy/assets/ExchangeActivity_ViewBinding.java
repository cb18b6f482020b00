/*
 * Wires ExchangeActivity's eight view fields, including the amount field, the button and the
 * deduction label, to views found by id. The search runs under the window decor view or under a
 * given root. Utils.findRequiredViewAsType fails, naming the quoted field, if an id is missing or
 * the view has another type. unbind nulls the target and the same eight fields, and calling it a
 * second time throws IllegalStateException.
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

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // The decor view is used as the root, so the activity's content layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeActivity_ViewBinding(ExchangeActivity target, View source) {
    this.target = target;

    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.tvInsufficient = Utils.findRequiredViewAsType(source, R.id.tv_insufficient, "field 'tvInsufficient'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", Button.class);
    target.tv_cash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tv_cash'", TextView.class);
    // tv_kouchu is the label where setUi writes the amount to be deducted.
    target.tv_kouchu = Utils.findRequiredViewAsType(source, R.id.tv_kouchu, "field 'tv_kouchu'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    // The null check on target makes repeated unbind calls fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNumber = null;
    target.etAccount = null;
    target.tvInsufficient = null;
    target.tvProfit = null;
    target.tvAll = null;
    target.bt = null;
    target.tv_cash = null;
    target.tv_kouchu = null;
  }
}
