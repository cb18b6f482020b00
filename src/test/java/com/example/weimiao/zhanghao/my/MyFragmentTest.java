/*
 * Drives the 我的 tab of MainActivity against the stub server under Robolectric. Each test seeds the
 * server with registration, membership or notices, logs in through the shared Steps helpers, opens
 * the tab with openTab, and then reads views through text and drawn. The header test changes
 * server data partway through and re-enters the tab to check that the header follows. The entries
 * test walks a table of view ids to expected screens or toasts. The last test swaps RxJava's
 * computation scheduler for a manual clock, which resetRx undoes after each test.
 */
package com.example.weimiao.zhanghao.my;

import static com.example.weimiao.Steps.storeUser;
import static com.example.weimiao.Steps.newPhone;
import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.launch;
import static com.example.weimiao.Steps.loggedIn;
import static com.example.weimiao.Steps.page;
import static com.example.weimiao.Steps.registered;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.weimiao.MainActivity;
import com.example.weimiao.R;
import com.example.weimiao.navy.authentication.RealNameActivity;
import com.example.weimiao.navy.message.MessageCenterActivity;
import com.example.weimiao.navy.my.InviteFriendActivity;
import com.example.weimiao.navy.my.MyextensionActivity;
import com.example.weimiao.navy.setting.AboutImeetActivity;
import com.example.weimiao.navy.setting.CheckPhoneActivity;
import com.example.weimiao.navy.setting.SettingActivity;
import com.example.weimiao.navy.setting.UserInfoActivity;
import com.example.weimiao.zhanghao.my.wallte.MyWalleteHomeActivity;
import com.example.weimiao.zhanghao.my.wallte.WakuangActivity;
import com.example.weimiao.zhanghao.task.mytask.MyFabuActivity;
import com.example.weimiao.zhanghao.task.mytask.MyReceiveActivity;
import com.example.weimiao.zhanghao.task.mytask.MyShenheActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import q.rorbin.badgeview.QBadgeView;
import stubserver.State;
import stubserver.WalletRoutes;

