package com.example.weimiao.navy.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.weimiao.R;

/**
 * Butter Knife binding for MessageCenterActivity. It looks up every annotated view and wires the
 * three click targets to onViewClicked.
 */
public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  /**
   * Held so unbind can remove this view's click listener.
   */
  private View view7f080216;

  private View view7f080217;

  private View view7f0802bf;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // With only the activity given, the lookup root is its window decor view, so binding must
    // happen after the content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message. A layout change therefore fails at bind time.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    target.flOrder = Utils.findRequiredViewAsType(source, R.id.fl_order, "field 'flOrder'", FrameLayout.class);
    target.flSystem = Utils.findRequiredViewAsType(source, R.id.fl_system, "field 'flSystem'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.order_click, "field 'orderClick' and method 'onViewClicked'");
    target.orderClick = Utils.castView(view, R.id.order_click, "field 'orderClick'", FrameLayout.class);
    view7f080216 = view;
    // Repeat taps within the same frame are dropped before onViewClicked is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flJiaoyi = Utils.findRequiredViewAsType(source, R.id.fl_jiaoyi, "field 'flJiaoyi'", FrameLayout.class);
    target.tvJiaoyi = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyi, "field 'tvJiaoyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_jiaoyi, "field 'orderJiaoyi' and method 'onViewClicked'");
    target.orderJiaoyi = Utils.castView(view, R.id.order_jiaoyi, "field 'orderJiaoyi'", FrameLayout.class);
    view7f080217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_click, "field 'systemClick' and method 'onViewClicked'");
    target.systemClick = Utils.castView(view, R.id.system_click, "field 'systemClick'", FrameLayout.class);
    view7f0802bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.tvSystem = null;
    target.flOrder = null;
    target.flSystem = null;
    target.orderClick = null;
    target.flJiaoyi = null;
    target.tvJiaoyi = null;
    target.orderJiaoyi = null;
    target.systemClick = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f080216.setOnClickListener(null);
    view7f080216 = null;
    view7f080217.setOnClickListener(null);
    view7f080217 = null;
    view7f0802bf.setOnClickListener(null);
    view7f0802bf = null;
  }
}
