/*
 * Fills the view fields of a ReleaseDialog and later clears them. A constructor looks up each
 * field's view by id under a source view and assigns it to the dialog. unbind sets every field
 * back to null and can run only once per binding.
 */
package com.example.weimiao.navy.release;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class ReleaseDialog_ViewBinding implements Unbinder {
  private ReleaseDialog target;

  public ReleaseDialog_ViewBinding(ReleaseDialog target) {
    // The dialog window's decor view serves as the lookup root, so the dialog's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseDialog_ViewBinding(ReleaseDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.imgGou = Utils.findRequiredViewAsType(source, R.id.img_gou, "field 'imgGou'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlHongbao = Utils.findRequiredViewAsType(source, R.id.rl_hongbao, "field 'rlHongbao'", RelativeLayout.class);
    target.tvHdCount = Utils.findRequiredViewAsType(source, R.id.tv_hd_count, "field 'tvHdCount'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", Button.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReleaseDialog target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the check above.
    this.target = null;

    target.etInput = null;
    target.rcy = null;
    target.imgGou = null;
    target.tvRight = null;
    target.rlHongbao = null;
    target.tvHdCount = null;
    target.bt = null;
    target.imgClose = null;
  }
}
