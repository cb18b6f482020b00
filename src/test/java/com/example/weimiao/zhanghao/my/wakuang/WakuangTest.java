/*
 * Tests mining under Robolectric with a paused choreographer, so the floating bubble animations
 * advance only when this class's until idles the main looper in time steps. openMining gives a new
 * user a running dividend pack on the stub server, opens WakuangActivity and waits for its
 * WakuangFragment to show one ore bubble. leaveMining stops every view animation and destroys the
 * activity. Tests tap bubbles or call recevieKuangshi, then poll the stub server's fhg balance and
 * ore records, which oreId finds by user.
 */
package com.example.weimiao.zhanghao.my.wakuang;

import static com.example.weimiao.Steps.loggedInUser;
import static com.example.weimiao.Steps.newPhone;
import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.weimiao.R;
import com.example.weimiao.zhanghao.hongbao.FenHongShopActivity;
import com.example.weimiao.zhanghao.my.wallte.WakuangActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.State;
import stubserver.StubServer;

/** Mining: collecting the ores of a running dividend pack into the 分红股 wallet. */
@RunWith(RobolectricTestRunner.class)
public class WakuangTest {
    StubServer stub;
    State.User user;
    ActivityController<WakuangActivity> controller;
    WakuangActivity screen;
    WakuangFragment mining;

    /** A new user with a running 体验分红包 (its first ore, 4.00 分红股, is out), on the mining screen. */
    @Before
    public void openMining() throws Exception {
        String phone = newPhone();
        loggedInUser(phone);
        stub = server();
        user = stub.userByPhone(phone);
        // Starts pack 1 for the user, which puts one ore of 4.00 out at once.
        stub.trade.startOrder(user, 1);
        ShadowChoreographer.setPaused(true); // the bubbles float forever: frames run only when time is advanced
        // Gives every media source a 300 ms duration so the collect sound can be prepared and
        // play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        controller = Robolectric.buildActivity(WakuangActivity.class, new Intent(RuntimeEnvironment.getApplication(), WakuangActivity.class));
        screen = controller.setup().get();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof WakuangFragment) mining = (WakuangFragment) f;
        // Waits with the local until, because the bubbles need frames and frames need time to
        // pass.
        until(() -> mining.wakuangView.getmViews().size() == 1);
    }

    /** The bubbles' endless animations would keep the next test's looper busy: stop them and close the screen. */
    @After
    public void leaveMining() {
        stopAnimations(screen.getWindow().getDecorView());
        // Runs the lifecycle down in order, so the activity is released before the next test.
        controller.pause().stop().destroy();
    }

    static void stopAnimations(View view) {
        // Clears this view's animation, then recurses depth-first into every child of a ViewGroup.
        view.clearAnimation();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) stopAnimations(((ViewGroup) view).getChildAt(i));
    }

    /** Steps.until with time passing: the screen's frames run only then (the choreographer is paused). */
    static void until(BooleanSupplier check) throws InterruptedException {
        // Up to 500 rounds of 20 ms of looper time, about 10 s of simulated time, each with a real
        // 10 ms sleep so the stub server's threads can answer; the final check fails with "timed
        // out" if the condition still does not hold.
        for (int i = 0; i < 500 && !check.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", check.getAsBoolean());
    }

    int oreId() {
        // Returns the first ore of this user in the map's iteration order, which is only
        // unambiguous while the user has one ore.
        for (Map<String, Object> ore : stub.trade.ores.values()) if (ore.get("user_id").equals(user.id)) return (int) ore.get("id");
        throw new AssertionError("no ore");
    }

    @Test
    public void tappingAnOreCollectsItWithASound() throws Exception {
        assertEquals("4.00", number(0));
        // Tapping the bubble plays the sound at once and shows the amount before the server
        // answers.
        mining.wakuangView.getmViews().get(0).performClick();
        assertTrue(mining.mPlayer.isPlaying());
        assertEquals("分红股 4.0", mining.tvKuangli.getText().toString());
        // The stub server credits 4.00 to the fhg balance once the collect request lands.
        until(() -> new BigDecimal("4.00").equals(stub.state.balance(user, "fhg")));
        assertEquals(true, stub.trade.ores.get(oreId()).get("collected"));

        // A second pack brings a new ore worth 4.33.
        stub.trade.startOrder(user, 2);
        // The reload that collecting the last ore starts may answer after this pull: pull again until it settles.
        until(() -> {
            if (mining.wakuangView.getmViews().size() == 1 && "4.33".equals(number(0))) return true;
            mining.refreshLayout.autoRefresh();
            return false;
        });
        // The label ends up with the server's figure, written with two decimals.
        until(() -> "分红股 4.00".equals(mining.tvKuangli.getText().toString()));
    }

    String number(int bubble) {
        return ((TextView) mining.wakuangView.getmViews().get(bubble).findViewById(R.id.tv_number)).getText().toString();
    }

    @Test
    public void anOreCollectsOnlyOnce() throws Exception {
        mining.wakuangView.getmViews().get(0).performClick();
        until(() -> new BigDecimal("4.00").equals(stub.state.balance(user, "fhg")));
        // Asks to collect the same ore a second time.
        mining.recevieKuangshi(oreId());
        // The server refuses with 矿石已领取, and the balance stays at 4.00.
        until(() -> ShadowToast.showedToast("矿石已领取"));
        assertEquals(new BigDecimal("4.00"), stub.state.balance(user, "fhg"));
    }

    @Test
    public void manyOresAllShow() throws Exception {
        // Fourteen more packs plus the first one make 15 ores, and each must show as a bubble.
        for (int i = 0; i < 14; i++) stub.trade.startOrder(user, 1);
        mining.refreshLayout.autoRefresh();
        until(() -> mining.wakuangView.getmViews().size() == 15);
    }

    @Test
    public void shopOpensFromMining() throws Exception {
        tap(mining.getView(), R.id.tv_fenhong_shop);
        follow(screen, FenHongShopActivity.class);
    }
}
