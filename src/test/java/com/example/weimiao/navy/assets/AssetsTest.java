/*
 * Drives the wallet screens for a fresh user and checks both what the screens show and the
 * balances the server holds afterwards. user() prepares the account over the API. detail() opens
 * WalletDetailActivity for a currency type, and withdraw(), recharge() and the exchange test go on
 * from its buttons. enterPayPassword() types on the pad of the latest dialog. Balances are read
 * from the server's state rather than from the app, so a test proves that a request reached the
 * server, or that nothing moved when it failed.
 */
package com.example.weimiao.navy.assets;

import static com.example.weimiao.Steps.storeUser;
import static com.example.weimiao.Steps.row;
import static com.example.weimiao.Steps.api;
import static com.example.weimiao.Steps.payPassword;
import static com.example.weimiao.Steps.newPhone;
import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.loggedIn;
import static com.example.weimiao.Steps.registered;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.toast;
import static com.example.weimiao.Steps.type;
import static com.example.weimiao.Steps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.example.weimiao.R;
import com.example.weimiao.zhanghao.my.wallte.WalletDetailActivity;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;

import stubserver.State;

/** Withdraw, top up (by balance and by Alipay) and cash → 金豆, from the asset detail screen. */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest {
    /**
     * The pay password that user() sets on every account; tests type it to pass, or type another
     * value to fail.
     */
    public static final String PAY = "123456";

    /** A new logged-in user with pay password PAY and cny 元 topped up by a paid Alipay order, real-name certified or not; the app has stored the profile. */
    public static State.User user(int cny, boolean certified) throws Exception {
        // A new phone on each call keeps accounts apart, even when one test creates two users.
        String phone = newPhone();
        registered(phone, "abc123");
        loggedIn(phone, "abc123");
        payPassword(phone, PAY);
        // With cny 0 no order is made. Otherwise the order is marked paid through the dev
        // endpoint, so the cash balance starts at exactly cny.
        if (cny > 0) {
            Map<?, ?> order = (Map<?, ?>) api("POST", "api/recharge", "{\"num\":" + cny + ",\"pay_type\":\"alipay\",\"currency\":\"cny\"}");
            api("POST", "dev/alipay/paid", "{\"trade_no\":\"" + order.get("trade_no") + "\"}");
        }
        if (certified) {
            Map<?, ?> c = (Map<?, ?>) api("POST", "api/certification", "{\"name\":\"张三\",\"alipay\":\"zs@example.com\"}");
            api("PUT", "api/certification/" + ((Number) c.get("id")).intValue(), null);
        }
        // The profile is fetched after every server change, so the stored user reflects the pay
        // password, the top-up and the certification.
        storeUser();
        return server().userByPhone(phone);
    }

    /** Types pwd on the pay-password pad on screen. */
    public static void enterPayPassword(String pwd) {
        // Each child of ll_pwd_keys is a row of key views. A digit is typed by clicking every key
        // whose label matches it. A digit with no key is skipped without any error.
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.ll_pwd_keys);
        for (char c : pwd.toCharArray()) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                ViewGroup row = (ViewGroup) rows.getChildAt(i);
                for (int j = 0; j < row.getChildCount(); j++) {
                    TextView key = (TextView) row.getChildAt(j);
                    if (key.getText().toString().equals(String.valueOf(c))) key.performClick();
                }
            }
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * BigDecimal.equals also compares scale, so callers compare against two-decimal values such as
     * 50.00, not 50.
     */
    public static BigDecimal balance(State.User u, String currency) throws IOException {
        return server().state.balance(u, currency);
    }

    /** The asset detail screen as 我的资产 opens it (0 金豆, 2 现金), once its balance shows. */
    static WalletDetailActivity detail(int type) throws InterruptedException {
        WalletDetailActivity a = Robolectric.buildActivity(WalletDetailActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        // tv_amount stays empty until the balance answer is bound, and a non-empty value marks the
        // screen as ready.
        until(() -> !text(root(a), R.id.tv_amount).isEmpty());
        return a;
    }

    /** Withdraw screen of the cash detail, with the amount typed, once the fee rule is loaded. */
    WithdrawActivity withdraw(String amount) throws InterruptedException {
        WalletDetailActivity detail = detail(2);
        // On the cash detail (type 2), bt_mairu opens the withdraw screen.
        tap(root(detail), R.id.bt_mairu);
        WithdrawActivity w = follow(detail, WithdrawActivity.class);
        // The fee text appears only once the fee rule has loaded. Typing before that could check
        // the amount without the rule.
        until(() -> text(root(w), R.id.tv_rough_fee).equals("提现手续费5%"));
        type(root(w), R.id.et_account, amount);
        return w;
    }

    @Test
    public void withdrawTakesTheAmountAndShowsTheFee() throws Exception {
        State.User u = user(100, true);
        WithdrawActivity w = withdraw("50");
        assertEquals("张三(账号zs@example.com)", text(root(w), R.id.tv_number));
        tap(root(w), R.id.bt);
        View sure = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The fee is 5% of 50, which is 2.5, and the amount that arrives is 50 − 2.5 = 47.5.
        assertEquals("2.5元", text(sure, R.id.tv_servie));
        assertEquals("47.5元", text(sure, R.id.tv_daozhang_price));
        tap(sure, R.id.tv_sure);
        enterPayPassword(PAY);
        until(w::isFinishing);
        CashOutReultActivity result = follow(w, CashOutReultActivity.class);
        assertEquals("50.0000元", text(root(result), R.id.tv_cash_amount));
        assertEquals("张三 (zs@example.com)", text(root(result), R.id.tv_cash_num));
        assertEquals("2.50元", text(root(result), R.id.tv_shoux_right));
        // The balance drops from 100.00 by exactly 50, so the fee comes out of the 50 withdrawn
        // and is not charged on top.
        assertEquals(new BigDecimal("50.00"), balance(u, "cny"));
        assertEquals(0, server().wallet.withdrawals.get(server().wallet.withdrawals.size() - 1).get("status"));
    }

    @Test
    public void withdrawButtonStaysOffUnderTheMinimumOverTheBalanceAndWithoutRealName() throws Exception {
        user(100, true);
        // 5 is under the minimum. 100.01 is one cent over the 100 balance and also makes
        // tv_insufficient visible.
        WithdrawActivity w = withdraw("5");
        assertFalse(root(w).findViewById(R.id.bt).isEnabled());
        type(root(w), R.id.et_account, "100.01");
        assertFalse(root(w).findViewById(R.id.bt).isEnabled());
        assertEquals(View.VISIBLE, root(w).findViewById(R.id.tv_insufficient).getVisibility());

        // This second user's profile now replaces the first in the app, so the withdraw screen
        // sees an uncertified account.
        user(100, false);
        w = withdraw("50");
        assertEquals("请先进行实名认证", text(root(w), R.id.tv_number));
        assertFalse(root(w).findViewById(R.id.bt).isEnabled());
    }

    @Test
    public void withdrawWithoutRealNameAtTheServerGetsTheRealNameDialog() throws Exception {
        State.User u = user(100, true);
        WithdrawActivity w = withdraw("50");
        // The app already stored the certified profile, so the button stays enabled and only the
        // server's answer can refuse the request.
        u.isCertification = 0; // revoked by the back office after the app stored the profile
        tap(root(w), R.id.bt);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_sure);
        enterPayPassword(PAY);
        // The latest dialog may lack tv_title, for example while the pad is still on top, so the
        // null check comes before the text is read.
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title).equals("需要实名认证"));
        assertEquals(new BigDecimal("100.00"), balance(u, "cny"));
    }

    @Test
    public void wrongPayPasswordGetsTheRetryDialog() throws Exception {
        State.User u = user(100, true);
        WithdrawActivity w = withdraw("50");
        tap(root(w), R.id.bt);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_sure);
        enterPayPassword("654321");
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title).equals("支付密码错误，请重试"));
        // After a wrong password the screen stays open and the balance stays at 100.00.
        assertFalse(w.isFinishing());
        assertEquals(new BigDecimal("100.00"), balance(u, "cny"));
    }

    ActivityController<RechargeActivity> recharge;

    /** The system destroys the top-up screen once it is closed, which takes it off the payment listeners. */
    @After
    public void destroyTopUp() {
        if (recharge != null) recharge.destroy();
    }

    /** Top-up screen of the detail of this type with the preset amount at position picked. */
    RechargeActivity recharge(int type, int position) throws InterruptedException {
        WalletDetailActivity detail = detail(type);
        tap(root(detail), R.id.bt_maichu);
        // The screen is built here instead of through follow(), because the test needs the
        // controller, which follow() does not return.
        recharge = Robolectric.buildActivity(RechargeActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        RechargeActivity r = recharge.get();
        RecyclerView grid = root(r).findViewById(R.id.rcy);
        // row() waits until the preset grid is bound, then clicks the amount at this position.
        row(grid, position).performClick();
        return r;
    }

    @Test
    public void topUpBeansFromTheCashBalance() throws Exception {
        State.User u = user(10, false);
        RechargeActivity r = recharge(0, 1);
        tap(root(r), R.id.tv_xianjin);
        // On the bean detail (type 0), preset 1 paid in cash costs 5.0 元. It later shows as 500
        // 金豆, so 10 − 5 leaves 5.00 cny and 500.00 jd.
        assertEquals("需支付：5.0元", text(root(r), R.id.tv_xuzhifu));
        tap(root(r), R.id.btn_updata);
        enterPayPassword(PAY);
        until(r::isFinishing);
        CashchongzhiActivity result = follow(r, CashchongzhiActivity.class);
        assertEquals("500金豆", text(root(result), R.id.tv_cash_amount));
        assertEquals("现金支付", text(root(result), R.id.tv_cash_num));
        assertEquals("5.00元", text(root(result), R.id.tv_shoux_right));
        assertEquals(new BigDecimal("5.00"), balance(u, "cny"));
        assertEquals(new BigDecimal("500.00"), balance(u, "jd"));
    }

    @Test
    public void topUpByAlipayUnpaidLeavesTheBalance() throws Exception {
        State.User u = user(0, false);
        RechargeActivity r = recharge(2, 0);
        tap(root(r), R.id.zhifubao_right_tx);
        tap(root(r), R.id.btn_updata);
        // No PayTask result is set before this tap, and the test expects the 支付取消 toast with the
        // screen left open.
        toast("支付取消");
        assertFalse(r.isFinishing());
        assertEquals(new BigDecimal("0.00"), balance(u, "cny"));
    }

    @Test
    public void topUpByAlipayIsCreditedWhenThePlatformReportsItPaid() throws Exception {
        State.User u = user(0, false);
        RechargeActivity r = recharge(2, 0);
        tap(root(r), R.id.zhifubao_right_tx);
        // The next PayTask result must be set before the tap that starts the payment.
        PayTask.setNextResultStatus("9000");
        tap(root(r), R.id.btn_updata);
        until(r::isFinishing);
        CashchongzhiActivity result = follow(r, CashchongzhiActivity.class);
        assertEquals("支付宝支付", text(root(result), R.id.tv_cash_num));
        assertEquals("10现金", text(root(result), R.id.tv_cash_amount));
        // The app's result screen alone credits nothing. The cash stays at 0.00 until the server
        // receives its own paid notice, and then it becomes 10.00.
        assertEquals(new BigDecimal("0.00"), balance(u, "cny"));
        String tradeNo = null;
        // Scans all orders for this user's trade number. If there were several, the last one in
        // iteration order would win.
        for (Map.Entry<String, Map<String, Object>> o : server().wallet.orders.entrySet()) {
            if (o.getValue().get("user_id").equals(u.id)) tradeNo = o.getKey();
        }
        api("POST", "dev/alipay/paid", "{\"trade_no\":\"" + tradeNo + "\"}");
        assertEquals(new BigDecimal("10.00"), balance(u, "cny"));
    }

    @Test
    public void exchangeCashForBeansAtOneHundredAYuan() throws Exception {
        State.User u = user(20, false);
        WalletDetailActivity detail = detail(2);
        tap(root(detail), R.id.bt_exchange);
        ExchangeActivity e = follow(detail, ExchangeActivity.class);
        type(root(e), R.id.et_account, "1000");
        // At 100 金豆 per 元, 1000 costs 10.0 元. The server then holds 20 − 10 = 10.00 cny and
        // 1000.00 jd.
        assertEquals("需扣除：10.0元", text(root(e), R.id.tv_kouchu));
        tap(root(e), R.id.bt);
        enterPayPassword(PAY);
        toast("兑换成功");
        assertTrue(e.isFinishing());
        assertEquals(new BigDecimal("10.00"), balance(u, "cny"));
        assertEquals(new BigDecimal("1000.00"), balance(u, "jd"));
    }
}
