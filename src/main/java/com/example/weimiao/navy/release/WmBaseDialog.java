package com.example.weimiao.navy.release;

import android.content.Context;

import butterknife.ButterKnife;

import com.base.core.ui.BaseDialog;

/**
 * A BaseDialog whose subclass's @BindView fields are bound as soon as its content view is set,
 * so they are there when initView runs.
 */
public abstract class WmBaseDialog extends BaseDialog {

    public WmBaseDialog(Context context, int gravity) {
        super(context, gravity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }
}
