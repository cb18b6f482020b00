/*
 * Runs the dividend-pack shop screen for a new user who has pay password 123456 and 100.00 fhg
 * seeded into the stub server's wallet. exchangeFirstPack opens the first pack's exchange dialog,
 * confirms it and types a password on the pad. The tests then check the toast, the success screen,
 * the balance, the server's bonus orders and both of the shop's lists, or the retry dialog shown
 * for a wrong password. The last test only closes a red-envelope popup.
 */
package com.example.weimiao.zhanghao.hongbao;

import static com.example.weimiao.Steps.payPassword;
import static com.example.weimiao.Steps.loggedInUser;
import static com.example.weimiao.Steps.newPhone;
import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.toast;
import static com.example.weimiao.Steps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.base.core.ui.BaseListFragment;
import com.example.common.widgets.CommonDailog;
import com.example.weimiao.R;
import com.example.weimiao.navy.release.ExchangeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import stubserver.State;
import stubserver.StubServer;

/** The dividend-pack shop: exchanging a pack with the pay password, its order, and the red-envelope popup. */
@RunWith(RobolectricTestRunner.class)
public class FenHongShopTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own phone and user.
     */
    String phone = newPhone();
    StubServer stub;
    State.User user;
    FenHongShopActivity shop;

    /** A new user with pay password 123456 and 100 分红股, on the shop. */
    @Before
    public void openShop() throws Exception {
        loggedInUser(phone);
        payPassword(phone, "123456");
        stub = server();
        user = stub.userByPhone(phone);
        // The wallet key is the user id plus "|fhg". The write is synchronized on state, so the
        // balance must be set before the shop loads.
        synchronized (stub.state) { stub.state.wallets.put(user.id + "|fhg", new BigDecimal("100.00")); }
        shop = Robolectric.buildActivity(FenHongShopActivity.class, new Intent(RuntimeEnvironment.getApplication(), FenHongShopActivity.class)).setup().get();
    }

    static View row(Object page, int position) throws InterruptedException {
        return com.example.weimiao.Steps.row(((BaseListFragment) page).recyclerView, position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the digits on the pay-password pad that is showing. */
    static void pay(String pwd) {
        // For each digit of pwd, scans each row of the latest dialog's keypad and clicks every key
        // whose label equals that digit.
        ViewGroup keys = ShadowDialog.getLatestDialog().findViewById(R.id.ll_pwd_keys);
        for (char c : pwd.toCharArray()) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                ViewGroup line = (ViewGroup) keys.getChildAt(i);
                for (int j = 0; j < line.getChildCount(); j++) {
                    if (((TextView) line.getChildAt(j)).getText().toString().equals(String.valueOf(c))) line.getChildAt(j).performClick();
                }
            }
        }
    }

    void exchangeFirstPack(String pwd) throws InterruptedException {
        View pack = row(shop.fragments.get(0), 0);
        // The first pack has not been exchanged yet: 0 of 1.
        assertEquals("数量 0/1", text(pack, R.id.tv_num));
        tap(pack, R.id.tv_exchange);
        Dialog exchange = ShadowDialog.getLatestDialog();
        assertTrue(exchange instanceof ExchangeDialog);
        // Confirming the exchange dialog brings up the pay-password pad that pay() types on.
        tap(exchange.getWindow().getDecorView(), R.id.bt);
        pay(pwd);
    }

    @Test
    public void exchangingAPackTakesItsPriceAndOpensTheOrder() throws Exception {
        exchangeFirstPack("123456");
        toast("兑换成功");
        follow(shop, ExchangeSuccessActivity.class);
        // Exchanging one pack takes 10.00 fhg: 100.00 − 10.00 = 90.00.
        assertEquals(new BigDecimal("90.00"), stub.state.balance(user, "fhg"));
        // Exactly one bonus order on the server belongs to this user.
        assertEquals(1, stub.trade.bonusOrders.stream().filter(o -> o.get("user_id").equals(user.id)).count());

        View pack = row(shop.fragments.get(0), 0);
        // After one exchange, the pack reads 1 of 1 and its exchange button is disabled.
        assertEquals("数量 1/1", text(pack, R.id.tv_num));
        assertFalse(pack.findViewById(R.id.tv_exchange).isEnabled());
        // The shop's second list shows the new order as 进行中, with 2 days left.
        View order = row(shop.fragments.get(1), 0);
        assertEquals("体验分红包", text(order, R.id.tv_name));
        assertEquals("进行中", text(order, R.id.tv_status));
        assertEquals("剩余 2天", text(order, R.id.tv_zhouqi));
    }

    @Test
    public void wrongPayPasswordShowsTheRetryDialog() throws Exception {
        exchangeFirstPack("654321");
        // A wrong password leads to a CommonDailog. The wait is needed because it appears only
        // after the server answers.
        until(() -> ShadowDialog.getLatestDialog() instanceof CommonDailog);
        assertEquals("支付密码错误，请重试", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title));
        // The balance is untouched and no bonus order exists for this user.
        assertEquals(new BigDecimal("100.00"), stub.state.balance(user, "fhg"));
        assertTrue(stub.trade.bonusOrders.stream().noneMatch(o -> o.get("user_id").equals(user.id)));
    }

    @Test
    public void redEnvelopePopupClosesWithItsCross() throws Exception {
        HongbaoDialog hongbao = new HongbaoDialog(shop);
        hongbao.show();
        // The popup is built on the shop screen, and its close icon must hide it.
        tap(hongbao.getWindow().getDecorView(), R.id.img_close);
        assertFalse(hongbao.isShowing());
    }
}
