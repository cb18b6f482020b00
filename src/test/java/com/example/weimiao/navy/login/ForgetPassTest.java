/*
 * Checks the reset-password path reached from the login page. A registered user requests an SMS
 * code, sets a new password on the reset screen, and then logs in with it on the same login page.
 * The code is read back from the server under the update-login-pass scene. The login view is kept
 * from before the reset, because the reset screen finishes back onto the login screen.
 */
package com.example.weimiao.navy.login;

import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.launch;
import static com.example.weimiao.Steps.page;
import static com.example.weimiao.Steps.registered;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.toast;
import static com.example.weimiao.Steps.type;
import static com.example.weimiao.Steps.until;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.example.weimiao.MainActivity;
import com.example.weimiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Forgot password, reached from the login page: a new password by SMS code, then a login with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPassTest {
    /**
     * Registered with the password old123 at the start of the test.
     */
    static final String PHONE = "13900000003";

    @Test
    public void newPasswordLogsIn() throws Exception {
        registered(PHONE, "old123");
        LoginWithRegisterActivity screen = follow(launch(), LoginWithRegisterActivity.class);
        View login = page(screen, LoginFragment.class);
        tap(login, R.id.tv_forget_pass);
        ForgetPassActivity forget = follow(screen, ForgetPassActivity.class);
        View form = forget.getWindow().getDecorView();
        type(form, R.id.edt_phone, PHONE);
        tap(form, R.id.tv_get_code);
        toast("验证码已经发送到您的手机");
        // The code is read only after the sent toast, so the server has already recorded the SMS
        // for this phone and scene.
        type(form, R.id.edt_code, server().lastSms(PHONE, "update-login-pass"));
        type(form, R.id.edt_password, "new123");
        type(form, R.id.edt_password2, "new123");
        tap(form, R.id.bt_reset);
        toast("密码重置成功");
        until(forget::isFinishing);
        // The server no longer accepts the old password, so the reset reached the server and not
        // just the screen.
        assertFalse(server().passwordIs(PHONE, "old123"));

        // login is still the LoginFragment page of screen, reused once the reset screen has
        // finished.
        type(login, R.id.edt_phone, PHONE);
        type(login, R.id.edt_password, "new123");
        tap(login, R.id.bt_login);
        // The login screen finishing and MainActivity starting show that the new password was
        // accepted.
        until(screen::isFinishing);
        follow(screen, MainActivity.class);
    }
}
