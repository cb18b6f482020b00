/*
 * Exercises PayDialogManger's answer dialogs on a settings screen for a newly signed-in user. Each
 * test either calls initCommonDialog with an answer code or calls showPayDialog. It then uses
 * answer to check the dialog's title and tap one of its two buttons, and checks which screen opens
 * next or that a dialog stays up. The @Before method builds the screen and the manager that the
 * tests share.
 */
package com.example.weimiao.utils;

import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.navy.setting.AccountSteps.newUser;
import static com.example.weimiao.navy.setting.AccountSteps.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.example.common.R;
import com.example.weimiao.navy.authentication.RealNameActivity;
import com.example.weimiao.navy.setting.CheckPhoneActivity;
import com.example.weimiao.navy.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The answers of a payment the pay-password dialogs handle: 1000 no pay password, 1001 wrong one, 1002 real-name needed. */
@RunWith(RobolectricTestRunner.class)
public class PayDialogMangerTest {
    /**
     * Host activity for the dialogs and the screen whose next started activity the tests check.
     */
    private SettingActivity screen;
    private PayDialogManger pay;

    @Before
    public void payingUser() throws Exception {
        signedIn(newUser());
        screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        pay = new PayDialogManger();
        // The password callback does nothing, because the tests look only at the dialogs and the
        // screens they open.
        pay.initPayDialog(screen, pwd -> { });
    }

    /** The answer dialog: checks its title, taps the button with this text. */
    private static void answer(String title, String button) {
        // Reads the most recent dialog, so it must be called right after the code under test shows
        // one.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        TextView left = d.findViewById(R.id.tv_left);
        // Only the left button's text is compared: when it matches, the left button is tapped;
        // otherwise the right one is.
        tap(d.getWindow().getDecorView(), button.equals(left.getText().toString()) ? R.id.tv_left : R.id.tv_right);
    }

    @Test
    public void realNameNeededOpensRealName() {
        // Answer code 1002 with its message must produce a dialog whose 去认证 button opens
        // RealNameActivity.
        pay.initCommonDialog(screen, 1002, "需要实名认证");
        answer("需要实名认证", "去认证");
        follow(screen, RealNameActivity.class);
    }

    @Test
    public void noPayPasswordLeadsToSettingIt() {
        // The new user has no pay password, so showing the pay dialog leads to the 请设置支付密码 answer.
        pay.showPayDialog();
        answer("请设置支付密码", "去设置");
        // Setting a pay password opens CheckPhoneActivity with flg "2".
        assertEquals("2", follow(screen, CheckPhoneActivity.class).getIntent().getStringExtra("flg"));
    }

    @Test
    public void wrongPayPasswordOffersRetryAndReset() {
        pay.initCommonDialog(screen, 1001, "支付密码错误，请重试");
        answer("支付密码错误，请重试", "重新输入");
        // After 重新输入, the latest dialog must still be showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The 1001 dialog is raised again, because the previous one was answered with its other
        // button.
        pay.initCommonDialog(screen, 1001, "支付密码错误，请重试");
        answer("支付密码错误，请重试", "忘记密码");
        follow(screen, CheckPhoneActivity.class);
    }
}