/** The 我的 tab of the main screen: the profile header, the unread badge, its entries and the remote switch. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh phone number and its
     * own user on the shared stub server.
     */
    String phone = newPhone();
    MainActivity main;
    View my;

    /** The registered user, logged in, on the 我的 tab. */
    void openTab() throws Exception {
        // Logs in with the same phone and password that registered used, so each test must call
        // registered first.
        loggedIn(phone, "abc123");
        main = follow(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), R.id.rb_my);
        // The fragment's root view; text and drawn look views up under it, so they work only after
        // openTab.
        my = page(main, MyFragment.class);
    }

    String text(int id) {
        return ((TextView) my.findViewById(id)).getText().toString();
    }

    @After
    public void resetRx() {
        // Removes the computation scheduler hook set by refusedRemoteSwitchKeepsTheAppRunning, so
        // later tests in the same JVM get the real schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void headerShowsTheStoredUserAndTheUnreadBadge() throws Exception {
        registered(phone, "abc123");
        State.User user = server().userByPhone(phone);
        WalletRoutes.Membership gold = new WalletRoutes.Membership();
        // The stub server's state is shared with the threads that answer the app's requests, so
        // the user and wallet are changed under its lock.
        synchronized (server().state) {
            user.sign = "认真做任务";
            // Uses the first wallet plan, which the header below must show as the golden level; an
            // expiry one day ahead keeps the membership active when the tab loads.
            gold.planId = (Integer) server().wallet.plans.get(0).get("id");
            gold.expires = new Date(System.currentTimeMillis() + 86400000L);
            server().wallet.memberships.put(user.id, gold);
        }
        // Two unread notices, so the badge should read 2.
        server().account.sendNotice(user, "system", "欢迎");
        server().account.sendNotice(user, "system", "任务已通过");
        openTab();
        assertEquals(user.name, text(R.id.tv_username));
        assertEquals("ID:" + user.number, text(R.id.tv_id));
        assertEquals("认真做任务", text(R.id.tv_sign));
        assertEquals(R.drawable.img_mine_bg_golden_update, drawn(R.id.img_vip_info));
        assertEquals(R.drawable.mine_icon_golden, drawn(R.id.img_vip_level));
        ViewGroup message = my.findViewById(R.id.fl_message);
        // The badge is taken to be the last child of the message frame, on top of the frame's own
        // children.
        QBadgeView badge = (QBadgeView) message.getChildAt(message.getChildCount() - 1);
        // The unread count arrives asynchronously, so the test polls rather than asserting once.
        until(() -> badge.isShown() && "2".equals(badge.getText().toString()));

        // The membership ends and the name changes; the app stores the new profile and the tab shows it when it shows again.
        synchronized (server().state) {
            server().wallet.memberships.remove(user.id);
            user.name = "新名字";
        }
        storeUser();
        // Switching to the home tab and back makes the 我的 tab show again, which is when it should
        // read the stored profile anew.
        tap(main.getWindow().getDecorView(), R.id.rb_home);
        tap(main.getWindow().getDecorView(), R.id.rb_my);
        assertEquals("新名字", text(R.id.tv_username));
        // With the membership gone, the VIP banner switches from the upgrade image to the buy
        // image.
        assertEquals(R.drawable.img_mine_bg_golden_buy, drawn(R.id.img_vip_info));
    }

    int drawn(int id) {
        // Reads, through the drawable's Robolectric shadow, the resource id it was created from,
        // so images can be compared by id.
        return shadowOf(((ImageView) my.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void everyEntryOpensItsScreen() throws Exception {
        registered(phone, "abc123");
        openTab();
        // Pairs of a clickable view id and the activity its tap must start; both the avatar and
        // the info block lead to UserInfoActivity.
        Object[][] entries = {{R.id.tv_setting, SettingActivity.class}, {R.id.img_user, UserInfoActivity.class},
                {R.id.ll_info, UserInfoActivity.class}, {R.id.fl_message, MessageCenterActivity.class},
                {R.id.tv_aboutme, AboutImeetActivity.class}, {R.id.tv_invite_friend, InviteFriendActivity.class},
                {R.id.tv_my_shiming, RealNameActivity.class}, {R.id.tv_pass, CheckPhoneActivity.class},
                {R.id.fl_my_fabu, MyFabuActivity.class}, {R.id.fl_my_lingqu, MyReceiveActivity.class},
                {R.id.fl_my_shenghe, MyShenheActivity.class}, {R.id.tv_tuiguang, MyextensionActivity.class},
                {R.id.tv_wallte, MyWalleteHomeActivity.class}, {R.id.img_wakuang, WakuangActivity.class},
                {R.id.img_vip_info, VipActivity.class}};
        for (Object[] entry : entries) {
            tap(my, (Integer) entry[0]);
            // getNextStartedActivity also consumes the intent it returns, so each turn of the loop
            // sees only the screen its own tap started.
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        int[] comingSoon = {R.id.fl_order, R.id.tv_dongtai, R.id.tv_follow, R.id.tv_fan, R.id.tv_shop_zhu, R.id.tv_address,
                R.id.tv_city_serve, R.id.tv_jiaoyi, R.id.tv_my_gift, R.id.tv_game, R.id.tv_daijingjuan, R.id.tv_choujiang};
        for (int id : comingSoon) {
            // The count taken before the tap lets the check wait for exactly one new toast instead
            // of matching an earlier one.
            int shown = ShadowToast.shownToastCount();
            tap(my, id);
            until(() -> ShadowToast.shownToastCount() == shown + 1);
            assertEquals("即将开发 敬请期待", ShadowToast.getTextOfLatestToast());
            // A coming-soon entry must only toast and start no screen.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void refusedRemoteSwitchKeepsTheAppRunning() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Timed RxJava work on the computation scheduler now waits on this clock, so the test
        // decides when it fires.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        registered(phone, "abc123");
        openTab();
        // Moves the manual clock 90 seconds ahead, running every computation task due within that
        // span, then idles the main looper so whatever they posted there runs before the check.
        clock.advanceTimeBy(90, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
    }
}
