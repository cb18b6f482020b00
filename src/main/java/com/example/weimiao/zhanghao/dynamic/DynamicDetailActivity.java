/*
 * Activity on BaseActivity whose layout hook returns 0 and whose three init hooks have empty
 * bodies.
 */
package com.example.weimiao.zhanghao.dynamic;

import com.base.core.ui.BaseActivity;

public class DynamicDetailActivity extends BaseActivity {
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
