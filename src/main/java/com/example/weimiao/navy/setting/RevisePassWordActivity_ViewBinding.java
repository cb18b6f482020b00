/*
 * Binds the password screen's views to the activity's fields by id and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the search root, so it must
 * run after the activity's content view is set. Each lookup throws if its id is absent or, for the
 * typed fields, if the view has another class.
 */
package com.example.weimiao.navy.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class RevisePassWordActivity_ViewBinding implements Unbinder {
  private RevisePassWordActivity target;

  public RevisePassWordActivity_ViewBinding(RevisePassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RevisePassWordActivity_ViewBinding(RevisePassWordActivity target, View source) {
    this.target = target;

    target.viewLineOld = Utils.findRequiredView(source, R.id.view_line_old, "field 'viewLineOld'");
    target.viewLineNew = Utils.findRequiredView(source, R.id.view_line_new, "field 'viewLineNew'");
    target.viewLineSure = Utils.findRequiredView(source, R.id.view_line_sure, "field 'viewLineSure'");
    target.tvForet = Utils.findRequiredViewAsType(source, R.id.tv_foret, "field 'tvForet'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.etOld = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'etOld'", EditText.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'etNew'", EditText.class);
    target.etSure = Utils.findRequiredViewAsType(source, R.id.et_sure, "field 'etSure'", EditText.class);
  }

  @Override
  public void unbind() {
    RevisePassWordActivity target = this.target;
    // A binding can be released once: the target is nulled before the fields, so a second call
    // throws instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLineOld = null;
    target.viewLineNew = null;
    target.viewLineSure = null;
    target.tvForet = null;
    target.btnSure = null;
    target.etOld = null;
    target.etNew = null;
    target.etSure = null;
  }
}
