/*
 * Hosts two order pages in a ViewPager under two text tabs, with a back button that closes the
 * screen. initUi builds the pager and hides the base title, and initListener wires the tab and
 * back clicks. Tapping a tab and swiping the pager both end in setTab, which restyles both tabs
 * and moves the pager, so the tab look and the visible page stay in step. Tab index 0 is the
 * TradingShangHomeFragment page and index 1 the TradingXiaHomeFragment page, in the order initUi
 * adds them.
 */
package com.example.weimiao.navy.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.core.ui.BaseActivity;
import com.base.core.ui.CommonPagerAdapter;
import com.example.weimiao.R;

import java.util.ArrayList;
import java.util.List;

public class JiaoyiOrderActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_xianshang)
    TextView tvXianshang;
    @BindView(R.id.tv_xianxia)
    TextView tvXianxia;
    @BindView(R.id.vp_dynamic)
    ViewPager vpDynamic;
    /**
     * Page order here defines the tab index used by setTab: 0 is the first page added in initUi
     * and 1 the second.
     */
    List<Fragment> fragments = new ArrayList<>();
    CommonPagerAdapter pagerAdapter;
    @Override
    public int getContentLayout() {
        return R.layout.activity_jiaoyi_order;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        tvXianshang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tab clicks go through setTab, so the styling and the pager move are done in
                // one place.
                setTab(0);
            }
        });
        tvXianxia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab(1);
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initUi() {
        // base_title comes from BaseActivity; it is hidden so only this layout's own back button
        // and tabs show at the top.
        base_title.setVisibility(View.GONE);
        fragments.add(new TradingShangHomeFragment());
        fragments.add(new TradingXiaHomeFragment());
        // The activity's own fragment manager is used because these pages sit directly in the
        // activity.
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        vpDynamic.setAdapter(pagerAdapter);
        vpDynamic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe calls setTab, which asks the pager for the page it is already on;
                // ViewPager ignores a request for its current item, so this only updates the tab
                // styling and does not loop.
                setTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Position 0 highlights the first tab and any other value highlights the second; for example
     * setTab(1) makes tvXianxia white on the right-edge shape and clears tvXianshang's background.
     */
    private void setTab(int position){
        if (position == 0){
            tvXianshang.setTextColor(getResources().getColor(R.color.white));
            tvXianxia.setTextColor(getResources().getColor(R.color.color_525C6E));
            tvXianshang.setBackgroundResource(R.drawable.shape_thme_line_left);
            // A resource id of 0 removes the background, so only the selected tab shows the
            // drawable.
            tvXianxia.setBackgroundResource(0);
        }else {
            tvXianxia.setTextColor(getResources().getColor(R.color.white));
            tvXianshang.setTextColor(getResources().getColor(R.color.color_525C6E));
            tvXianxia.setBackgroundResource(R.drawable.shape_thme_line_right);
            tvXianshang.setBackgroundResource(0);
        }
        // false jumps straight to the page without the scroll animation.
        vpDynamic.setCurrentItem(position,false);
    }
}
