/*
 * Binds a name TextView and a cover ImageView, found in the given root view, into fields of a
 * TasksortActivity.TaskAdapter, and sets them to null on unbind. Both lookups are required, and a
 * second unbind call throws IllegalStateException.
 */
package com.example.weimiao.navy.task.edittask;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class TasksortActivity$TaskAdapter_ViewBinding implements Unbinder {
  private TasksortActivity.TaskAdapter target;

  public TasksortActivity$TaskAdapter_ViewBinding(TasksortActivity.TaskAdapter target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", ImageView.class);
  }

  @Override
  public void unbind() {
    TasksortActivity.TaskAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.img_cover = null;
  }
}
