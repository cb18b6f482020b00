/*
 * Connects AccountsActivity's view fields to its layout and sends clicks on the bind-phone row and
 * the two password entries to onClickView. The constructor looks up and casts each view and keeps
 * the three clickable ones in private fields. unbind uses those fields to remove the listeners and
 * nulls the activity's fields, and can only run once.
 */
package com.example.weimiao.navy.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class AccountsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, so a second unbind finds null and throws.
   */
  private AccountsActivity target;

  /**
   * Kept only so unbind can detach the rl_bind_phone listener; the next two fields do the same for
   * ll_login and ll_pay_pw.
   */
  private View view7f080251;

  private View view7f0801b8;

  private View view7f0801b9;

  public AccountsActivity_ViewBinding(AccountsActivity target) {
    // The decor view is the lookup root, so each id below must be in the activity's layout or
    // construction fails.
    this(target, target.getWindow().getDecorView());
  }

  public AccountsActivity_ViewBinding(final AccountsActivity target, View source) {
    this.target = target;

    View view;
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bind_phone, "field 'rlBindPhone' and method 'onClickView'");
    target.rlBindPhone = Utils.castView(view, R.id.rl_bind_phone, "field 'rlBindPhone'", RelativeLayout.class);
    view7f080251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onClickView'");
    // ll_login is cast to TextView here, so the layout element must be a TextView or a subclass,
    // or the cast check throws.
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", TextView.class);
    view7f0801b8 = view;
    // Filters rapid repeat taps, then passes the view on so onClickView can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_pw, "field 'llPayPw' and method 'onClickView'");
    target.llPayPw = Utils.castView(view, R.id.ll_pay_pw, "field 'llPayPw'", TextView.class);
    view7f0801b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvPhone = null;
    target.rlBindPhone = null;
    target.llLogin = null;
    target.llPayPw = null;

    // Removing the listeners drops the anonymous classes that capture target.
    view7f080251.setOnClickListener(null);
    view7f080251 = null;
    view7f0801b8.setOnClickListener(null);
    view7f0801b8 = null;
    view7f0801b9.setOnClickListener(null);
    view7f0801b9 = null;
  }
}
