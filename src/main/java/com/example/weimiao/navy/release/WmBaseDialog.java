package com.example.weimiao.navy.release;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.kotlin.core.fastbase.R;

/**
 * Dialog placed at the given gravity. On the first show it sets the content view, binds the
 * subclass's @BindView fields, then runs initView.
 */
public abstract class WmBaseDialog extends Dialog {
    private final int gravity;

    public WmBaseDialog(Context context, int gravity) {
        super(context, R.style.BaseDialogStyle);
        this.gravity = gravity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        getWindow().setGravity(gravity);
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int getContentView();

    protected abstract void initView();
}
