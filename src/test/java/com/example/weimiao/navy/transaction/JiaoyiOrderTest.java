/*
 * Checks the trade orders screen, reached from the 交易 tab's 订单 button, against orders seeded
 * directly into the stub server. One test reads the first row of the online list and of an offline
 * list. It checks the number, status and total, computed as count × price. The other test detaches
 * and reattaches the offline page through the fragment manager to check that it rebuilds its inner
 * pager with four lists.
 */
package com.example.weimiao.navy.transaction;

import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.launch;
import static com.example.weimiao.Steps.loggedInUser;
import static com.example.weimiao.Steps.newPhone;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;


import com.base.core.ui.BaseListFragment;
import com.example.weimiao.MainActivity;
import com.example.weimiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.State;

/** The trade orders screen, from the 交易 tab's 订单: the user's online and offline orders by status. */
@RunWith(RobolectricTestRunner.class)
public class JiaoyiOrderTest {
    /**
     * Treats the page as a BaseListFragment and returns row 0 of its recycler view, using the
     * shared Steps.row helper.
     */
    static View row(Object page) throws InterruptedException {
        return com.example.weimiao.Steps.row(((BaseListFragment) page).recyclerView, 0);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void onlineAndOfflineOrdersShowByStatus() throws Exception {
        String phone = newPhone();
        loggedInUser(phone);
        State.User user = server().userByPhone(phone);
        // Seeds one order with count "3" and price "2.5", which the online row must show as 3分红股
        // and 3 × 2.5 = 7.5金豆.
        Map<String, Object> online = server().trade.tradeOrder(user, 0, 0, 0, "3", "2.5");
        // Seeds a second order with count "4" and price "1.5", which the offline row must show as
        // 4 × 1.5 = 6.0元.
        Map<String, Object> offline = server().trade.tradeOrder(user, 1, 1, 1, "4", "1.5");
        MainActivity main = follow(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), R.id.rb_jiaoyi);
        tap(main.getWindow().getDecorView(), R.id.img_order);
        JiaoyiOrderActivity screen = follow(main, JiaoyiOrderActivity.class);

        // Outer page 0 is the online home page. Its first inner list holds the 待匹配 order seeded
        // above.
        View row = row(((TradingShangHomeFragment) screen.fragments.get(0)).fragments.get(0));
        assertEquals("单号：" + online.get("trade_no"), text(row, R.id.tv_top_time));
        assertEquals("待匹配", text(row, R.id.tv_top_status));
        assertEquals("3分红股", text(row, R.id.tv_count));
        assertEquals("7.5金豆", text(row, R.id.tv_all));

        tap(screen.getWindow().getDecorView(), R.id.tv_xianxia);
        // Tapping 线下 must move the outer pager to item 1.
        assertEquals(1, screen.vpDynamic.getCurrentItem());
        // On the offline home page, the list at index 1 is the one that must show the seeded order
        // as 交易中 and 卖出.
        row = row(((TradingXiaHomeFragment) screen.fragments.get(1)).fragments.get(1));
        assertEquals("单号：" + offline.get("trade_no"), text(row, R.id.tv_top_time));
        assertEquals("交易中", text(row, R.id.tv_top_status));
        assertEquals("卖出", text(row, R.id.tv_top_left));
        assertEquals("6.0元", text(row, R.id.tv_all));
    }

    /** The pager detaches a page it leaves and attaches it again: the kept page builds its view anew. */
    @Test
    public void aRebuiltOfflinePageKeepsItsFourLists() throws Exception {
        loggedInUser(newPhone());
        // Builds the screen directly, since only the fragment's rebuild is under test.
        JiaoyiOrderActivity screen = Robolectric.buildActivity(JiaoyiOrderActivity.class).setup().get();
        TradingXiaHomeFragment xia = (TradingXiaHomeFragment) screen.fragments.get(1);
        // The page must have a view before the detach below, or there is nothing to rebuild.
        until(() -> xia.getView() != null);
        // commitNow runs each transaction at once, so the detach tears down the view and the
        // attach recreates it before the assertion.
        screen.getSupportFragmentManager().beginTransaction().detach(xia).commitNow();
        screen.getSupportFragmentManager().beginTransaction().attach(xia).commitNow();
        assertEquals(4, xia.vpList.getAdapter().getCount());
    }
}
