/*
 * Shows a bonus-package shop with three tabs: FenhongShopFragment lists items to exchange, and two
 * FenhongOrderFragment pages list orders with status "1" and "2". initUi puts the pages into a
 * CommonPagerAdapter and ties a fixed tab indicator to the pager.
 */
package com.example.weimiao.zhanghao.hongbao;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.core.ui.BaseActivity;
import com.base.core.ui.CommonPagerAdapter;
import com.example.common.indicator.TabUtils;
import com.example.weimiao.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FenHongShopActivity extends BaseActivity {
  @BindView(R.id.indicator) MagicIndicator indicator;
  @BindView(R.id.vp_list) ViewPager vpList;
  CommonPagerAdapter commonPagerAdapter;
  List<Fragment> fragments = new ArrayList<>();
  @Override public void initUi() {
    base_title.setDefalutTtitle("分红包商城");
    fragments.add(FenhongShopFragment.getInstance());
    // These strings become the order fragments' type argument, which they send as the status
    // filter in their requests.
    fragments.add(FenhongOrderFragment.getInstance("1"));
    fragments.add(FenhongOrderFragment.getInstance("2"));
    commonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
    vpList.setAdapter(commonPagerAdapter);
    // The three titles follow the order in which the pages were added, so the shop tab comes
    // first.
    TabUtils.getFixTab(mActivity, indicator, Arrays.asList("商城", "进行中", "已结束"), vpList);
  }

  @Override public int getContentLayout() {
    return R.layout.activity_fenhong_shop;
  }


  @Override public void initData() {

  }

  @Override public void initListener() {

  }
}
