/*
 * Binds the describe input, the image grid and the back and next buttons of a MissionreaskFragment
 * from the given root view into its fields, and sets them to null on unbind. Each lookup is
 * required, so a missing id or a view of another type fails while binding. unbind is allowed once;
 * a second call throws IllegalStateException.
 */
package com.example.weimiao.navy.task.edittask;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class MissionreaskFragment_ViewBinding implements Unbinder {
  private MissionreaskFragment target;

  public MissionreaskFragment_ViewBinding(MissionreaskFragment target, View source) {
    this.target = target;

    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", Button.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", Button.class);
  }

  @Override
  public void unbind() {
    MissionreaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target reference before the fields, so any later unbind call hits the check
    // above.
    this.target = null;

    target.etDescribe = null;
    target.rcy = null;
    target.btBack = null;
    target.btNext = null;
  }
}
