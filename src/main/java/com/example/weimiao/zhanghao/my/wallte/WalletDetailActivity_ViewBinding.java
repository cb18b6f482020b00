/*
 * Binds WalletDetailActivity's annotated fields to views found by id under a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup goes through findRequiredViewAsType, which fails if a view is absent or of the
 * wrong type.
 */
package com.example.weimiao.zhanghao.my.wallte;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.core.widget.BaseTitleBar;
import com.example.weimiao.R;

public class WalletDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; it is set to null by unbind.
     */
    private WalletDetailActivity target;

    public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletDetailActivity_ViewBinding(WalletDetailActivity target, View source) {
        this.target = target;

        target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvStreamHint = Utils.findRequiredViewAsType(source, R.id.tv_stream_hint, "field 'tvStreamHint'", TextView.class);
        target.walletTab = Utils.findRequiredViewAsType(source, R.id.wallet_tab, "field 'walletTab'", MyTablayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.btMairu = Utils.findRequiredViewAsType(source, R.id.bt_mairu, "field 'btMairu'", Button.class);
        target.btMaichu = Utils.findRequiredViewAsType(source, R.id.bt_maichu, "field 'btMaichu'", Button.class);
        target.btExchange = Utils.findRequiredViewAsType(source, R.id.bt_exchange, "field 'btExchange'", Button.class);
        target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
        target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", BaseTitleBar.class);
    }

    @Override
    public void unbind() {
        WalletDetailActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to its views.
        target.tvDanwei = null;
        target.tvAmount = null;
        target.tvStreamHint = null;
        target.walletTab = null;
        target.viewpager = null;
        target.btMairu = null;
        target.btMaichu = null;
        target.btExchange = null;
        target.img_bg = null;
        target.myTitle = null;
    }
}
