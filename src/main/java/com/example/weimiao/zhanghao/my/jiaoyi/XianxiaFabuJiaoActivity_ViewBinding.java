/*
 * Finds jiaoyiTitle, vpJiaoyi and indicator in XianxiaFabuJiaoActivity's view tree and assigns
 * them. unbind nulls all three and rejects a repeated call.
 */
package com.example.weimiao.zhanghao.my.jiaoyi;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.core.widget.BaseTitleBar;
import com.example.weimiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class XianxiaFabuJiaoActivity_ViewBinding implements Unbinder {
  private XianxiaFabuJiaoActivity target;

  public XianxiaFabuJiaoActivity_ViewBinding(XianxiaFabuJiaoActivity target) {
    // Binds against the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public XianxiaFabuJiaoActivity_ViewBinding(XianxiaFabuJiaoActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is absent or the view has the
    // wrong class.
    target.jiaoyiTitle = Utils.findRequiredViewAsType(source, R.id.jiaoyi_title, "field 'jiaoyiTitle'", BaseTitleBar.class);
    target.vpJiaoyi = Utils.findRequiredViewAsType(source, R.id.vp_jiaoyi, "field 'vpJiaoyi'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    XianxiaFabuJiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.jiaoyiTitle = null;
    target.vpJiaoyi = null;
    target.indicator = null;
  }
}
