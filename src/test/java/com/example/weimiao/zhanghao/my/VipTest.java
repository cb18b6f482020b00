/*
 * Exercises the VIP centre and the buy flow under Robolectric against the stub server. Tests give
 * the shared AssetsTest user a cny balance and open VipActivity, and buyScreen walks from the gold
 * page to VipBuyActivity with one plan picked. Payment goes either from the balance with the pay
 * password or by Alipay. RefreshProbe is registered on the default EventBus in the balance
 * purchase only, and records the stored user's level when RefreshVip is posted. destroyBuy tears
 * down the buy screen and the probe after each test.
 */
package com.example.weimiao.zhanghao.my;

import static com.example.weimiao.Steps.api;
import static com.example.weimiao.Steps.row;
import static com.example.weimiao.Steps.storeUser;
import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.toast;
import static com.example.weimiao.Steps.until;
import static com.example.weimiao.navy.assets.AssetsTest.PAY;
import static com.example.weimiao.navy.assets.AssetsTest.balance;
import static com.example.weimiao.navy.assets.AssetsTest.enterPayPassword;
import static com.example.weimiao.navy.assets.AssetsTest.root;
import static com.example.weimiao.navy.assets.AssetsTest.text;
import static com.example.weimiao.navy.assets.AssetsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.core.ui.CommonPagerAdapter;
import com.example.common.WmstoreSP;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.example.weimiao.navy.vip.VipBuyActivity;
import com.example.weimiao.navy.vip.VipbuyRecordActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.util.Map;

import stubserver.State;

