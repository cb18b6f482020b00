/*
 * Shows three balances from the wallet API, one per currency code, and opens a detail screen when
 * one of the three cards is tapped. Balances load when the screen starts, again on
 * pull-to-refresh, and again whenever a RefreshWallet event arrives. Each load ends the refresh
 * indicator on both success and failure.
 */
package com.example.weimiao.zhanghao.my.wallte;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.WmstoreSP;
import com.example.common.bean.ZichanItemBean;
import com.example.common.utils.ConvertUtils;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.navy.setting.ProtocolActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyWalleteHomeActivity extends BaseActivity {

    @BindView(R.id.tv_jingdou_num)
    TextView tvJingdouNum;
    @BindView(R.id.tv_fenhongu_num)
    TextView tvFenhonguNum;
    @BindView(R.id.tv_cash_num)
    TextView tvCashNum;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_wallet_home;
    }

    @Override
    public void initUi() {
        // The title's right-hand action opens the rules page at the address held in the stored
        // config.
        base_title.setDefalutTtitle("我的资产", "充提规则", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolActivity.toProtocolActivity(mActivity,
                        WmstoreSP.getConfig().getAssets(), "充提规则");
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Only pull-down refresh is used; onLoadMore is never reached.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTokens();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        // First load, run without the pull indicator.
        getTokens();
    }


    public void getTokens() {
        RetrofitClient.createApi(ApiStore.class)
                .getWalletes()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<ZichanItemBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<ZichanItemBean> list) {
                        // The refresh indicator is finished here and in onFailure.
                        smartRefreshLayout.finishRefresh();
                        // Entries whose currency matches none of the three codes are skipped. A
                        // currency missing from the response leaves its label as it was.
                        for (ZichanItemBean item : list) {
                            if (item.getCurrency().equals("cny")) {
                                tvCashNum.setText(ConvertUtils.subToTwo(item.getBalance()));
                            } else if (item.getCurrency().equals("jd")) {
                                tvJingdouNum.setText(ConvertUtils.subToTwo(item.getBalance()));
                            } else if(item.getCurrency().equals("fhg")){
                                tvFenhonguNum.setText(ConvertUtils.subToTwo(item.getBalance()));
                            }

                        }
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onEvent(EventBusBean event) {
        super.onEvent(event);
        // Other events are handled only by the base class.
        if (event instanceof KSEventBusBean.RefreshWallet) {
            getTokens();
        }

    }

    @OnClick({R.id.fl_jingdou, R.id.fl_fenhongu, R.id.fl_cash})
    public void onViewClicked(View view) {
        // The three cards open the same detail screen with index 0, 1 or 2.
        switch (view.getId()) {
            case R.id.fl_jingdou:
                WalletDetailActivity.toWalletDetailActivity(0,mActivity);
                break;
            case R.id.fl_fenhongu:
                WalletDetailActivity.toWalletDetailActivity(1,mActivity);
                break;
            case R.id.fl_cash:
                WalletDetailActivity.toWalletDetailActivity(2,mActivity);
                break;
        }
    }
}
