/*
 * Hosts WakuangFragment in a single-fragment screen with a transparent title bar.
 */
package com.example.weimiao.zhanghao.my.wallte;

import androidx.fragment.app.Fragment;

import com.base.core.ui.BaseFragmentActivity;
import com.example.weimiao.zhanghao.my.wakuang.WakuangFragment;

public class WakuangActivity extends BaseFragmentActivity {

    @Override
    public void initData() {
        super.initData();
        TransparentBar(base_title);
    }

    @Override
    public Fragment getFragment() {
        return new WakuangFragment();
    }
}
