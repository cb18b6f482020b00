package com.base.core.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.kotlin.core.fastbase.R;

/**
 * Screen that only hosts the fragment from getFragment. The base title is hidden unless
 * getFragment shows it again.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    public abstract Fragment getFragment();

    @Override
    public int getContentLayout() {
        return R.layout.activity_base_fragment;
    }

    @Override
    public void initUi() {
        base_title.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_fragment, getFragment())
                .commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
