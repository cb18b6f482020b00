/*
 * Finds the title bar, ViewPager and MagicIndicator in XianshangFabuJiaoActivity's view tree and
 * stores them in its fields. unbind clears them and may be called only once.
 */
package com.example.weimiao.zhanghao.my.jiaoyi;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.core.widget.BaseTitleBar;
import com.example.weimiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class XianshangFabuJiaoActivity_ViewBinding implements Unbinder {
  private XianshangFabuJiaoActivity target;

  public XianshangFabuJiaoActivity_ViewBinding(XianshangFabuJiaoActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XianshangFabuJiaoActivity_ViewBinding(XianshangFabuJiaoActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view has another
    // type.
    target.jiaoyiTitle = Utils.findRequiredViewAsType(source, R.id.jiaoyi_title, "field 'jiaoyiTitle'", BaseTitleBar.class);
    target.vpJiaoyi = Utils.findRequiredViewAsType(source, R.id.vp_jiaoyi, "field 'vpJiaoyi'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    XianshangFabuJiaoActivity target = this.target;
    // Nulling this.target before the fields are cleared makes a second call fail with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jiaoyiTitle = null;
    target.vpJiaoyi = null;
    target.indicator = null;
  }
}
