/*
 * Finds the seven required views of the task submission screen under a root view and stores them
 * in UpdataTaskActivity's fields. The one-argument constructor uses the window's decor view as the
 * root. No click listeners are set here; the activity attaches its own in initListener. unbind
 * nulls every field and may run only once.
 */
package com.example.weimiao.navy.task;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;
import com.xw.repo.XEditText;

public class UpdataTaskActivity_ViewBinding implements Unbinder {
  private UpdataTaskActivity target;

  public UpdataTaskActivity_ViewBinding(UpdataTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must exist under source with a compatible type, otherwise the lookup throws before
   * initUi can use the views.
   */
  public UpdataTaskActivity_ViewBinding(UpdataTaskActivity target, View source) {
    this.target = target;

    target.tvTaskAsk = Utils.findRequiredViewAsType(source, R.id.tv_task_ask, "field 'tvTaskAsk'", TextView.class);
    target.rcyTaskAsk = Utils.findRequiredViewAsType(source, R.id.rcy_task_ask, "field 'rcyTaskAsk'", RecyclerView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", XEditText.class);
    target.rcyFile = Utils.findRequiredViewAsType(source, R.id.rcy_file, "field 'rcyFile'", RecyclerView.class);
    target.btnBot = Utils.findRequiredViewAsType(source, R.id.btn_bot, "field 'btnBot'", Button.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", XEditText.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and then cleared, so a second unbind finds null and throws
    // IllegalStateException.
    UpdataTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskAsk = null;
    target.rcyTaskAsk = null;
    target.etRemarks = null;
    target.rcyFile = null;
    target.btnBot = null;
    target.et_phone = null;
    target.nestedScrollView = null;
  }
}
