package com.base.core.ui.mvp;

/**
 * Hooks every base screen (BaseActivity, BaseFragment) runs in this order once its views exist:
 * initUi, initData, initListener.
 */
public interface BaseView {
    void showMessage(String message);

    void showError(String message);

    void initImmersionBar();

    void initUi();

    void initData();

    default void initListener() {
    }
}
