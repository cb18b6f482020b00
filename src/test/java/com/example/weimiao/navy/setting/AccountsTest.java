/*
 * Drives the account-and-security screens reached from the settings hub against the stub server,
 * and each test starts from a freshly registered and signed-in user. open builds the settings
 * screen and taps through to the accounts screen. It also stores the new phone in a field that the
 * server lookups use afterwards. revise and checkPhone walk the login-password and pay-password
 * flows up to their final tap. Each test then checks the outcome itself: the toast, whether
 * screens finish, and what the server and local storage now hold.
 */
package com.example.weimiao.navy.setting;

import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.toast;
import static com.example.weimiao.Steps.type;
import static com.example.weimiao.Steps.until;
import static com.example.weimiao.navy.setting.AccountSteps.PASSWORD;
import static com.example.weimiao.navy.setting.AccountSteps.newUser;
import static com.example.weimiao.navy.setting.AccountSteps.signedIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.base.core.config.DefalutSp;
import com.example.common.WmstoreSP;
import com.example.weimiao.R;
import com.example.weimiao.navy.login.LoginWithRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 账号与安全, from the settings hub: the login password and the pay password. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * Set by open in every test, so a helper must call open before any server lookup reads it.
     */
    private String phone;

    /**
     * Each call registers a new phone, so no two tests share a server-side account.
     */
    private AccountsActivity open() throws Exception {
        phone = newUser();
        signedIn(phone);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(root(setting), R.id.tv_safe);
        return follow(setting, AccountsActivity.class);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * The new password and its confirmation always match, so only the old password decides whether
     * the change goes through.
     */
    private RevisePassWordActivity revise(String old) throws Exception {
        AccountsActivity accounts = open();
        tap(root(accounts), R.id.ll_login);
        RevisePassWordActivity revise = follow(accounts, RevisePassWordActivity.class);
        type(root(revise), R.id.et_old, old);
        type(root(revise), R.id.et_new, "new456");
        type(root(revise), R.id.et_sure, "new456");
        tap(root(revise), R.id.btn_sure);
        return revise;
    }

    @Test
    public void newLoginPasswordEndsTheSession() throws Exception {
        RevisePassWordActivity revise = revise(PASSWORD);
        // Taken right after the submit tap, so this is the session the password change is expected
        // to end.
        String token = DefalutSp.getToken();
        toast("修改成功");
        until(revise::isFinishing);
        follow(revise, LoginWithRegisterActivity.class);
        assertTrue(server().passwordIs(phone, "new456"));
        // The old token must no longer resolve on the server, so the session ended there and not
        // only on the device.
        assertNull(server().userByToken(token));
    }

    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        // "wrong1" differs from PASSWORD, so this drives the refusal path.
        RevisePassWordActivity revise = revise("wrong1");
        toast("原密码错误");
        assertFalse(revise.isFinishing());
        // The stored password is still the original one after the refusal.
        assertTrue(server().passwordIs(phone, PASSWORD));
    }

    private CheckPhoneActivity checkPhone(String code) throws Exception {
        AccountsActivity accounts = open();
        tap(root(accounts), R.id.ll_pay_pw);
        CheckPhoneActivity check = follow(accounts, CheckPhoneActivity.class);
        tap(root(check), R.id.tv_code);
        toast("验证码已经发送到您的手机");
        // With null, the code actually sent for the "set-pay-pass" purpose is typed. Passing any
        // other code forces the wrong-code path.
        type(root(check), R.id.et_code, code != null ? code : server().lastSms(phone, "set-pay-pass"));
        tap(root(check), R.id.btn_next);
        return check;
    }

    @Test
    public void verifiedPhoneSetsThePayPassword() throws Exception {
        CheckPhoneActivity check = checkPhone(null);
        // The code is checked asynchronously, so this waits for the next screen to be started
        // before following it.
        until(() -> shadowOf(check).peekNextStartedActivity() != null);
        PayPwActivity pay = follow(check, PayPwActivity.class);
        type(root(pay), R.id.passwordview, "135790");
        tap(root(pay), R.id.btn_sure);
        toast("设置成功");
        until(() -> pay.isFinishing() && check.isFinishing());
        assertNotNull(server().userByPhone(phone).payPwdHash);
        // The locally stored profile also reports the pay password as set, not only the server
        // record.
        assertTrue(WmstoreSP.getUserBean().isPay_pass_status());
    }

    @Test
    public void wrongSmsCodeStopsAtTheCheck() throws Exception {
        CheckPhoneActivity check = checkPhone("12345");
        toast("验证码错误或已失效");
        // No activity was started, so the flow stayed on the check screen.
        assertNull(shadowOf(check).getNextStartedActivity());
        assertNull(server().userByPhone(phone).payPwdHash);
    }
}
