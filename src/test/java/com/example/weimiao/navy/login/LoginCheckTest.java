/*
 * Checks that the login page's own validation refuses a two-character password with its message.
 * The app stays logged out.
 */
package com.example.weimiao.navy.login;

import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.launch;
import static com.example.weimiao.Steps.page;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.toast;
import static com.example.weimiao.Steps.type;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.base.core.config.DefalutSp;
import com.example.weimiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

/** A fragment's own check shows its message: the login page refuses a short password. */
@RunWith(RobolectricTestRunner.class)
public class LoginCheckTest {
    @Test
    public void shortPasswordIsRefusedWithItsMessage() throws Exception {
        LoginWithRegisterActivity screen = follow(launch(), LoginWithRegisterActivity.class);
        View login = page(screen, LoginFragment.class);
        type(login, R.id.edt_phone, State.SEED_PHONE);
        // Two characters, below the six-character minimum that the expected message names.
        type(login, R.id.edt_password, "12");
        tap(login, R.id.bt_login);
        toast("密码最少6位");
        // The login flag in DefalutSp stays false, so the short password never led to a login.
        assertFalse(DefalutSp.getIsLogin());
    }
}
