/*
 * Shows three order lists, one per status, in a ViewPager with a tab strip above it. initUi fills
 * the page list once, attaches it through the child fragment manager, then has TabUtils.getFixTab
 * link the indicator labels to the pager. The label list and page list match by index: labels 0, 1
 * and 2 go with the pages created for statuses 0, 2 and 3.
 */
package com.example.weimiao.navy.transaction;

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

public class TradingShangHomeFragment extends BaseFragment {


    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp_list)
    ViewPager vpList;
    CommonPagerAdapter commonPagerAdapter;
    List<Fragment> fragments = new ArrayList<>();
    @Override
    public int getContentLayout() {
        return R.layout.activity_trading_order;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initUi() {
        // A kept instance whose view is rebuilt keeps its pages, so they are added only once.
        if (fragments.isEmpty()) {
            // The argument is the order status each page requests; status 1 has no page on this
            // side.
            fragments.add(TradingShangListFragment.getInstance(0));
            fragments.add(TradingShangListFragment.getInstance(2));
            fragments.add(TradingShangListFragment.getInstance(3));
        }
        // The child fragment manager is used because these pages are nested inside this fragment,
        // not the activity.
        commonPagerAdapter = new CommonPagerAdapter(getChildFragmentManager(),fragments);
        vpList.setAdapter(commonPagerAdapter);
        // The three labels must stay in the same order as the pages added above, since the
        // indicator follows pager positions.
        TabUtils.getFixTab(mActivity,indicator, Arrays.asList("待匹配","已完成","已取消"),vpList);
    }

}
