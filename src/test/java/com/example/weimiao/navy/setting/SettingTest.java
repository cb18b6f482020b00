/*
 * Checks the settings hub for a new signed-in user: it shows the not-verified real-name status,
 * and tapping the button finishes the hub and opens the login screen. The test also checks that
 * logging out clears the local login flag and ends the session on the server.
 */
package com.example.weimiao.navy.setting;

import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.until;
import static com.example.weimiao.navy.setting.AccountSteps.newUser;
import static com.example.weimiao.navy.setting.AccountSteps.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.base.core.config.DefalutSp;
import com.example.weimiao.R;
import com.example.weimiao.navy.login.LoginWithRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings hub: its real-name status and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @Test
    public void logOutOpensTheLoginScreen() throws Exception {
        signedIn(newUser());
        // Captured before logging out, so the server lookup at the end can confirm that this exact
        // session was ended.
        String token = DefalutSp.getToken();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View screen = setting.getWindow().getDecorView();
        // A newly registered user shows 未认证 as the real-name status.
        assertEquals("未认证", ((TextView) screen.findViewById(R.id.tv_realname_status)).getText().toString());
        tap(screen, R.id.btn);
        until(setting::isFinishing);
        follow(setting, LoginWithRegisterActivity.class);
        assertFalse(DefalutSp.getIsLogin());
        // The old token no longer maps to a user on the server.
        assertNull(server().userByToken(token));
    }
}
