/*
 * Connects AboutImeetActivity's view fields to views in its layout and sends clicks on the
 * version, feedback, agreement and contact rows to onViewClicked. The constructor does every
 * lookup and keeps the four clickable rows in private fields. unbind later uses those fields to
 * detach the listeners, clears the activity's fields, and works only once.
 */
package com.example.weimiao.navy.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.weimiao.R;
import com.tencent.smtt.sdk.WebView;

public class AboutImeetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a null here marks the bindings as released.
   */
  private AboutImeetActivity target;

  /**
   * Kept only so unbind can remove the rl_version listener; the other three view fields hold
   * rl_feedback, rl_xieyi and rl_lianxi for the same reason.
   */
  private View view7f080260;

  private View view7f080254;

  private View view7f080262;

  private View view7f08025a;

  public AboutImeetActivity_ViewBinding(AboutImeetActivity target) {
    // Uses the window's decor view as the root, so the WebView and each row id must be in the
    // inflated layout or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public AboutImeetActivity_ViewBinding(final AboutImeetActivity target, View source) {
    this.target = target;

    View view;
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", WebView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // Fetched as a plain View so the same reference can be cast into rlVersion and also get the
    // click listener.
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onViewClicked'");
    target.rlVersion = Utils.castView(view, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    view7f080260 = view;
    // The debouncing listener drops rapid repeat taps and passes the tapped view on, so
    // onViewClicked can tell the four rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    view7f080254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xieyi, "field 'rlXieyi' and method 'onViewClicked'");
    target.rlXieyi = Utils.castView(view, R.id.rl_xieyi, "field 'rlXieyi'", RelativeLayout.class);
    view7f080262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lianxi, "field 'rlLianxi' and method 'onViewClicked'");
    target.rlLianxi = Utils.castView(view, R.id.rl_lianxi, "field 'rlLianxi'", RelativeLayout.class);
    view7f08025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutImeetActivity target = this.target;
    // Reached when unbind runs a second time, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAbout = null;
    target.tvVersion = null;
    target.rlVersion = null;
    target.rlFeedback = null;
    target.rlXieyi = null;
    target.rlLianxi = null;

    // Detaching each listener drops the anonymous class holding target, so the rows stop
    // referencing the activity.
    view7f080260.setOnClickListener(null);
    view7f080260 = null;
    view7f080254.setOnClickListener(null);
    view7f080254 = null;
    view7f080262.setOnClickListener(null);
    view7f080262 = null;
    view7f08025a.setOnClickListener(null);
    view7f08025a = null;
  }
}
