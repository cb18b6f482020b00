/*
 * ButterKnife view binding whose target is the TradingOrderAdaper itself rather than a view
 * holder: the constructor finds eleven views of an order row under the given source and stores
 * them in the adapter's fields, which converts then writes through. Each lookup throws if its id
 * is missing from the row or the view has the wrong type. The fields point at the row passed in as
 * source until the next binding replaces them or unbind sets them to null. unbind works only once
 * and throws on a second call.
 */
package com.example.weimiao.navy.transaction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class TradingShangListFragment$TradingOrderAdaper_ViewBinding implements Unbinder {
  private TradingShangListFragment.TradingOrderAdaper target;

  @UiThread
  public TradingShangListFragment$TradingOrderAdaper_ViewBinding(TradingShangListFragment.TradingOrderAdaper target,
      View source) {
    // The adapter is kept so unbind knows whose fields to clear.
    this.target = target;

    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    target.tvTopTime = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tvTopTime'", TextView.class);
    target.tvTopStatus = Utils.findRequiredViewAsType(source, R.id.tv_top_status, "field 'tvTopStatus'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTimeName = Utils.findRequiredViewAsType(source, R.id.tv_time_name, "field 'tvTimeName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llBot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
    // tv_all holds the row's total, which converts fills in.
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingShangListFragment.TradingOrderAdaper target = this.target;
    // Clearing the target before the fields means a repeated unbind throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopLeft = null;
    target.tvTopTime = null;
    target.tvTopStatus = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.tvTimeName = null;
    target.tvTime = null;
    target.tvNum = null;
    target.llBot = null;
    target.tv_all = null;
  }
}
