/*
 * Hosts FhGuFragment under a title bar that is made visible and given the help center title while
 * the fragment is supplied.
 */
package com.example.weimiao.navy.setting;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.base.core.ui.BaseFragmentActivity;

public class HelpCenterActivity extends BaseFragmentActivity {

    @Override
    public Fragment getFragment() {
        base_title.setVisibility(View.VISIBLE);
        base_title.setDefalutTtitle("帮助中心");
        return new FhGuFragment();
    }
}
