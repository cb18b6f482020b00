/*
 * Looks up the fragment's eight views by id within the given root view and stores them in its
 * fields, then nulls them all on unbind. Binding happens once in the constructor, and unbind may
 * be called only once after that. Unlike the activity binding, the fragment version has only the
 * constructor that takes an explicit root view.
 */
package com.example.weimiao.zhanghao.my.wakuang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WakuangFragment_ViewBinding implements Unbinder {
  private WakuangFragment target;

  /**
   * The source is the fragment's inflated root; lookups fail if it does not contain every id
   * below.
   */
  public WakuangFragment_ViewBinding(WakuangFragment target, View source) {
    this.target = target;

    // Uses the untyped lookup because the field is a plain View, so no cast check applies.
    target.viewBlock = Utils.findRequiredView(source, R.id.view_block, "field 'viewBlock'");
    // Each typed lookup throws at bind time if the id is missing or the view has another class.
    target.tvKuangli = Utils.findRequiredViewAsType(source, R.id.tv_kuangli, "field 'tvKuangli'", TextView.class);
    target.tvKuangshi = Utils.findRequiredViewAsType(source, R.id.tv_kuangshi, "field 'tvKuangshi'", TextView.class);
    // The custom WakuangView must be the view class the layout declares under wakuang_view, or
    // this cast check fails.
    target.wakuangView = Utils.findRequiredViewAsType(source, R.id.wakuang_view, "field 'wakuangView'", WakuangView.class);
    target.tv_fenhong_shop = Utils.findRequiredViewAsType(source, R.id.tv_fenhong_shop, "field 'tv_fenhong_shop'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_jian = Utils.findRequiredViewAsType(source, R.id.img_jian, "field 'img_jian'", ImageView.class);
  }

  @Override
  public void unbind() {
    WakuangFragment target = this.target;
    // Calling unbind a second time throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment no longer holds its views after unbind.
    target.viewBlock = null;
    target.tvKuangli = null;
    target.tvKuangshi = null;
    target.wakuangView = null;
    target.tv_fenhong_shop = null;
    target.refreshLayout = null;
    target.img_back = null;
    target.img_jian = null;
  }
}
