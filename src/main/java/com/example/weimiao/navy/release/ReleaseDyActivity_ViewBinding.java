/*
 * Connects ReleaseDyActivity's view fields to views in its layout and sends clicks on three of
 * them to the activity's onClickView. The constructor looks up each view once and casts it to the
 * field's widget type. It keeps the three clickable views in private fields so unbind can later
 * detach their listeners. unbind clears the activity's fields and can only succeed once.
 */
package com.example.weimiao.navy.release;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class ReleaseDyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings were already
   * cleared, and a second unbind call then throws.
   */
  private ReleaseDyActivity target;

  /**
   * Kept only so unbind can detach the listener from the tv_position view; the next two fields do
   * the same for release_img and release_video.
   */
  private View view7f08041f;

  private View view7f080248;

  private View view7f080249;

  public ReleaseDyActivity_ViewBinding(ReleaseDyActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist in the
    // attached layout or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseDyActivity_ViewBinding(final ReleaseDyActivity target, View source) {
    this.target = target;

    View view;
    target.etIdeal = Utils.findRequiredViewAsType(source, R.id.et_ideal, "field 'etIdeal'", EditText.class);
    target.dynamicsLl = Utils.findRequiredViewAsType(source, R.id.dynamics_ll, "field 'dynamicsLl'", LinearLayout.class);
    // Looked up as a plain View first so one reference can be cast into the field and also given a
    // listener; the text is used only in the exception raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onClickView'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view7f08041f = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks and passes the clicked view
    // on, which lets onClickView switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_img, "field 'releaseImg' and method 'onClickView'");
    target.releaseImg = Utils.castView(view, R.id.release_img, "field 'releaseImg'", ImageView.class);
    view7f080248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_video, "field 'release_video' and method 'onClickView'");
    target.release_video = Utils.castView(view, R.id.release_video, "field 'release_video'", ImageView.class);
    view7f080249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_img_video, "field 'recyclerView'", RecyclerView.class);
    target.rlHongbao = Utils.findRequiredViewAsType(source, R.id.rl_hongbao, "field 'rlHongbao'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseDyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIdeal = null;
    target.dynamicsLl = null;
    target.tvPosition = null;
    target.releaseImg = null;
    target.release_video = null;
    target.recyclerView = null;
    target.rlHongbao = null;
    target.tvNum = null;
    target.tvCount = null;

    // Removing each listener releases the anonymous class that captures target, so the view no
    // longer holds the activity.
    view7f08041f.setOnClickListener(null);
    view7f08041f = null;
    view7f080248.setOnClickListener(null);
    view7f080248 = null;
    view7f080249.setOnClickListener(null);
    view7f080249 = null;
  }
}
