/*
 * Hosts the review list: five MyShenheFragment pages in a ViewPager, each filtered by one status
 * code and all sharing the task_id from the launching intent. A missing extra gives task_id 0,
 * which the fragments treat as no task filter. Tab labels in tabs are matched to pages by
 * position, so both lists must keep the same order and length.
 */
package com.example.weimiao.zhanghao.task.mytask;

import android.content.Context;
import android.content.Intent;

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

public class MyShenheActivity extends BaseActivity {
    int task_id;

    @BindView(R.id.indicator) MagicIndicator indicator;
    @BindView(R.id.vp_list)
    ViewPager vpList;
    List<Fragment> fragments = new ArrayList<>();
    CommonPagerAdapter commonPagerAdapter;
    List<String> tabs = Arrays.asList("全部", "待审核", "进行中", "已通过", "已拒绝");

    /**
     * Pass 0 or less to list reviews across all tasks, because the fragments send only positive
     * ids as a filter.
     */
    public static void toMyShenheActivity(Context context, int task_id) {
        Intent intent = new Intent(context, MyShenheActivity.class);
        intent.putExtra("task_id", task_id);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_recevie;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("我审核的");
        // A limit of 5 with five pages keeps every page's fragment alive while the user switches
        // tabs.
        vpList.setOffscreenPageLimit(5);
       task_id=getIntent().getIntExtra("task_id",0);
        // Status codes are passed as strings: -1 for the first tab, then 1, 0, 3, 4. Code 2 has no
        // tab.
        fragments.add(MyShenheFragment.getInstance("-1",task_id));
        fragments.add(MyShenheFragment.getInstance("1",task_id));
        fragments.add(MyShenheFragment.getInstance("0",task_id));
        fragments.add(MyShenheFragment.getInstance("3",task_id));
        fragments.add(MyShenheFragment.getInstance("4",task_id));
        commonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        vpList.setAdapter(commonPagerAdapter);
        TabUtils.getTaskTab(mActivity, indicator, tabs, vpList);
    }

    @Override
    public void initListener() {

    }
}
