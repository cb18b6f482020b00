/*
 * Shows one membership level inside the lower pager. getInstance stores the level's VipBean in the
 * fragment arguments, initUi reads it back to fill prices and the buy sections, and initData
 * builds the equity grid. Which buy sections show depends on comparing the user's own member id
 * with this level's id. The second level's prices come from the hosting VipActivity through
 * getHeika, so this fragment must be hosted by that activity. Both action labels open
 * VipBuyActivity.
 */
package com.example.weimiao.zhanghao.my;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.core.ui.BaseFragment;
import com.example.common.WmstoreSP;
import com.example.common.bean.VipBean;
import com.example.common.bean.VipEquityBean;
import com.example.common.widgets.NoScrollGridView;
import com.example.weimiao.R;
import com.example.weimiao.navy.vip.VipBuyActivity;

import java.util.ArrayList;
import java.util.List;

public class VipFragment extends BaseFragment {
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_vip_status)
    TextView tvVipStatus;
    @BindView(R.id.gd_item)
    NoScrollGridView gdItem;
    @BindView(R.id.ll_jingka)
    LinearLayout llJingka;
    @BindView(R.id.tv_hint_heika)
    TextView tvHintHeika;
    @BindView(R.id.ll_heika)
    LinearLayout llHeika;
    @BindView(R.id.tv_jinka_old)
    TextView tvJinkaOld;
    @BindView(R.id.tv_status1)
    TextView tvStatus1;
    @BindView(R.id.tv_price_heika)
    TextView tvPriceHeika;
    @BindView(R.id.tv_heika_yuanjia)
    TextView tvHeikaYuanjia;
    @BindView(R.id.tv_status2)
    TextView tvStatus2;
    VipRightAdapter adapter;
    VipBean member;


    @Override
    public int getContentLayout() {
        return R.layout.fragment_vip;
    }

    /**
     * Passes the level through the arguments Bundle, so the bean travels as a Serializable and is
     * restored with the fragment if it is recreated.
     */
    public static VipFragment getInstance(VipBean vipBean) {
        VipFragment fragment = new VipFragment();
        Bundle args = new Bundle();
        args.putSerializable("member", vipBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUi() {
        member = (VipBean) getArguments().getSerializable("member");
        int level = member.getId();
        // -1 when the user has no member bean, which places them below any level with a
        // non-negative id.
        int currentlevel = -1;
        VipBean bean = WmstoreSP.getUserBean().getMember();
        if (bean != null) {
            currentlevel = bean.getId();
        }
        // Strikes through the two line-price labels.
        tvJinkaOld.setPaintFlags(tvJinkaOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvHeikaYuanjia.setPaintFlags(tvHeikaYuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvVipStatus.setText("我的" + member.getName() + "权益");
        tvPrice.setText("¥" + member.getPrice());
        tvJinkaOld.setText(member.getLine_price() + "");
        VipBean heika = ((VipActivity) getActivity()).getHeika();
        if (heika != null) {
            tvPriceHeika.setText("¥" + heika.getPrice());
            tvHeikaYuanjia.setText(heika.getLine_price() + "");
        }
        // Example on a gold page with id 1: user id -1 shows both sections labelled 开通, id 1 hides
        // the first and labels the second 升级, and id 2 hides both. Any level string other than
        // gold or black leaves the layout's default visibility.
        if (member.getLevel().equals("gold")) {
            if (currentlevel < level) {
                //没有会员都展示
                llJingka.setVisibility(View.VISIBLE);
                llHeika.setVisibility(View.VISIBLE);
                tvStatus1.setText("开通");
                tvStatus2.setText("开通");
            } else if (currentlevel == level) {
                //金卡展示升级
                llJingka.setVisibility(View.GONE);
                llHeika.setVisibility(View.VISIBLE);
                tvStatus2.setText("升级");
            } else if (currentlevel > level) {
                //都不展示
                llJingka.setVisibility(View.GONE);
                llHeika.setVisibility(View.GONE);
            }
        } else if (member.getLevel().equals("black")) {
            if (currentlevel < level) {
                //黑卡展示
                llJingka.setVisibility(View.GONE);
                llHeika.setVisibility(View.VISIBLE);
                tvStatus1.setText("开通");
                tvStatus2.setText("开通");
            } else if (currentlevel >= level) {
                //都不展示
                llJingka.setVisibility(View.GONE);
                llHeika.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {
        initGrid();
    }

    @Override
    public void initListener() {
        tvStatus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both labels lead here, because tvStatus2 forwards its click through
                // performClick.
                mActivity.startNewActivity(VipBuyActivity.class);
            }
        });
        tvStatus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvStatus1.performClick();
            }
        });
    }

    /**
     * Builds new equity objects from member.getAll(), so the selected flag and second description
     * set below change only these copies.
     */
    private void initGrid() {
        List<VipEquityBean> all = member.getAll();
        List<VipEquityBean> copies = new ArrayList<>();
        for (VipEquityBean equityBean : all) {
            copies.add(new VipEquityBean(equityBean.getDesc(), equityBean.getKey(), equityBean.getUse_icon(), equityBean.getUnused_icon()));
        }
        List<VipEquityBean> equities = member.getEquities();
        // Matches by key and stops at the first member equity found. With all keys [a, b, c] and
        // member keys [b], only b is marked selected and shows the member's own desc as its
        // detail.
        for (VipEquityBean equityBean : copies) {
            for (VipEquityBean bean : equities) {
                if (equityBean.getKey().equals(bean.getKey())) {
                    equityBean.setSelectd(true);
                    equityBean.setDesc2(bean.getDesc());
                    break;
                }
            }
        }
        adapter = new VipRightAdapter(mActivity, copies);
        gdItem.setAdapter(adapter);
    }
}
