package com.base.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.kotlin.core.fastbase.R;

/**
 * Dialog placed at the given gravity (Gravity.CENTER, Gravity.BOTTOM…). The content view is set
 * and initView runs in onCreate, i.e. on the first show, so subclass fields assigned after the
 * super constructor are already there.
 */
public abstract class BaseDialog extends Dialog {
    private int gravity;

    public BaseDialog(Context context, int gravity) {
        super(context, R.style.BaseDialogStyle);
        this.gravity = gravity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        getWindow().setGravity(gravity);
        initView();
    }

    protected abstract int getContentView();

    protected abstract void initView();
}
