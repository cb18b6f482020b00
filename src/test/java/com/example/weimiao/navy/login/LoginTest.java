/*
 * Covers three outcomes of the login page against the seeded user: password login, a wrong
 * password, and SMS-code login. Each test launches the app, follows it to the login screen and
 * types into its LoginFragment page. Success is judged by three things: the screen finishing,
 * MainActivity starting, and the login flag stored in DefalutSp.
 */
package com.example.weimiao.navy.login;

import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.launch;
import static com.example.weimiao.Steps.page;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.toast;
import static com.example.weimiao.Steps.type;
import static com.example.weimiao.Steps.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.base.core.config.DefalutSp;
import com.example.weimiao.MainActivity;
import com.example.weimiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

/** The login page of the login screen: by password and by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The seeded user's phone. Its password is State.SEED_PASSWORD.
     */
    static final String PHONE = State.SEED_PHONE;

    @Test
    public void passwordLoginOpensMain() throws Exception {
        LoginWithRegisterActivity screen = follow(launch(), LoginWithRegisterActivity.class);
        View login = page(screen, LoginFragment.class);
        type(login, R.id.edt_phone, PHONE);
        type(login, R.id.edt_password, State.SEED_PASSWORD);
        tap(login, R.id.bt_login);
        until(screen::isFinishing);
        follow(screen, MainActivity.class);
        assertTrue(DefalutSp.getIsLogin());
        // The token stored on the device must be one the server issued to this phone.
        assertTrue(server().tokensOf(PHONE).contains(DefalutSp.getToken()));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginWithRegisterActivity screen = follow(launch(), LoginWithRegisterActivity.class);
        View login = page(screen, LoginFragment.class);
        type(login, R.id.edt_phone, PHONE);
        // Six characters, so it passes the page's length check and the refusal has to come from
        // the server's reply.
        type(login, R.id.edt_password, "654321");
        tap(login, R.id.bt_login);
        toast("手机号或密码错误");
        // On failure the login screen stays open and nothing is stored as logged in.
        assertFalse(screen.isFinishing());
        assertFalse(DefalutSp.getIsLogin());
    }

    @Test
    public void smsCodeLoginOpensMain() throws Exception {
        LoginWithRegisterActivity screen = follow(launch(), LoginWithRegisterActivity.class);
        View login = page(screen, LoginFragment.class);
        // Switches the page to SMS mode. The password field then takes the code, as the typing
        // below shows.
        tap(login, R.id.tv_sms_login);
        type(login, R.id.edt_phone, PHONE);
        tap(login, R.id.tv_get_code);
        toast("验证码已经发送到您的手机");
        // The code the server recorded under the login scene, read after the sent toast confirmed
        // the request.
        type(login, R.id.edt_password, server().lastSms(PHONE, "login"));
        tap(login, R.id.bt_login);
        until(screen::isFinishing);
        follow(screen, MainActivity.class);
        assertTrue(DefalutSp.getIsLogin());
    }
}
