/*
 * Launches the app as from its icon and builds the activity that the launcher screen started next.
 * It then idles the looper, prints that screen's visible texts and hints, and checks that the
 * screen is the login screen.
 */
package com.example.weimiao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.weimiao.navy.login.LoginWithRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example (README): the stand-in on 127.0.0.1:18080, the app from its launcher intent, and the
 * screen it lands on with its visible texts. A first start, logged out, lands on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    @Test
    public void firstStartLandsOnLogin() throws Exception {
        Activity launcher = Steps.launch();
        // Robolectric only records the intent that the launcher screen starts, so the next screen
        // is built here from the class name in that intent.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Idling runs the posted work, so the printed texts are the ones shown after the first
        // load.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Landed on: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
        assertEquals(LoginWithRegisterActivity.class, screen.getClass());
    }

    static void print(View v) {
        // A hidden view, or one with no area on screen, is skipped together with all its children.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        // EditText is tested first because it is also a TextView. Its hint is printed in brackets,
        // and empty TextViews are left out.
        if (v instanceof EditText) System.out.println("  [" + ((EditText) v).getHint() + "]");
        else if (v instanceof TextView && ((TextView) v).length() > 0) System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
