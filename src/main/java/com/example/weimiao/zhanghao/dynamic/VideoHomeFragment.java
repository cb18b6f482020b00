/*
 * Hosts a two-tab feed. initUi puts two DynamicListFragment pages into a CommonPagerAdapter on the
 * ViewPager and links the MagicIndicator tabs to that pager. indicator and vpDynamic are filled by
 * the matching view binding, so they must be bound before initUi runs.
 */
package com.example.weimiao.zhanghao.dynamic;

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

public class VideoHomeFragment extends BaseFragment {
  @BindView(R.id.indicator) MagicIndicator indicator;
  @BindView(R.id.vp_dynamic) ViewPager vpDynamic;
  CommonPagerAdapter pagerAdapter;

  @Override public void initData() {

  }


  @Override public int getContentLayout() {
    return R.layout.fragment_video;
  }

  @Override public void initUi() {
    fragments.add(DynamicListFragment.getInstance("1"));
    fragments.add(DynamicListFragment.getInstance("1"));
    // getChildFragmentManager is used because the pages are nested in this fragment, so their
    // lifecycle follows it.
    pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragments);
    vpDynamic.setAdapter(pagerAdapter);
    List<String> list = Arrays.asList("关注", "热门");
    // The tab titles are given in the same order as the pages added above.
    TabUtils.getTab(mActivity, indicator, list, vpDynamic, R.color.white, R.color.color_00BDD2);
  }

  @Override public void initListener() {

  }
  /**
   * Created with the fragment, so the list exists before initUi adds the pages.
   */
  List<Fragment> fragments= new ArrayList<>();

}
