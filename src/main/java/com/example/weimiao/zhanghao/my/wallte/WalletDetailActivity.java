/*
 * Shows the balance and transaction history of one wallet, picked by the integer "type" extra: 0,
 * 1 and 2 each set a currency code ("jd", "fhg", "cny"), labels, title, background and button
 * texts. initUi reads the extra, sets currency and builds three WalletDetailFragment pages (all,
 * income, expense) in the ViewPager. initData then fetches the balance for that currency, so it
 * needs initUi to have run first, and caches the result in walletItem. The withdraw and exchange
 * buttons act only once walletItem is set, and a RefreshWallet event fetches the balance again.
 */
package com.example.weimiao.zhanghao.my.wallte;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.base.core.widget.BaseTitleBar;
import com.example.common.bean.ZichanItemBean;
import com.example.common.utils.ConvertUtils;
import com.example.weimiao.ApiStore;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.navy.assets.ExchangeActivity;
import com.example.weimiao.navy.assets.RechargeActivity;
import com.example.weimiao.navy.assets.WithdrawActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WalletDetailActivity extends BaseActivity {
    @BindView(R.id.tv_danwei)
    TextView tvDanwei;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_stream_hint)
    TextView tvStreamHint;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.wallet_tab)
    MyTablayout walletTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.bt_mairu)
    Button btMairu;
    @BindView(R.id.bt_maichu)
    Button btMaichu;
    @BindView(R.id.bt_exchange)
    Button btExchange;
    @BindView(R.id.my_title)
    BaseTitleBar myTitle;

    CommonPagerAdapter pagerAdapter;
    /**
     * Tab titles in the same order as the fragments added in initUi: all, income, expense.
     */
    List<String> tabs = Arrays.asList("全部", "收入", "支出");
    List<Fragment> fragments = new ArrayList<>();//tablayout 的fragment

    /**
     * Callers should pass 0, 1 or 2; initUi configures nothing for other values.
     */
    public static void toWalletDetailActivity(int type, Context context) {
        Intent intent = new Intent(context, WalletDetailActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initUi() {
        // The base title bar is hidden and the activity's own myTitle is styled instead:
        // transparent background, white title, white back arrow.
        base_title.setVisibility(View.GONE);
        TransparentBar(base_title);
        myTitle.rl_content
                .setBackgroundColor(getResources().getColor(R.color.transparent));
        myTitle.tvCenter.setTextColor(getResources().getColor(R.color.white));
        myTitle.setLineVisible(false);
        myTitle.imgLeft
                .setImageResource(R.drawable.common_back_white);
        // A missing extra defaults to 0, the gold-bean wallet. A value outside 0 to 2 matches no
        // branch and leaves currency null, and that null then goes to every fragment and to the
        // balance request.
        type = getIntent().getIntExtra("type", 0);
        myTitle.rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (type == 0) {
            tvDanwei.setText("金豆（个）");
            tvStreamHint.setText("金豆明细");
            btMairu.setText("提现");
            btMaichu.setText("充值");
            myTitle.setDefalutTtitle("我的金豆");
            currency = "jd";
            img_bg.setImageResource(R.drawable.mine_bg_zichan_jindou_top);
        } else if (type == 1) {
            tvDanwei.setText("分红股（个）");
            tvStreamHint.setText("分红股明细");
            myTitle.setDefalutTtitle("我的分红股");
            img_bg.setImageResource(R.drawable.mine_bg_zichan_fhg_top);
            currency = "fhg";
        } else if (type == 2) {
            currency = "cny";
            tvDanwei.setText("现金（元）");
            tvStreamHint.setText("现金明细");
            btMairu.setText("提现");
            btMaichu.setText("充值");
            myTitle.setDefalutTtitle("我的现金");
            // Only the cash wallet turns the exchange button visible; the other types keep the
            // layout's visibility.
            btExchange.setVisibility(View.VISIBLE);
            img_bg.setImageResource(R.drawable.mine_bg_zichan_xianjin);
        }
        // With exactly three pages, a limit of 3 keeps every page alive, so each tab keeps its
        // loaded list when the user switches tabs.
        viewpager.setOffscreenPageLimit(3);
        // The first argument is the action filter: -1 sends no filter (all), 0 asks for income and
        // 1 for expenses. Every page uses the same currency.
        fragments.add(WalletDetailFragment.getInstance(-1, currency, 0));
        fragments.add(WalletDetailFragment.getInstance(0, currency, 1));
        fragments.add(WalletDetailFragment.getInstance(1, currency, 1));
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        walletTab.init(tabs, viewpager);
    }

    /**
     * Both fields are set in initUi and read later by initData and the click listeners.
     */
    String currency;
    int type;

    @Override
    public void initData() {
        // Requests the wallet for the current currency. RxHelper.handleResult unwraps the
        // response, and only onSuccess is overridden here.
        RetrofitClient.createApi(ApiStore.class)
                .getWallet(currency)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<ZichanItemBean>(rxManager) {
                    @Override
                    protected void onSuccess(ZichanItemBean zichanItemBean) {
                        // The bean is cached so the buttons can pass the same formatted balance
                        // that is shown in tvAmount.
                        walletItem = zichanItemBean;
                        tvAmount.setText(ConvertUtils.subToTwo(zichanItemBean.getBalance()));
                    }
                });
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        // This only reloads the balance. Each WalletDetailFragment handles the same event itself
        // to reload its list.
        if (eventBusBean instanceof KSEventBusBean.RefreshWallet) {
            //刷新钱包
            initData();
        }
    }

    /**
     * Stays null until the first balance request succeeds. Until then the withdraw and exchange
     * buttons do nothing.
     */
    ZichanItemBean walletItem;

    @Override
    public void initListener() {
        //分红股 用不到这两个按钮
        btMairu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 ignores this button, as well as the recharge button below.
                if (type != 1) {
                    if (walletItem == null)
                        return;
                    // Opens the withdraw screen with the formatted balance and this wallet's
                    // currency.
                    WithdrawActivity.toWithdrawActivity(mActivity, ConvertUtils.subToTwo(walletItem.getBalance()),
                            currency);
                }
            }
        });
        btMaichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 1) {
                    RechargeActivity.toRechargeActivity(mActivity, currency);
                }
            }
        });
        // Unlike the two trade buttons, this one does not check type. It only waits for the
        // balance to load and passes no currency.
        btExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去兑换
                if (walletItem == null)
                    return;
                ExchangeActivity.toExchangeActivity(mActivity, ConvertUtils.subToTwo(walletItem.getBalance()));
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_wallet_detail;
    }
}
