/*
 * Binds BaseInfoFragment's eleven view fields to their layout ids in the constructor and sets each
 * back to null in unbind. Each lookup uses findRequiredViewAsType, which searches source for the
 * id and casts to the field's type, failing with the quoted field name when the view is missing or
 * of another type.
 */
package com.example.weimiao.navy.task.edittask;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class BaseInfoFragment_ViewBinding implements Unbinder {
  private BaseInfoFragment target;

  /**
   * Every bound field is assigned here at once, so the fragment's handlers can use these views
   * only after this constructor has run with the inflated view.
   */
  public BaseInfoFragment_ViewBinding(BaseInfoFragment target, View source) {
    this.target = target;

    target.tvRwFenlei = Utils.findRequiredViewAsType(source, R.id.tv_rw_fenlei, "field 'tvRwFenlei'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", TextView.class);
    target.tvXitong = Utils.findRequiredViewAsType(source, R.id.tv_xitong, "field 'tvXitong'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etShengheTime = Utils.findRequiredViewAsType(source, R.id.et_shenghe_time, "field 'etShengheTime'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.img_link_close = Utils.findRequiredViewAsType(source, R.id.img_link_close, "field 'img_link_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseInfoFragment target = this.target;
    // A second unbind throws, since the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRwFenlei = null;
    target.etTitle = null;
    target.etDescribe = null;
    target.rcy = null;
    target.etLink = null;
    target.tvXitong = null;
    target.tvTime = null;
    target.etShengheTime = null;
    target.etPhone = null;
    target.btn = null;
    target.img_link_close = null;
  }
}
