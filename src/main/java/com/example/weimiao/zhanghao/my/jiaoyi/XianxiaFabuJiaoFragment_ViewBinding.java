/*
 * Connects the 22 view fields of XianxiaFabuJiaoFragment to the views with matching ids under the
 * root view passed in, and releases them in unbind. Each @BindView field has one lookup line in
 * the constructor and one clearing line in unbind. Adding or removing a bound view therefore means
 * editing the fragment and both methods here. Lookups run top to bottom, and the first failure
 * stops the constructor.
 */
package com.example.weimiao.zhanghao.my.jiaoyi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class XianxiaFabuJiaoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to detect a repeated call.
   */
  private XianxiaFabuJiaoFragment target;

  /**
   * source must contain every id below. If one lookup throws, the fields before it stay assigned
   * and the later ones are left as they were.
   */
  public XianxiaFabuJiaoFragment_ViewBinding(XianxiaFabuJiaoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in the
    // message, when the id is missing or the view cannot be cast to the class given.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    // edt_percent and edt_zmount must be EditText views. If edt_percent were a plain TextView,
    // this cast would fail and binding would stop at this line.
    target.edtPercent = Utils.findRequiredViewAsType(source, R.id.edt_percent, "field 'edtPercent'", EditText.class);
    target.imgJian = Utils.findRequiredViewAsType(source, R.id.img_jian, "field 'imgJian'", ImageView.class);
    target.tvZuishao = Utils.findRequiredViewAsType(source, R.id.tv_zuishao, "field 'tvZuishao'", TextView.class);
    target.edtZmount = Utils.findRequiredViewAsType(source, R.id.edt_zmount, "field 'edtZmount'", EditText.class);
    target.tvKemai = Utils.findRequiredViewAsType(source, R.id.tv_kemai, "field 'tvKemai'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tvShouxufei'", TextView.class);
    target.tvShouxuFenhonggu = Utils.findRequiredViewAsType(source, R.id.tv_shouxu_fenhonggu, "field 'tvShouxuFenhonggu'", TextView.class);
    target.tvTypeAmount = Utils.findRequiredViewAsType(source, R.id.tv_type_amount, "field 'tvTypeAmount'", TextView.class);
    // llKeyong and llShouxufei are the rows initUi hides when buy is 0. Their ids must belong to
    // LinearLayout views.
    target.llKeyong = Utils.findRequiredViewAsType(source, R.id.ll_keyong, "field 'llKeyong'", LinearLayout.class);
    target.llShouxufei = Utils.findRequiredViewAsType(source, R.id.ll_shouxufei, "field 'llShouxufei'", LinearLayout.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    target.tvFabuHint = Utils.findRequiredViewAsType(source, R.id.tv_fabu_hint, "field 'tvFabuHint'", TextView.class);
    target.tvTole = Utils.findRequiredViewAsType(source, R.id.tv_tole, "field 'tvTole'", TextView.class);
    target.llHeji = Utils.findRequiredViewAsType(source, R.id.ll_heji, "field 'llHeji'", LinearLayout.class);
    target.tvZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao, "field 'tvZhifubao'", TextView.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    target.tvOrderHint = Utils.findRequiredViewAsType(source, R.id.tv_order_hint, "field 'tvOrderHint'", TextView.class);
    target.tvPayHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_hint, "field 'tvPayHint'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and this.target is nulled first, so a second unbind throws
    // instead of repeating the work.
    XianxiaFabuJiaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to views of the released hierarchy. Any
    // later access to them from the fragment sees null.
    target.tvType = null;
    target.tvJiage = null;
    target.imgAdd = null;
    target.edtPercent = null;
    target.imgJian = null;
    target.tvZuishao = null;
    target.edtZmount = null;
    target.tvKemai = null;
    target.tvAll = null;
    target.tvShouxufei = null;
    target.tvShouxuFenhonggu = null;
    target.tvTypeAmount = null;
    target.llKeyong = null;
    target.llShouxufei = null;
    target.tvFabu = null;
    target.tvFabuHint = null;
    target.tvTole = null;
    target.llHeji = null;
    target.tvZhifubao = null;
    target.tvWeixin = null;
    target.tvOrderHint = null;
    target.tvPayHint = null;
  }
}
