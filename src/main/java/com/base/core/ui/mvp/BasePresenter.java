package com.base.core.ui.mvp;

import android.content.Context;

/**
 * Presenter side of the optional MVP set-up; the base screen sets mContext to itself.
 */
public class BasePresenter {
    public Context mContext;
}
