/*
 * Activity on BaseActivity with a layout hook returning 0 and empty init hooks; DynamicItemView
 * checks for it as a host.
 */
package com.example.weimiao.zhanghao.dynamic;

import com.base.core.ui.BaseActivity;

public class DynamicUserActivity extends BaseActivity {
    @Override
    public int getContentLayout() {
        return 0;
    }

    @Override
    public void initUi() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
