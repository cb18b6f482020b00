/*
 * Tests registration on the login screen's register page. form() fills in every field except the
 * invite code and ticks the agreement. The SMS code is read back from the server under the
 * register scene. The tests then supply a valid, a missing, or an unknown invite code. The static
 * overload runs the same steps on a login screen the caller already holds, so other tests can
 * register through the interface too.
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.base.core.config.DefalutSp;
import com.example.weimiao.MainActivity;
import com.example.weimiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The register page of the login screen: a new user comes in through an existing user's invite code. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Set by form(String), so the first test can wait for this screen to finish.
     */
    LoginWithRegisterActivity screen;

    /** Opens the register page and fills in everything but the invite code, with the code from the phone's inbox. */
    View form(String phone) throws Exception {
        // Assigned before the static overload runs, so screen is available to the test even if
        // filling fails midway.
        screen = follow(launch(), LoginWithRegisterActivity.class);
        return form(screen, phone);
    }

    /** The same on this login screen. */
    public static View form(LoginWithRegisterActivity screen, String phone) throws Exception {
        tap(screen.getWindow().getDecorView(), R.id.tv_register);
        View form = page(screen, RegisterFragment.class);
        type(form, R.id.edt_phone, phone);
        tap(form, R.id.tv_get_code);
        toast("验证码已经发送到您的手机");
        // Read after the sent toast, so the server has stored the code for this phone.
        type(form, R.id.edt_code, server().lastSms(phone, "register"));
        type(form, R.id.edt_password, "abc123");
        type(form, R.id.edt_password2, "abc123");
        // Ticks the agreement, which the form needs before it will submit.
        tap(form, R.id.tv_agree);
        return form;
    }

    @Test
    public void registerWithInviteCodeOpensMain() throws Exception {
        View form = form("13900000001");
        type(form, R.id.edt_invite_code, server().inviteCode());
        tap(form, R.id.bt_reset);
        until(screen::isFinishing);
        follow(screen, MainActivity.class);
        assertTrue(DefalutSp.getIsLogin());
        // On the server, the new user's parentId is the id of the user whose invite code was
        // typed, which here is the seed user.
        assertEquals(server().seedUser().id, (int) server().userByPhone("13900000001").parentId);
    }

    @Test
    public void inviteCodeIsRequiredAndMustExist() throws Exception {
        View form = form("13900000002");
        tap(form, R.id.bt_reset);
        // An empty invite code is refused with its own message.
        toast("请填写邀请码");
        // An invite code the server does not know.
        type(form, R.id.edt_invite_code, "000000");
        tap(form, R.id.bt_reset);
        toast("邀请码不存在");
        // Neither refusal created a user for this phone on the server.
        assertNull(server().userByPhone("13900000002"));
    }
}
