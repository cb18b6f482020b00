/*
 * Connects FhGuFragment's ll_content and rv_tags to views found by their ids under the given
 * source view, and sets them to null in unbind. Only the two-argument constructor exists, so the
 * caller supplies the root view; a second unbind throws IllegalStateException.
 */
package com.example.weimiao.navy.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class FhGuFragment_ViewBinding implements Unbinder {
  private FhGuFragment target;

  public FhGuFragment_ViewBinding(FhGuFragment target, View source) {
    this.target = target;

    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FhGuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.rv_tags = null;
  }
}
