/*
 * Connects the nine annotated views of the settings screen to the activity's fields and releases
 * them on unbind. Each lookup is typed, so a missing id or a view of another class in the layout
 * fails at bind time rather than on first use. The one-argument form searches from the window's
 * decor view, so the content layout must already be attached.
 */
package com.example.weimiao.navy.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvSafe = Utils.findRequiredViewAsType(source, R.id.tv_safe, "field 'tvSafe'", TextView.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.tvRealnameStatus = Utils.findRequiredViewAsType(source, R.id.tv_realname_status, "field 'tvRealnameStatus'", TextView.class);
    target.llRealname = Utils.findRequiredViewAsType(source, R.id.ll_realname, "field 'llRealname'", LinearLayout.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.tvAboutMe = Utils.findRequiredViewAsType(source, R.id.tv_about_me, "field 'tvAboutMe'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A cleared binding throws on a second unbind; the target reference is dropped first, then
    // every field is set to null so the views can be released with the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserInfo = null;
    target.tvSafe = null;
    target.tvRealname = null;
    target.tvRealnameStatus = null;
    target.llRealname = null;
    target.tvDizhi = null;
    target.tvHelp = null;
    target.tvAboutMe = null;
    target.btn = null;
  }
}
