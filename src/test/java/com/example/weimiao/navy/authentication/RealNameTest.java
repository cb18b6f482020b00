/*
 * Drives real-name certification end to end from the settings screen and checks the payment
 * outcome against the server's state. submit() holds the shared path. It creates and signs in a
 * fresh user, opens settings, checks the 1.00 fee label, and enters the account on the
 * fill-account screen. It then taps submit and returns the certification screen. It leaves phone
 * and setting set, so the tests can run their later checks against them. The paid case primes
 * PayTask before calling submit(), because submit() ends with the tap that starts the payment.
 */
package com.example.weimiao.navy.authentication;

import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.toast;
import static com.example.weimiao.Steps.type;
import static com.example.weimiao.Steps.until;
import static com.example.weimiao.navy.setting.AccountSteps.newUser;
import static com.example.weimiao.navy.setting.AccountSteps.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.common.WmstoreSP;
import com.example.weimiao.R;
import com.example.weimiao.navy.assets.FillAccountActivity;
import com.example.weimiao.navy.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import stubserver.State;

/** 实名认证 from the settings hub: the Alipay account, then the paid check. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    /**
     * Phone of the user made by submit(), kept so each test can look that user up on the server
     * afterwards.
     */
    private String phone;
    /**
     * Settings screen opened by submit(). The paid test reads its status row after the
     * certification screen has finished.
     */
    private SettingActivity setting;

    private RealNameActivity submit() throws Exception {
        phone = newUser();
        signedIn(phone);
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(root(setting), R.id.tv_realname);
        RealNameActivity real = follow(setting, RealNameActivity.class);
        assertEquals("认证费用：1.00元", text(real, R.id.tv_price));
        tap(root(real), R.id.tv_account);
        FillAccountActivity fill = follow(real, FillAccountActivity.class);
        type(root(fill), R.id.et_name, "张三");
        type(root(fill), R.id.et_account, "zs@example.com");
        tap(root(fill), R.id.bt);
        // The account row on the certification screen shows the name and the account together once
        // the fill screen's button is tapped. This proves the values came back from that screen.
        assertEquals("张三（zs@example.com）", text(real, R.id.tv_account));
        tap(root(real), R.id.btn_submit);
        return real;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidCheckLeavesTheUserUncertified() throws Exception {
        // Nothing primes PayTask here, so the test expects the cancelled toast, the screen still
        // open, and the server's certification flag still 0.
        RealNameActivity real = submit();
        toast("支付取消");
        assertFalse(real.isFinishing());
        assertEquals(0, server().userByPhone(phone).isCertification);
    }

    @Test
    public void paidCheckCertifiesTheUser() throws Exception {
        State.User seed = server().seedUser();
        // Read before submit() so the final check can compare against it.
        BigDecimal before = server().state.balance(seed, "gxz");
        // Primes PayTask's next result before submit(), whose last step is the submit tap.
        PayTask.setNextResultStatus("9000");
        RealNameActivity real = submit();
        toast("认证成功");
        until(real::isFinishing);
        assertEquals(1, server().userByPhone(phone).isCertification);
        assertEquals("zs@example.com", WmstoreSP.getUserBean().getCertification().getAlipay());
        assertEquals("已认证", text(setting, R.id.tv_realname_status));
        // Certifying this user adds 10 to the seed user's gxz balance on the server: a balance of
        // 0 before would read 10 after.
        assertEquals(before.add(new BigDecimal("10")), server().state.balance(seed, "gxz"));
    }
}
