/*
 * Finds each profile view of a UserInfoActivity inside a source view and stores it in the matching
 * activity field, and unbind later nulls those fields. The one-argument constructor searches the
 * activity's window decor view, so it must run after the content view is set. Each lookup throws
 * if the id is absent or the view has another type, and a second unbind call throws.
 */
package com.example.weimiao.navy.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", RoundedImageView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", TextView.class);
    target.sexTx = Utils.findRequiredViewAsType(source, R.id.sex_tx, "field 'sexTx'", TextView.class);
    target.signTx = Utils.findRequiredViewAsType(source, R.id.sign_tx, "field 'signTx'", TextView.class);
    target.signLl = Utils.findRequiredViewAsType(source, R.id.sign_ll, "field 'signLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Clearing target right after this check is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nameEt = null;
    target.sexTx = null;
    target.signTx = null;
    target.signLl = null;
  }
}
