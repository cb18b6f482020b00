/*
 * Connects MainSearchActivity's annotated fields and click handler to views in its layout and
 * disconnects them again. The constructor finds each view by id under a root view, assigns it to
 * the activity field, and sends clicks on the delete, clear and cancel views to onViewClicked.
 * unbind must run at most once: it nulls the fields and removes the three click listeners.
 */
package com.example.weimiao.zhanghao.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.weimiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainSearchActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that is how a second unbind call is detected.
   */
  private MainSearchActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View imgDeleteView;
  private View imgClearView;
  private View cancelView;

  public MainSearchActivity_ViewBinding(MainSearchActivity target) {
    // With no root given, the lookup searches the activity's whole window from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainSearchActivity_ViewBinding(final MainSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, and it appears in the
    // error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    // The debouncing listener ignores a click that arrives too soon after another, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", NestedScrollView.class);
    target.vp_result = Utils.findRequiredViewAsType(source, R.id.vp_result, "field 'vp_result'", ViewPager.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    // Cancel has no field, only a click binding, so just its view is stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainSearchActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDelete = null;
    target.llHistory = null;
    target.vp_result = null;
    target.edtSearch = null;
    target.imgClear = null;
    target.rv_history = null;
    target.ll_result = null;
    target.indicator = null;

    // Removing listeners drops their references to the activity, so the views no longer hold it.
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
