/*
 * Builds a pager tab that holds three DynamicListFragment pages, each created with the argument
 * "1". A MagicIndicator with three titles is linked to the ViewPager through TabUtils. The child
 * fragment manager is used because these pages live inside this fragment.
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

public class DynamicHomeFragment extends BaseFragment {
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp_dynamic)
    ViewPager vpDynamic;
    CommonPagerAdapter pagerAdapter;
    /**
     * initUi appends to this list rather than replacing it, so each call to initUi adds three more
     * pages.
     */
    List<Fragment> fragments=new ArrayList<>();
    @Override
    public int getContentLayout() {
        return R.layout.activity_dynamic_home;
    }

    @Override
    public void initUi() {
        fragments.add(DynamicListFragment.getInstance("1"));
        fragments.add(DynamicListFragment.getInstance("1"));
        fragments.add(DynamicListFragment.getInstance("1"));
        pagerAdapter=new CommonPagerAdapter(getChildFragmentManager(),fragments);
        vpDynamic.setAdapter(pagerAdapter);
        // The title count must match the three fragments added above, because the indicator and
        // pager are paired by index.
        List<String> titles = Arrays.asList("关注", "热门", "最新");
        TabUtils.getTab(mActivity, indicator, titles, vpDynamic,R.color.white,R.color.white);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


}
