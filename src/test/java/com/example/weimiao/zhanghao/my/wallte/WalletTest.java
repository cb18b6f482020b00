/*
 * Tests the asset overview and stream screens under Robolectric against the stub server. The
 * shared user gets a cny balance, server actions go through the API, and the screens are polled
 * until they show the new numbers. row folds the first row of a stream tab into one string, so a
 * single until can wait for title, amount and row count together.
 */
package com.example.weimiao.zhanghao.my.wallte;

import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.toast;
import static com.example.weimiao.Steps.until;
import static com.example.weimiao.navy.assets.AssetsTest.PAY;
import static com.example.weimiao.Steps.api;
import static com.example.weimiao.navy.assets.AssetsTest.root;
import static com.example.weimiao.navy.assets.AssetsTest.text;
import static com.example.weimiao.navy.assets.AssetsTest.user;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.core.ui.CommonPagerAdapter;
import com.example.weimiao.R;
import com.example.weimiao.navy.setting.ProtocolActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 我的资产: the balances, the rules, and an asset's stream with its 全部/收入/支出 tabs. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** The first row of tab i of the stream: title and signed amount. */
    static String row(WalletDetailActivity a, int tab) {
        ViewPager pager = root(a).findViewById(R.id.viewpager);
        RecyclerView list = ((CommonPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.base_list);
        // There is no view holder at position 0 until the list has laid out a row.
        View first = list.findViewHolderForAdapterPosition(0) == null ? null : list.findViewHolderForAdapterPosition(0).itemView;
        // An empty result, also given when the first row has no tv_good_name, just makes polling
        // retry; the 全部 tab after one recharge and one exchange reads "兑换金豆 -10.00 2".
        return first == null || first.findViewById(R.id.tv_good_name) == null ? "" : text(first, R.id.tv_good_name) + " " + text(first, R.id.tv_price) + " " + list.getAdapter().getItemCount();
    }

    @Test
    public void overviewAndStreamShowTheBalancesAndTheirLogs() throws Exception {
        user(100, false);
        // Exchanging for 1000 金豆 takes 10.00 of the 100.00 cash balance and leaves 90.00.
        api("POST", "api/exchange", "{\"num\":1000,\"pay_password\":\"" + PAY + "\"}");
        MyWalleteHomeActivity home = Robolectric.buildActivity(MyWalleteHomeActivity.class).setup().get();
        until(() -> text(root(home), R.id.tv_cash_num).equals("90.00"));
        assertEquals("1000.00", text(root(home), R.id.tv_jingdou_num));
        assertEquals("0.00", text(root(home), R.id.tv_fenhongu_num));

        // The title's right button opens the rules in ProtocolActivity.
        home.base_title.rlRight.performClick();
        follow(home, ProtocolActivity.class);

        tap(root(home), R.id.fl_cash);
        WalletDetailActivity detail = follow(home, WalletDetailActivity.class);
        until(() -> text(root(detail), R.id.tv_amount).equals("90.00"));
        // 全部 lists both entries with the exchange first, 收入 only the recharge and 支出 only the
        // exchange.
        until(() -> row(detail, 0).equals("兑换金豆 -10.00 2"));
        tap(root(detail), R.id.tv_two);
        until(() -> row(detail, 1).equals("支付宝充值 +100.00 1"));
        tap(root(detail), R.id.tv_three);
        until(() -> row(detail, 2).equals("兑换金豆 -10.00 1"));
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() throws Exception {
        user(0, false);
        MyWalleteHomeActivity home = Robolectric.buildActivity(MyWalleteHomeActivity.class).setup().get();
        until(() -> !text(root(home), R.id.tv_cash_num).isEmpty());
        // Ends the session on the server, so the next refresh fails with 登录失效.
        api("POST", "api/auth/logout", null);
        SmartRefreshLayout refresh = root(home).findViewById(R.id.smartRefreshLayout);
        refresh.autoRefresh();
        toast("登录失效");
        // The refresh must end even though it failed, hiding the spinner.
        assertEquals(View.GONE, refresh.getChildAt(0).getVisibility()); // the header's spinner
    }
}