/** The VIP centre: levels and equities, buying a level by balance or by Alipay, and the purchase records. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /**
     * The VIP centre under test; level and card read from it, so they need it set first.
     */
    VipActivity vip;
    /**
     * Kept as a controller so the buy screen can be destroyed after the test rather than left
     * alive.
     */
    ActivityController<VipBuyActivity> buy;

    /** The level the stored user has when RefreshVip reaches the screens. */
    public static class RefreshProbe {
        /**
         * Starts as "none" so that a RefreshVip that never arrives can be told apart from a null
         * level.
         */
        String level = "none";

        @Subscribe
        public void onEvent(KSEventBusBean.RefreshVip e) {
            // Reads the level from the stored user at the moment of the event, so the assertion
            // checks that the store was updated before the event went out.
            level = WmstoreSP.getUserBean().getMember() == null ? null : WmstoreSP.getUserBean().getMember().getLevel();
        }
    }

    RefreshProbe probe = new RefreshProbe();

    /** The system destroys the buy screen once it is closed, which takes it off the payment listeners. */
    @After
    public void destroyBuy() {
        if (buy != null) buy.destroy();
        EventBus.getDefault().unregister(probe);
    }

    View level(int i) {
        // Page i of the level ViewPager is a fragment held by the CommonPagerAdapter; this returns
        // its root view.
        return ((CommonPagerAdapter) ((ViewPager) root(vip).findViewById(R.id.vp_vip)).getAdapter()).getItem(i).getView();
    }

    /** The card on the level pager whose status starts with text, or null. */
    View card(String text) {
        ViewGroup cards = root(vip).findViewById(R.id.vp_level);
        // Scans only the cards currently attached to vp_level, so a card not laid out yet is not
        // found and null is returned; callers poll until it appears.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (text(cards.getChildAt(i), R.id.tv_status).startsWith(text)) return cards.getChildAt(i);
        }
        return null;
    }

    /** From the 金卡 page's 黑卡 row to the buy screen, with plan i picked. */
    VipBuyActivity buyScreen(int plan) throws InterruptedException {
        vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // The adapter is set once the levels come from the server, so page 0 can only be read
        // after this.
        until(() -> ((ViewPager) root(vip).findViewById(R.id.vp_vip)).getAdapter() != null);
        assertEquals("我的金卡权益", text(level(0), R.id.tv_vip_status));
        // 金卡 costs ¥30.00 and 黑卡 ¥98.00; the purchase test pays 98.00 from a balance of 100.
        assertEquals("¥30.00", text(level(0), R.id.tv_price));
        assertEquals("¥98.00", text(level(0), R.id.tv_price_heika));
        assertEquals(3, ((ViewGroup) level(0).findViewById(R.id.gd_item)).getChildCount());
        tap(level(0), R.id.tv_status2);
        // Builds the buy screen by hand from the intent VipActivity started, since Robolectric
        // does not launch activities on its own.
        buy = Robolectric.buildActivity(VipBuyActivity.class, shadowOf(vip).getNextStartedActivity()).setup();
        RecyclerView plans = root(buy.get()).findViewById(R.id.rcy);
        // buyScreen(1) picks the 98.00 plan, which the server then records on the membership as
        // planId 2.
        row(plans, plan).performClick();
        return buy.get();
    }

    @Test
    public void buyingByBalanceMakesTheUserAMemberAndShowsTheNewLevel() throws Exception {
        State.User u = user(100, false);
        VipBuyActivity b = buyScreen(1);
        assertEquals("需支付：98.00元", text(root(b), R.id.tv_price));
        EventBus.getDefault().register(probe);
        // img_cash selects paying from the cny balance, which asks for the pay password.
        tap(root(b), R.id.img_cash);
        tap(root(b), R.id.tv_buy);
        enterPayPassword(PAY);
        toast("购买成功");
        until(b::isFinishing);
        // When RefreshVip arrived, the stored level was already black.
        assertEquals("black", probe.level);
        until(() -> card("黑卡剩余") != null);
        // The level pager moves to item 1, the 黑卡 card.
        assertEquals(1, ((ViewPager) root(vip).findViewById(R.id.vp_level)).getCurrentItem());
        assertEquals("black", WmstoreSP.getUserBean().getMember().getLevel());
        // 100.00 minus the 98.00 price leaves 2.00.
        assertEquals(new BigDecimal("2.00"), balance(u, "cny"));
        assertEquals(2, server().wallet.memberships.get(u.id).planId);

        tap(card("黑卡剩余"), R.id.tv_jilu);
        VipbuyRecordActivity records = follow(vip, VipbuyRecordActivity.class);
        RecyclerView list = root(records).findViewById(R.id.base_list);
        View row = row(list, 0);
        assertEquals("黑卡 (月卡)", text(row, R.id.tv_name));
        assertEquals("使用中", text(row, R.id.tv_status));
        assertEquals("支付方式：现金支付", text(row, R.id.tv_pay_status));
    }

    @Test
    public void aGoldMemberIsOfferedTheUpgradeOnTheGoldPage() throws Exception {
        user(30, false);
        // Buys membership 1 directly through the API from a cny balance of 30, the gold price;
        // storeUser then updates the stored user so the screen opens for a gold member.
        api("POST", "api/members/1/cny", "{\"pay_pass\":\"" + PAY + "\"}");
        storeUser();
        vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        until(() -> ((ViewPager) root(vip).findViewById(R.id.vp_vip)).getAdapter() != null);
        // For a gold member the buy block is hidden and the 黑卡 block offers an upgrade instead.
        assertEquals(View.GONE, level(0).findViewById(R.id.ll_jingka).getVisibility());
        assertEquals(View.VISIBLE, level(0).findViewById(R.id.ll_heika).getVisibility());
        assertEquals("升级", text(level(0), R.id.tv_status2));
    }

    @Test
    public void buyingByAlipayUnpaidChangesNothing() throws Exception {
        // A zero balance means nothing can come from cash, so the test picks Alipay.
        State.User u = user(0, false);
        VipBuyActivity b = buyScreen(0);
        tap(root(b), R.id.img_zhifubao);
        tap(root(b), R.id.tv_buy);
        // The payment is reported cancelled here, so the buy screen stays open and no membership
        // is made.
        toast("支付取消");
        assertFalse(b.isFinishing());
        assertNull(server().wallet.memberships.get(u.id));
        boolean pending = false;
        // Even so, a pending order of kind member must be left on the server for this user.
        for (Map<String, Object> o : server().wallet.orders.values()) {
            pending |= o.get("user_id").equals(u.id) && "member".equals(o.get("kind")) && "pending".equals(o.get("status"));
        }
        assertEquals(true, pending);
    }
}
