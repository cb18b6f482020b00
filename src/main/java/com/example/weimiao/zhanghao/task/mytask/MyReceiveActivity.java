/*
 * Shows the tasks the user has claimed as six swipeable pages under a tab indicator, one
 * MyReceiveFragment per status filter. initUi creates the fragments in tab order, gives them to a
 * CommonPagerAdapter and links the indicator and the pager through TabUtils. It uses the same
 * layout as MyFabuActivity.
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

public class MyReceiveActivity extends BaseActivity  {
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp_list)
    ViewPager vpList;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Label i must match the status string given to fragment i below.
     */
    List<String> tabs = Arrays.asList("全部", "待提交", "待审核", "已完成", "未通过", "已取消");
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
        base_title.setDefalutTtitle("我领取的");

        // Six is more than the five neighbours any page has, so every page stays alive between tab
        // switches.
        vpList.setOffscreenPageLimit(6);
        // Codes are passed as strings: -1 for all, then 0 to submit, 1 pending, 3 done, 4 rejected
        // and 2 cancelled. These match MyReceiveAdapter's branches and the labels above.
        fragments.add(MyReceiveFragment.getInstance("-1"));
        fragments.add(MyReceiveFragment.getInstance("0"));
        fragments.add(MyReceiveFragment.getInstance("1"));
        fragments.add(MyReceiveFragment.getInstance("3"));
        fragments.add(MyReceiveFragment.getInstance("4"));
        fragments.add(MyReceiveFragment.getInstance("2"));

        commonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        vpList.setAdapter(commonPagerAdapter);
        TabUtils.getTaskTab(mActivity, indicator, tabs, vpList);
    }

    @Override
    public void initListener() {

    }
}
