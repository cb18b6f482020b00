/*
 * Binds the three view fields of CashcouponActivity.CashcouponAdapter from a given source view and
 * releases them in unbind. The constructor must run before unbind, and unbind works once, because
 * it clears target before nulling the fields.
 */
package com.example.weimiao.navy.release;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class CashcouponActivity$CashcouponAdapter_ViewBinding implements Unbinder {
  private CashcouponActivity.CashcouponAdapter target;

  public CashcouponActivity$CashcouponAdapter_ViewBinding(CashcouponActivity.CashcouponAdapter target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // naming the field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.imgGou = Utils.findRequiredViewAsType(source, R.id.img_gou, "field 'imgGou'", ImageView.class);
  }

  @Override
  public void unbind() {
    CashcouponActivity.CashcouponAdapter target = this.target;
    // A second unbind finds target already null and fails here instead of touching the adapter
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNumber = null;
    target.imgGou = null;
  }
}
