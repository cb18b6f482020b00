/*
 * Finds each required view of the task detail screen under a root view, casts it to the expected
 * type and stores it in the matching field of TaskDetailActivity. The link text and the bottom
 * button also get debounced click listeners that both forward to the activity's onClickView. The
 * one-argument constructor uses the window's decor view as the root. unbind clears every stored
 * field and detaches both listeners, and it may run only once per binding.
 */
package com.example.weimiao.navy.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.common.expandabletextview.ExpandableTextView;
import com.example.weimiao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the link view.
   */
  private View tvLinkView;

  /**
   * Kept only so unbind can detach the click listener from the bottom button.
   */
  private View btnBotView;

  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every listed id must exist under source with a compatible type, otherwise Butter Knife's
   * lookup throws and the activity cannot start.
   */
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tagLimitTimes = Utils.findRequiredViewAsType(source, R.id.tag_limit_times, "field 'tagLimitTimes'", TextView.class);
    target.tvLimitExpire = Utils.findRequiredViewAsType(source, R.id.tv_limit_expire, "field 'tvLimitExpire'", TextView.class);
    target.tvLimitCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_check_time, "field 'tvLimitCheckTime'", TextView.class);
    target.rcyDescribeImgs = Utils.findRequiredViewAsType(source, R.id.rcy_describe_imgs, "field 'rcyDescribeImgs'", RecyclerView.class);
    // The lookup and the cast are separate steps because the untyped view is also needed to attach
    // the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onClickView'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    tvLinkView = view;
    // The debouncing listener drops clicks that come in close together, so a fast double tap
    // reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvRequire = Utils.findRequiredViewAsType(source, R.id.tv_require, "field 'tvRequire'", TextView.class);
    target.rcyRequireImgs = Utils.findRequiredViewAsType(source, R.id.rcy_require_imgs, "field 'rcyRequireImgs'", RecyclerView.class);
    target.tv_lianjie = Utils.findRequiredViewAsType(source, R.id.tv_lianjie, "field 'tv_lianjie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bot, "field 'btn_bot' and method 'onClickView'");
    target.btn_bot = Utils.castView(view, R.id.btn_bot, "field 'btn_bot'", LinearLayout.class);
    btnBotView = view;
    // The button shares onClickView with the link, so onClickView must tell the two apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ll_link = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'll_link'", LinearLayout.class);
    target.expand_text_view = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expand_text_view'", ExpandableTextView.class);
    target.tv_btn_name = Utils.findRequiredViewAsType(source, R.id.tv_btn_name, "field 'tv_btn_name'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and then set to null, so a second call to unbind hits the
    // null check and throws.
    TaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvUnitPrice = null;
    target.tvEndTime = null;
    target.tagLimitTimes = null;
    target.tvLimitExpire = null;
    target.tvLimitCheckTime = null;
    target.rcyDescribeImgs = null;
    target.tvLink = null;
    target.tvRequire = null;
    target.rcyRequireImgs = null;
    target.tv_lianjie = null;
    target.btn_bot = null;
    target.ll_link = null;
    target.expand_text_view = null;
    target.tv_btn_name = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
    btnBotView.setOnClickListener(null);
    btnBotView = null;
  }
}
