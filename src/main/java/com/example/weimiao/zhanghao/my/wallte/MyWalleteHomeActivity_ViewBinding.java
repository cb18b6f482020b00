/*
 * Binds MyWalleteHomeActivity's four annotated fields to views by id and attaches click listeners
 * to the three card containers that forward to onViewClicked. unbind clears the fields and
 * detaches the listeners.
 */
package com.example.weimiao.zhanghao.my.wallte;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.weimiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWalleteHomeActivity_ViewBinding implements Unbinder {
  private MyWalleteHomeActivity target;

  /**
   * The card views are kept so unbind can remove their listeners.
   */
  private View view7f080118;

  private View view7f080114;

  private View view7f080111;

  public MyWalleteHomeActivity_ViewBinding(MyWalleteHomeActivity target) {
    // Looks the views up anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalleteHomeActivity_ViewBinding(final MyWalleteHomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type; the quoted text
    // names the field in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvJingdouNum = Utils.findRequiredViewAsType(source, R.id.tv_jingdou_num, "field 'tvJingdouNum'", TextView.class);
    target.tvFenhonguNum = Utils.findRequiredViewAsType(source, R.id.tv_fenhongu_num, "field 'tvFenhonguNum'", TextView.class);
    target.tvCashNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'tvCashNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_jingdou, "method 'onViewClicked'");
    view7f080118 = view;
    // The debouncing listener drops repeated taps that arrive before it re-enables itself, so a
    // quick double tap opens the detail screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_fenhongu, "method 'onViewClicked'");
    view7f080114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_cash, "method 'onViewClicked'");
    view7f080111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalleteHomeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.tvJingdouNum = null;
    target.tvFenhonguNum = null;
    target.tvCashNum = null;

    // Clearing the listeners stops the views from holding on to the activity.
    view7f080118.setOnClickListener(null);
    view7f080118 = null;
    view7f080114.setOnClickListener(null);
    view7f080114 = null;
    view7f080111.setOnClickListener(null);
    view7f080111 = null;
  }
}
