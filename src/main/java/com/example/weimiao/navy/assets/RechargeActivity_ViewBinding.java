/*
 * Binds RechargeActivity's annotated view fields to views looked up by id, and clears them again
 * on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. Views must therefore already be inflated when either
 * runs. Every lookup is required, so a missing view or a wrong type fails the binding instead of
 * leaving a field null.
 */
package com.example.weimiao.navy.assets;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it so that a second unbind call throws.
   */
  private RechargeActivity target;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    target.tvDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tvDuihuan'", TextView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.tvXuzhifu = Utils.findRequiredViewAsType(source, R.id.tv_xuzhifu, "field 'tvXuzhifu'", TextView.class);
    target.tvXianjin = Utils.findRequiredViewAsType(source, R.id.tv_xianjin, "field 'tvXianjin'", TextView.class);
    target.rlXianjin = Utils.findRequiredViewAsType(source, R.id.rl_xianjin, "field 'rlXianjin'", RelativeLayout.class);
    target.weichatTx = Utils.findRequiredViewAsType(source, R.id.weichat_tx, "field 'weichatTx'", TextView.class);
    target.weichatRightTx = Utils.findRequiredViewAsType(source, R.id.weichat_right_tx, "field 'weichatRightTx'", TextView.class);
    target.zhifubaoTx = Utils.findRequiredViewAsType(source, R.id.zhifubao_tx, "field 'zhifubaoTx'", TextView.class);
    target.zhifubaoRightTx = Utils.findRequiredViewAsType(source, R.id.zhifubao_right_tx, "field 'zhifubaoRightTx'", TextView.class);
    target.btnUpdata = Utils.findRequiredViewAsType(source, R.id.btn_updata, "field 'btnUpdata'", Button.class);
    target.tv_input_danwei = Utils.findRequiredViewAsType(source, R.id.tv_input_danwei, "field 'tv_input_danwei'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  /**
   * Nulls every bound field so the activity no longer references its views; a repeated call hits
   * the null target and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDuihuan = null;
    target.rcy = null;
    target.etPrice = null;
    target.ll_price = null;
    target.tvXuzhifu = null;
    target.tvXianjin = null;
    target.rlXianjin = null;
    target.weichatTx = null;
    target.weichatRightTx = null;
    target.zhifubaoTx = null;
    target.zhifubaoRightTx = null;
    target.btnUpdata = null;
    target.tv_input_danwei = null;
    target.tv_tips = null;
  }
}
