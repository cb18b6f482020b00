/*
 * Binds the five row views of MygiftAdapter from a source row view: cover image, count, name, time
 * and the tv_jd_num text. unbind nulls the same fields. Each id must exist with the stated class,
 * because findRequiredViewAsType throws otherwise.
 */
package com.example.weimiao.navy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class MygiftActivity$MygiftAdapter_ViewBinding implements Unbinder {
  private MygiftActivity.MygiftAdapter target;

  public MygiftActivity$MygiftAdapter_ViewBinding(MygiftActivity.MygiftAdapter target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvJdNum = Utils.findRequiredViewAsType(source, R.id.tv_jd_num, "field 'tvJdNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MygiftActivity.MygiftAdapter target = this.target;
    // Only the first unbind proceeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvJdNum = null;
  }
}
