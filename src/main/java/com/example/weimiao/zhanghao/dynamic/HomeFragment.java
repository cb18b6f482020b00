/*
 * Top-level home tab that pages between a VideoHomeFragment and a DynamicHomeFragment. A
 * MagicIndicator with two titles drives the ViewPager. DynamicHomeFragment has its own nested
 * pager, so each level uses its own child fragment manager.
 */
package com.example.weimiao.zhanghao.dynamic;

import android.widget.ImageView;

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

public class HomeFragment extends BaseFragment {
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.vp_dynamic)
    ViewPager vpDynamic;
    CommonPagerAdapter pagerAdapter;
    /**
     * Filled by initUi; each call appends both pages again.
     */
    List<Fragment> fragments=new ArrayList<>();
    @Override
    public int getContentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initUi() {
        fragments.add(new VideoHomeFragment());
        fragments.add(new DynamicHomeFragment());
        pagerAdapter=new CommonPagerAdapter(getChildFragmentManager(),fragments);
        vpDynamic.setAdapter(pagerAdapter);
        // Two titles, matched by index to the two fragments added above.
        List<String> titles = Arrays.asList("视频", "图文");
        // Unlike the inner dynamic tab, the last color argument here differs from the first.
        TabUtils.getTab(mActivity, indicator, titles, vpDynamic,R.color.white,R.color.color_00BDD2);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
