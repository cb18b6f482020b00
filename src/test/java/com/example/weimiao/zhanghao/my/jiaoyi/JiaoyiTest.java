/*
 * Tests the 交易 tab: openTab logs a new user in, launches to MainActivity, switches to the tab and
 * finds the JiaoyiHomeFragment among the manager's fragments. The home holds two JiaoYiFragment
 * pages, online and offline, and each of them holds buy and sell JiaoYIListFragment pages. list
 * and row reach into these nested fragment lists to read order rows, and the tests then check the
 * dialogs and activities that taps open.
 */
package com.example.weimiao.zhanghao.my.jiaoyi;

import static com.example.weimiao.Steps.loggedInUser;
import static com.example.weimiao.Steps.newPhone;
import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.launch;
import static com.example.weimiao.Steps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.weimiao.MainActivity;
import com.example.weimiao.R;
import com.example.weimiao.ShopHinitDialog;
import com.example.weimiao.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** The 交易 tab of the main screen: the order book, taking an order, publishing and the hint dialog. */
@RunWith(RobolectricTestRunner.class)
public class JiaoyiTest {
    MainActivity main;
    JiaoyiHomeFragment home;

    @Before
    public void openTab() throws Exception {
        String phone = newPhone();
        loggedInUser(phone);
        main = follow(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), R.id.rb_jiaoyi);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last JiaoyiHomeFragment found; if none is there, home stays null and the
            // tests fail on it.
            if (f instanceof JiaoyiHomeFragment) home = (JiaoyiHomeFragment) f;
        }
    }

    /** The list page (type 0 线上 / 1 线下, buy 0 购买 / 1 出售) of the tab. */
    JiaoYIListFragment list(int type, int buy) {
        // type picks the outer page and buy the inner one, so list(1, 0) is the offline buy list.
        return (JiaoYIListFragment) ((JiaoYiFragment) home.fragments.get(type)).fragments.get(buy);
    }

    /** The view at this position of a list page (0 is the header). */
    View row(int type, int buy, int position) throws InterruptedException {
        // Position 0 is the header holding the publish button, so order rows start at 1.
        return Steps.row(list(type, buy).recyclerView, position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void orderBookShowsBuyAndSellRowsOnlineAndOffline() throws Exception {
        // The tab's home fragment is the visible page of the main screen.
        assertTrue(home.getUserVisibleHint());
        assertEquals("买入", text(row(0, 0, 1), R.id.tv_commit));
        assertEquals("卖出", text(row(0, 1, 1), R.id.tv_commit));
        assertEquals("1.5金豆", text(row(0, 0, 1), R.id.tv_danjia));
        // The 线下 tab moves the outer pager to page 1.
        tap(home.getView(), R.id.tv_xianxia);
        assertEquals(1, home.vpDynamic.getCurrentItem());
        // Offline prices are shown in 元, where online ones are shown in 金豆.
        assertEquals("1.5元", text(row(1, 1, 1), R.id.tv_danjia));
    }

    @Test
    public void takingAnOrderOpensTheSheet() throws Exception {
        // Taking the first offline sell order opens a JIaoyiDialog titled for offline selling.
        tap(row(1, 1, 1), R.id.tv_commit);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof JIaoyiDialog && sheet.isShowing());
        assertEquals("线下自选卖出", text(sheet.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("立即卖出", text(sheet.getWindow().getDecorView(), R.id.tv_fabu));
    }

    @Test
    public void publishingOpensTheOnlineAndOfflineForms() throws Exception {
        // The online buy list's header publishes through the online form, whose title bar's right
        // button then leads to the offline form.
        tap(row(0, 0, 0), R.id.tv_fabu);
        XianshangFabuJiaoActivity online = follow(main, XianshangFabuJiaoActivity.class);
        assertEquals("发布求购", text(online.fragments.get(0).getView(), R.id.tv_fabu));
        assertEquals("发布卖出", text(online.fragments.get(1).getView(), R.id.tv_fabu));
        online.jiaoyiTitle.rlRight.performClick();
        XianxiaFabuJiaoActivity offline = follow(online, XianxiaFabuJiaoActivity.class);
        assertEquals("订单有效期为30分钟，请尽快付款并上传截图",
                text(offline.fragments.get(0).getView(), R.id.tv_order_hint));

        // The offline buy list's header opens the offline form directly.
        tap(row(1, 0, 0), R.id.tv_fabu);
        follow(main, XianxiaFabuJiaoActivity.class);
    }

    @Test
    public void bannerOpensTheHintDialog() throws Exception {
        tap(home.getView(), R.id.imgBg);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof ShopHinitDialog && hint.isShowing());
        // 知道了 closes the dialog.
        tap(hint.getWindow().getDecorView(), R.id.tv_know);
        assertFalse(hint.isShowing());
    }
}
