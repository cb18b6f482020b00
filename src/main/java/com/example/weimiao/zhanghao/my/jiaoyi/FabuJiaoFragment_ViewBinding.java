/*
 * Connects FabuJiaoFragment to its inflated layout: the constructor looks up one view per bound
 * field inside source and stores it in that field, and unbind clears them again. The lookups and
 * the null assignments cover the same eighteen fields, so adding or removing a bound field means
 * changing both lists together.
 */
package com.example.weimiao.zhanghao.my.jiaoyi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class FabuJiaoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are set; it becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private FabuJiaoFragment target;

  @UiThread
  public FabuJiaoFragment_ViewBinding(FabuJiaoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted field name only goes into that exception's message.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.edtPercent = Utils.findRequiredViewAsType(source, R.id.edt_percent, "field 'edtPercent'", EditText.class);
    target.imgJian = Utils.findRequiredViewAsType(source, R.id.img_jian, "field 'imgJian'", ImageView.class);
    target.tvZuishao = Utils.findRequiredViewAsType(source, R.id.tv_zuishao, "field 'tvZuishao'", TextView.class);
    target.edtZmount = Utils.findRequiredViewAsType(source, R.id.edt_zmount, "field 'edtZmount'", EditText.class);
    target.tvKemai = Utils.findRequiredViewAsType(source, R.id.tv_kemai, "field 'tvKemai'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tvShouxufei'", TextView.class);
    target.tvShouxuFenhonggu = Utils.findRequiredViewAsType(source, R.id.tv_shouxu_fenhonggu, "field 'tvShouxuFenhonggu'", TextView.class);
    target.tvTypeAmount = Utils.findRequiredViewAsType(source, R.id.tv_type_amount, "field 'tvTypeAmount'", TextView.class);
    target.llKeyong = Utils.findRequiredViewAsType(source, R.id.ll_keyong, "field 'llKeyong'", LinearLayout.class);
    target.llShouxufei = Utils.findRequiredViewAsType(source, R.id.ll_shouxufei, "field 'llShouxufei'", LinearLayout.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    target.tvFabuHint = Utils.findRequiredViewAsType(source, R.id.tv_fabu_hint, "field 'tvFabuHint'", TextView.class);
    target.tvTole = Utils.findRequiredViewAsType(source, R.id.tv_tole, "field 'tvTole'", TextView.class);
    target.llHeji = Utils.findRequiredViewAsType(source, R.id.ll_heji, "field 'llHeji'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FabuJiaoFragment target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding itself no longer
    // keeps the fragment reachable.
    this.target = null;

    // Nulling each view field means the fragment no longer holds on to the old views after
    // unbinding.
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
  }
}
