/*
 * Pairs two JiaoYIListFragment pages, buy 0 and buy 1, for one type read from the arguments, and
 * links them to a fixed tab indicator. The order of tabs must match the order of fragments, since
 * the first tab label belongs to page 0.
 */
package com.example.weimiao.zhanghao.my.jiaoyi;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.core.ui.BaseFragment;
import com.base.core.ui.CommonPagerAdapter;
import com.example.common.indicator.TabUtils;
import com.example.weimiao.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JiaoYiFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    CommonPagerAdapter pagerAdapter;
    List<String> tabs = Arrays.asList("购买", "出售");
    List<Fragment> fragments = new ArrayList<>();
    int type;//0是线上 1是线下
    public static JiaoYiFragment getInstance(int type) {
        JiaoYiFragment fragment = new JiaoYiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUi() {
        type=getArguments().getInt("type");
        // With two pages, a limit of 2 keeps both pages' fragments alive instead of letting the
        // off-screen one be torn down.
        viewpager.setOffscreenPageLimit(2);
        fragments.add(JiaoYIListFragment.getInstance(type,0));
        fragments.add(JiaoYIListFragment.getInstance(type,1));
        // The child fragment manager is used because these pages are nested inside this fragment.
        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        TabUtils.getFixTab(mActivity, indicator, tabs, viewpager);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_jiaoyi;
    }

    @Override
    public void initListener() {

    }
}
