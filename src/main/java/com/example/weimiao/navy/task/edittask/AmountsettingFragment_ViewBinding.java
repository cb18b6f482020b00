/*
 * Connects the fragment's ten annotated fields to views in the inflated layout by id, and clears
 * them again on unbind. The constructor fills every field at once, while unbind nulls them all and
 * detaches from the fragment.
 */
package com.example.weimiao.navy.task.edittask;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class AmountsettingFragment_ViewBinding implements Unbinder {
  private AmountsettingFragment target;

  public AmountsettingFragment_ViewBinding(AmountsettingFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view has another type, so a layout change fails at bind time.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvShouxu = Utils.findRequiredViewAsType(source, R.id.tv_shouxu, "field 'tvShouxu'", TextView.class);
    target.tvZongji = Utils.findRequiredViewAsType(source, R.id.tv_zongji, "field 'tvZongji'", TextView.class);
    target.tvXuzhifu = Utils.findRequiredViewAsType(source, R.id.tv_xuzhifu, "field 'tvXuzhifu'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", Button.class);
    target.btFabu = Utils.findRequiredViewAsType(source, R.id.bt_fabu, "field 'btFabu'", Button.class);
    target.ll_bot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'll_bot'", LinearLayout.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  @Override
  public void unbind() {
    AmountsettingFragment target = this.target;
    // A second unbind throws, because the first call has already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the fragment must not touch them after unbind.
    target.etPrice = null;
    target.etCount = null;
    target.tvTotalPrice = null;
    target.tvShouxu = null;
    target.tvZongji = null;
    target.tvXuzhifu = null;
    target.btBack = null;
    target.btFabu = null;
    target.ll_bot = null;
    target.tv_info = null;
  }
}
