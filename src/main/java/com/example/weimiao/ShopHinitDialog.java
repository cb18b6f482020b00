/*
 * Supplies the dialog_shop_hint layout and its one action to BaseDialog's getContentView and
 * initView hooks, centred on screen.
 */
package com.example.weimiao;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.base.core.ui.BaseDialog;

/**
 * 交易页横幅的提示框，"我知道了"关闭。
 */
public class ShopHinitDialog extends BaseDialog {
    public ShopHinitDialog(Context context) {
        super(context, Gravity.CENTER);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_shop_hint;
    }

    @Override
    protected void initView() {
        // tv_know must exist in dialog_shop_hint for this lookup.
        findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
