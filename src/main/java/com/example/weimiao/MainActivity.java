package com.example.weimiao;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.base.core.ui.BaseActivity;
import com.base.core.ui.CommonPagerAdapter;
import com.example.weimiao.zhanghao.dynamic.HomeFragment;
import com.example.weimiao.zhanghao.my.MyFragment;
import com.example.weimiao.zhanghao.my.jiaoyi.JiaoyiHomeFragment;
import com.example.weimiao.zhanghao.task.AllTaskFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: the app's four tabs in a ViewPager, switched by the bottom bar.
 */
public class MainActivity extends BaseActivity {
    ViewPager vpMain;
    RadioGroup rgMain;
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initUi() {
        base_title.setVisibility(View.GONE);
        vpMain = findViewById(R.id.vp_main);
        rgMain = findViewById(R.id.rg_main);
        // One line per tab, in the bottom bar's order.
        fragments.add(new HomeFragment()); // 首页
        fragments.add(new AllTaskFragment()); // 任务大厅
        fragments.add(new JiaoyiHomeFragment()); // 交易
        fragments.add(new MyFragment()); // 我的
        vpMain.setOffscreenPageLimit(fragments.size());
        vpMain.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments));
        getSwipeBackLayout().setEnableGesture(false); // 主界面不能滑动返回
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The bar and the pager follow each other: a tapped tab turns the page, a swiped page
        // checks its tab.
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                vpMain.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false);
            }
        });
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rgMain.getChildAt(position)).setChecked(true);
            }
        });
    }
}
