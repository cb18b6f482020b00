/*
 * Attaches the sixteen row views of the trade-order adapter to its fields and later detaches them.
 * The constructor looks up each view by id under the given root and stores it straight into the
 * adapter's package-visible fields. unbind clears those fields again, after which the binding
 * cannot be used a second time because its target is gone.
 */
package com.example.weimiao.navy.transaction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class TradingXiaListFragment$TradingOrderAdaper_ViewBinding implements Unbinder {
  /**
   * Adapter whose fields are filled; it becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private TradingXiaListFragment.TradingOrderAdaper target;

  /**
   * Precondition: source must contain every listed id. Each lookup is the required kind, so it
   * fails with an exception naming the field (the quoted string) when the view is missing or is
   * not of the stated class.
   */
  public TradingXiaListFragment$TradingOrderAdaper_ViewBinding(
      TradingXiaListFragment.TradingOrderAdaper target, View source) {
    this.target = target;

    // Ids and classes must match the item layout, and converts reads these fields directly, so
    // binding has to happen before a row is converted.
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    target.tvTopTime = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tvTopTime'", TextView.class);
    target.tvTopStatus = Utils.findRequiredViewAsType(source, R.id.tv_top_status, "field 'tvTopStatus'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTimeName = Utils.findRequiredViewAsType(source, R.id.tv_time_name, "field 'tvTimeName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llBot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvShengsu = Utils.findRequiredViewAsType(source, R.id.tv_shengsu, "field 'tvShengsu'", TextView.class);
    target.tvChakan = Utils.findRequiredViewAsType(source, R.id.tv_chakan, "field 'tvChakan'", TextView.class);
    target.tvShangchuan = Utils.findRequiredViewAsType(source, R.id.tv_shangchuan, "field 'tvShangchuan'", TextView.class);
    target.llChakanShangchuang = Utils.findRequiredViewAsType(source, R.id.ll_chakan_shangchuang, "field 'llChakanShangchuang'", LinearLayout.class);
    target.tvDengdaishangchuan = Utils.findRequiredViewAsType(source, R.id.tv_dengdaishangchuan, "field 'tvDengdaishangchuan'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
  }

  @Override
  public void unbind() {
    TradingXiaListFragment.TradingOrderAdaper target = this.target;
    // Calling unbind twice throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the adapter's references to the row's views.
    target.tvTopLeft = null;
    target.tvTopTime = null;
    target.tvTopStatus = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvTimeName = null;
    target.tvTime = null;
    target.tvNum = null;
    target.llBot = null;
    target.tvInfo = null;
    target.tvShengsu = null;
    target.tvChakan = null;
    target.tvShangchuan = null;
    target.llChakanShangchuang = null;
    target.tvDengdaishangchuan = null;
    target.tv_all = null;
  }
}
