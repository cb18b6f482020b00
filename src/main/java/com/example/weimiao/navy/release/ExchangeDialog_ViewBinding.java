/*
 * Assigns ExchangeDialog's twelve annotated view fields by looking up their ids in a source view,
 * and clears them again in unbind. The one-argument constructor uses the dialog window's decor
 * view as the source, so the dialog's content must already be set for the lookups to succeed. Each
 * lookup throws if its id is missing or the view has the wrong type, naming the field in the
 * message.
 */
package com.example.weimiao.navy.release;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class ExchangeDialog_ViewBinding implements Unbinder {
  private ExchangeDialog target;

  public ExchangeDialog_ViewBinding(ExchangeDialog target) {
    // The decor view holds the whole dialog content, so every id is searched across the full
    // dialog.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeDialog_ViewBinding(ExchangeDialog target, View source) {
    this.target = target;

    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgGou = Utils.findRequiredViewAsType(source, R.id.img_gou, "field 'imgGou'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlHongbao = Utils.findRequiredViewAsType(source, R.id.rl_hongbao, "field 'rlHongbao'", RelativeLayout.class);
    target.tvFenhong = Utils.findRequiredViewAsType(source, R.id.tv_fenhong, "field 'tvFenhong'", TextView.class);
    target.imgGou2 = Utils.findRequiredViewAsType(source, R.id.img_gou2, "field 'imgGou2'", ImageView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.tvGongxian = Utils.findRequiredViewAsType(source, R.id.tv_gongxian, "field 'tvGongxian'", TextView.class);
    target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", Button.class);
    target.rl_gongxian = Utils.findRequiredViewAsType(source, R.id.rl_gongxian, "field 'rl_gongxian'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw IllegalStateException instead of touching
    // a released dialog.
    this.target = null;

    // Nulling each field lets the dialog drop its view references after unbinding; the fields must
    // not be read afterwards.
    target.imgClose = null;
    target.tvTitle = null;
    target.imgGou = null;
    target.tvRight = null;
    target.rlHongbao = null;
    target.tvFenhong = null;
    target.imgGou2 = null;
    target.tvRight2 = null;
    target.tvGongxian = null;
    target.tvHeji = null;
    target.bt = null;
    target.rl_gongxian = null;
  }
}
