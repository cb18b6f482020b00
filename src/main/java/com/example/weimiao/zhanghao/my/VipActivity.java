/*
 * Shows the membership screen. initUi makes the title bar transparent and pads the upper card
 * pager, initData loads the membership home data and sets up the header fade, and initListener
 * links the two pagers and the two tab labels. On a successful load, getVipData builds one card
 * page per level for vpLevel and one VipFragment per level for vpVip, then selects the user's own
 * level in both pagers. Picking a card in vpLevel moves vpVip to the same index, and vpVip's
 * selection restyles the tabs. A RefreshVip event reruns the load, and the fragments read heika
 * back through getHeika.
 */
package com.example.weimiao.zhanghao.my;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.CommonPagerAdapter;
import com.example.common.WmstoreSP;
import com.example.common.bean.VipBean;
import com.example.common.bean.VipEquityBean;
import com.example.common.bean.VipHomeBean;
import com.example.common.utils.DensityUtil;
import com.example.common.utils.DeviceUtils;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_jinka)
    TextView tvJinka;
    @BindView(R.id.tv_heika)
    TextView tvHeika;
    @BindView(R.id.vp_vip)
    ViewPager vpVip;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.vp_level)
    ViewPager vpLevel;
    CommonPagerAdapter pagerAdapter;

    /**
     * Rebuilt on each successful load and cleared first, so a refresh does not append a second set
     * of pages behind the old ones.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Index in the members list of the user's own level. It keeps its previous value (0 at first)
     * when no member id matches.
     */
    int currentposition = 0;
    VipPageAdapter vipPageAdapter;
    /**
     * Second entry of the members list, set only when at least two levels come back; VipFragment
     * reads its prices through getHeika.
     */
    VipBean heika;

    @Override
    public int getContentLayout() {
        return R.layout.activity_vip;
    }

    @Override
    public void initUi() {
        TransparentBar(base_title); //沉浸式头部
        base_title.setVisibility(View.GONE);
        // Side padding that centres a 306dp-wide page and lets its neighbours peek in. For
        // example, a 1080px screen at density 3 gives (1080 - 918) / 2 = 81px on each side.
        int padding = (DeviceUtils.getScreenWidth(mActivity) - DensityUtil.dp2px(306)) / 2;
        vpLevel.setPadding(padding, 0, padding, 0);
    }

    /**
     * Position 0 enlarges and whitens tvJinka, and every other position does the same for tvHeika,
     * so only two tab states exist.
     */
    private void setTabUI(int position) {
        //拉动后的样式
        if (position == 0) {
            tvJinka.setTextSize(18);
            tvHeika.setTextSize(16);
            tvJinka.setTextColor(getResources().getColor(R.color.white));
            tvHeika.setTextColor(getResources().getColor(R.color.color_8997ae));
        } else {
            tvJinka.setTextSize(16);
            tvHeika.setTextSize(18);
            tvJinka.setTextColor(getResources().getColor(R.color.color_8997ae));
            tvHeika.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void initData() {
        getVipData();
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.d("verticalOffset", "" + verticalOffset);
                // The offset is zero when the header is fully expanded and goes negative as it
                // collapses, so its magnitude is the distance scrolled.
                int y = Math.abs(verticalOffset);
                int totalheight = DensityUtil.dp2px(200);
                // Fades ll_title in over the first 200dp of collapse. For example, with 200dp =
                // 600px, y = 300 gives alpha 0.5 and an argb alpha of 127. Past that the bar stays
                // opaque, and at zero it is fully transparent.
                if (y <= 0) {
                    ll_title.setBackgroundColor(Color.argb(0, 0x19, 0x0b, 0x35));
                } else if (y > 0 && y <= totalheight) {
                    //半透明值
                    float alphaValue = (float) y / totalheight;
                    //这里是带有透明度的颜色值
                    ll_title.setBackgroundColor(Color.argb((int) (alphaValue * 255), 0x33, 0x33, 0x33));
                } else {
                    ll_title.setBackgroundColor(Color.argb(255, 0x33, 0x33, 0x33));
                }
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Fetches the membership home data through BaseObserver tied to rxManager; only the success
     * path touches the UI.
     */
    private void getVipData() {
        RetrofitClient.createApi(ApiStore.class)
                .getVipHome()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<VipHomeBean>(rxManager) {
                    @Override
                    protected void onSuccess(VipHomeBean vipHomeBean) {
                        //获取现有会员level值
                        int currentlevel = -1;
                        // currentlevel stays -1 when the user has no member bean.
                        VipBean bean = WmstoreSP.getUserBean().getMember();
                        if (bean != null) {
                            currentlevel = bean.getId();
                        }
                        List<VipBean> members = vipHomeBean.getMembers();
                        List<VipEquityBean> equityBeans = vipHomeBean.getEquities();
                        // heika is assigned before the fragments are built, so VipFragment.initUi
                        // can read it when the fragments are shown.
                        if (members.size() > 1) {
                            heika = members.get(1);
                        }
                        // Example: member ids [1, 2] with the user's id 2 give currentposition 1.
                        // If ids repeat, the last match wins.
                        for (int i = 0; i < members.size(); i++) {
                            if (currentlevel == members.get(i).getId()) {
                                currentposition = i;
                            }
                        }
                        vipPageAdapter = new VipPageAdapter(mActivity, members);
                        vpLevel.setPageMargin(DensityUtil.dp2px(16));
                        vpLevel.setPageTransformer(false, new MzTransformer());
                        vpLevel.setAdapter(vipPageAdapter);
                        fragments.clear();
                        for (VipBean vipBean : members) {
                            // Every level gets the full equity list, so its fragment can show all
                            // equities and highlight the ones this level has.
                            vipBean.setAll(equityBeans);
                            fragments.add(VipFragment.getInstance(vipBean));
                        }
                        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
                        vpVip.setAdapter(pagerAdapter);
                        // When vpLevel's listener is attached, this selection also moves vpVip.
                        // The explicit vpVip call keeps the two pagers aligned either way.
                        vpLevel.setCurrentItem(currentposition);
                        vpVip.setCurrentItem(currentposition);
                    }
                });
    }

    @Override
    public void initListener() {
        // Restyles the tab labels whenever the lower pager lands on a page, including moves driven
        // by the card pager or by the tab clicks.
        vpVip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTabUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpLevel.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Passing false skips the scroll animation, so the content jumps straight to the
                // card just chosen.
                vpVip.setCurrentItem(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvJinka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tab clicks drive both pagers so the card and its content stay on the same index.
                vpVip.setCurrentItem(0, false);
                vpLevel.setCurrentItem(0, false);
            }
        });
        tvHeika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vpVip.setCurrentItem(1, false);
                vpLevel.setCurrentItem(1, false);
            }
        });
    }

    @Override
    public void onEvent(EventBusBean event) {
        super.onEvent(event);
        // A refresh event reloads the data, which replaces both adapters and the fragment list.
        if (event instanceof KSEventBusBean.RefreshVip) {
            getVipData();
        }
    }

    /**
     * Returns null until a load succeeds, or when fewer than two levels were returned.
     */
    public VipBean getHeika() {
        return heika;
    }
}
