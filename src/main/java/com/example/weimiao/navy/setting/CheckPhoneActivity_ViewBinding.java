/*
 * Connects CheckPhoneActivity's view fields to its layout and sends clicks on the Next button and
 * the code label to onClickView. The constructor finds each view, casting it where needed, and
 * keeps the two clickable ones in private fields. unbind uses those fields to detach the listeners
 * and nulls every bound field of the activity. It throws if called twice.
 */
package com.example.weimiao.navy.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class CheckPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind; a null value means the bindings were already released.
   */
  private CheckPhoneActivity target;

  /**
   * Kept only so unbind can remove the btn_next listener; the next field holds tv_code for the
   * same reason.
   */
  private View view7f080091;

  private View view7f0803b2;

  public CheckPhoneActivity_ViewBinding(CheckPhoneActivity target) {
    // Looks views up from the window's decor view, so each id must be in the activity layout or
    // construction throws.
    this(target, target.getWindow().getDecorView());
  }

  public CheckPhoneActivity_ViewBinding(final CheckPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // No cast is needed because the field is a plain View; only its background color is changed.
    target.view_line_et = Utils.findRequiredView(source, R.id.view_line_et, "field 'view_line_et'");
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickView'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f080091 = view;
    // Drops rapid repeat clicks and passes the view on so onClickView can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClickView'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view7f0803b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.view_line_et = null;
    target.btnNext = null;
    target.tvCode = null;

    // Detaching the listeners releases the anonymous classes that hold target.
    view7f080091.setOnClickListener(null);
    view7f080091 = null;
    view7f0803b2.setOnClickListener(null);
    view7f0803b2 = null;
  }
}
