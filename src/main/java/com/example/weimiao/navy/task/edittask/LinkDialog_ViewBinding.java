/*
 * Binds the name and link inputs and the left and right text views of a LinkDialog into the
 * dialog's fields, and sets them back to null on unbind. Each lookup is required, so a missing id
 * or a view of another type fails while binding. unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.example.weimiao.navy.task.edittask;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class LinkDialog_ViewBinding implements Unbinder {
  private LinkDialog target;

  public LinkDialog_ViewBinding(LinkDialog target) {
    // Uses the dialog window's decor view as the root, so all four ids are looked up in the
    // window's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public LinkDialog_ViewBinding(LinkDialog target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    LinkDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etLink = null;
    target.tvLeft = null;
    target.tvRight = null;
  }
}
