/*
 * Binds the four row views of MyextensionAdapter by finding each id in the given source view and
 * storing it in the adapter's field, and nulls those fields again in unbind.
 * findRequiredViewAsType throws if an id is absent or its view is not of the stated class.
 */
package com.example.weimiao.navy.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyextensionActivity$MyextensionAdapter_ViewBinding implements Unbinder {
  private MyextensionActivity.MyextensionAdapter target;

  public MyextensionActivity$MyextensionAdapter_ViewBinding(MyextensionActivity.MyextensionAdapter target,
      View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MyextensionActivity.MyextensionAdapter target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvNum = null;
  }
}
