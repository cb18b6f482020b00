/*
 * Binds the activity's header, title bar, list and refresh-layout views by id into its fields, and
 * nulls them in unbind. Each view must exist with the stated class, because findRequiredViewAsType
 * throws otherwise. The two constructors differ only in where the views are looked up: in the
 * window's decor view or in a source view supplied by the caller.
 */
package com.example.weimiao.navy.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.core.widget.BaseTitleBar;
import com.example.weimiao.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyextensionActivity_ViewBinding implements Unbinder {
  private MyextensionActivity target;

  public MyextensionActivity_ViewBinding(MyextensionActivity target) {
    // Looks the views up in the whole window, so setContentView must already have run on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public MyextensionActivity_ViewBinding(MyextensionActivity target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", BaseTitleBar.class);
    target.baseList = Utils.findRequiredViewAsType(source, R.id.base_list, "field 'baseList'", RecyclerView.class);
    target.baseSmart = Utils.findRequiredViewAsType(source, R.id.base_smart, "field 'baseSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyextensionActivity target = this.target;
    // The target is cleared before its fields, and a repeated unbind throws instead of touching an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvId = null;
    target.tvPhone = null;
    target.titlebar = null;
    target.baseList = null;
    target.baseSmart = null;
  }
}
