/*
 * Hosts two JiaoYiFragment pages, type 0 and type 1, in a pager and keeps two text buttons styled
 * as a two-part switch in step with it. Both a button click and a swipe end in setTab, which
 * restyles the buttons and moves the pager without animation. The two image views open an order
 * screen and a ShopHinitDialog.
 */
package com.example.weimiao.zhanghao.my.jiaoyi;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.core.ui.BaseFragment;
import com.base.core.ui.CommonPagerAdapter;
import com.example.weimiao.R;
import com.example.weimiao.ShopHinitDialog;
import com.example.weimiao.navy.transaction.JiaoyiOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class JiaoyiHomeFragment extends BaseFragment {

    @BindView(R.id.tv_xianshang)
    TextView tvXianshang;
    @BindView(R.id.tv_xianxia)
    TextView tvXianxia;
    @BindView(R.id.vp_dynamic)
    ViewPager vpDynamic;

    CommonPagerAdapter pagerAdapter;
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.img_order)
    ImageView imgOrder;


    @Override
    public void initData() {

    }

    @Override
    public void initUi() {
        // Page 0 is type 0 and page 1 is type 1; setTab's positions assume this order.
        fragments.add(JiaoYiFragment.getInstance(0));
        fragments.add(JiaoYiFragment.getInstance(1));

        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragments);
        vpDynamic.setAdapter(pagerAdapter);
        // The highlight at start comes only from the layout, since setTab runs only after a swipe
        // or a click.
        vpDynamic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // setTab then calls setCurrentItem with the page already shown, which ViewPager
                // ignores, so this does not loop back into onPageSelected.
                setTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_jiaoyi_home;
    }

    @Override
    public void initListener() {
        imgOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, JiaoyiOrderActivity.class));
            }
        });

        tvXianshang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTab(0);
            }
        });

        tvXianxia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTab(1);
            }
        });

        imgBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShopHinitDialog(mActivity).show();
            }
        });

    }

    /**
     * Any position other than 0 styles the second button, matching the two pages added in initUi.
     */
    private void setTab(int position) {
        if (position == 0) {
            tvXianshang.setTextColor(getResources().getColor(R.color.white));
            tvXianxia.setTextColor(getResources().getColor(R.color.color_525C6E));
            tvXianshang.setBackgroundResource(R.drawable.shape_thme_line_left);
            // A resource id of 0 removes the background from the button that is not selected.
            tvXianxia.setBackgroundResource(0);
        } else {
            tvXianxia.setTextColor(getResources().getColor(R.color.white));
            tvXianshang.setTextColor(getResources().getColor(R.color.color_525C6E));
            tvXianxia.setBackgroundResource(R.drawable.shape_thme_line_right);
            tvXianshang.setBackgroundResource(0);
        }
        // Passing false switches pages without the scroll animation; after a click this also fires
        // onPageSelected, which runs setTab a second time with the same position.
        vpDynamic.setCurrentItem(position, false);
    }
}
