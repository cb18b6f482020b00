/*
 * Shows the user's published tasks as six swipeable pages under a tab indicator, one
 * MyFabuFragment per status filter. initUi builds the fragments in tab order and gives them to a
 * CommonPagerAdapter. It then links the indicator and the pager through TabUtils, so tab label i
 * always belongs to page i.
 */
package com.example.weimiao.zhanghao.task.mytask;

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

public class MyFabuActivity extends BaseActivity {
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp_list)
    ViewPager vpList;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Labels in page order; label i must name the status code given to fragment i below.
     */
    List<String> tabs = Arrays.asList("全部", "待审核", "进行中", "已结束", "未通过", "已取消");
    CommonPagerAdapter commonPagerAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_recevie;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("我发布的");

        // Six is more than the five neighbours any page has, so all six fragments stay alive and
        // keep their lists while the user switches tabs.
        vpList.setOffscreenPageLimit(6);
        // The all tab sends -1; the rest follow the labels: 0 pending, 1 running, 4 ended, 2
        // rejected, 3 cancelled. These are the same codes MyFabuAdapter branches on.
        fragments.add(MyFabuFragment.getInstance(-1));
        fragments.add(MyFabuFragment.getInstance(0));
        fragments.add(MyFabuFragment.getInstance(1));
        fragments.add(MyFabuFragment.getInstance(4));
        fragments.add(MyFabuFragment.getInstance(2));
        fragments.add(MyFabuFragment.getInstance(3));

        commonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        vpList.setAdapter(commonPagerAdapter);
        TabUtils.getTaskTab(mActivity, indicator, tabs, vpList);
    }

    @Override
    public void initListener() {

    }
}
