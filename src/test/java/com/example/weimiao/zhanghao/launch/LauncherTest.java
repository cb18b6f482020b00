/*
 * Covers the launcher screen in three cases. With a logged-in seed user, it goes on to the main
 * screen. A banner cached under launchBoot during one launch shows on the next launch with a 跳过(3)
 * label, and tapping it goes to login. Back pressed before that label appears stops anything from
 * starting afterwards. Each launch test first waits for the cache to be written, because the later
 * launch reads it.
 */
package com.example.weimiao.zhanghao.launch;

import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.launch;
import static com.example.weimiao.Steps.loggedIn;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.base.core.EmptyUtils;
import com.base.core.config.DefalutSp;
import com.example.weimiao.MainActivity;
import com.example.weimiao.R;
import com.example.weimiao.navy.login.LoginWithRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubserver.State;

/** The launcher for a logged-in user (StartAppTest covers a first, logged-out start). */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void loggedInOpensMain() throws Exception {
        // Logs in the seed user with its seed password, so the launcher's login check sends it on
        // to MainActivity.
        loggedIn(State.SEED_PHONE, State.SEED_PASSWORD);
        follow(launch(), MainActivity.class);
    }

    @Test
    public void bannerCachedAtOneLaunchShowsOnTheNext() throws Exception {
        launch();
        // The first launch stores the banner under launchBoot, and this waits until that value is
        // not empty.
        until(() -> EmptyUtils.isNotEmpty(DefalutSp.getString("launchBoot")));

        Activity splash = launch();
        ViewPager pages = (ViewPager) ((ViewGroup) splash.findViewById(R.id.launcher_guide_banner)).getChildAt(0);
        // The second launch builds its pager from the cached value, which holds one page.
        assertEquals(1, pages.getAdapter().getCount());
        ImageView ad = (ImageView) pages.getChildAt(0);
        until(() -> ad.getDrawable() != null);
        // The skip label is due 500 ms after the start, so advancing the looper that far makes it
        // show the count 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TextView skip = splash.findViewById(R.id.launcher_guide_text);
        assertEquals("跳过(3)", skip.getText().toString());
        tap(splash.getWindow().getDecorView(), R.id.launcher_guide_text);
        // Skip makes the same login check as the end of the count-down.
        follow(splash, LoginWithRegisterActivity.class);
    }

    @Test
    public void backBeforeTheSkipLabelShowsEndsTheSplash() throws Exception {
        // Takes the login screen that the first start opens, so the final check sees only
        // activities started after Back.
        shadowOf(launch()).getNextStartedActivity(); // the first start goes on to the login screen
        until(() -> EmptyUtils.isNotEmpty(DefalutSp.getString("launchBoot")));
        Intent icon = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.example.weimiao");
        // Started with the package's launch intent, as when the user taps the app icon.
        ActivityController<LauncherActivity> splash = Robolectric.buildActivity(LauncherActivity.class, icon).setup();
        splash.get().onBackPressed();
        // Runs the rest of the lifecycle to destroy before time is advanced, so the count-down
        // scheduled 500 ms after the start falls after Back.
        splash.pause().stop().destroy();
        // The skip label and its count-down were due 500 ms after the start: nothing runs or opens after Back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // No activity was started after Back.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
