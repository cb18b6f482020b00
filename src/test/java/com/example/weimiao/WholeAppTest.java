/*
 * Runs one user through the whole app against the shared test server. A task is created first. The
 * launcher then leads to the login screen, where a new phone registers with the seed invite code.
 * A post is published directly through ApiStore. The user logs out from settings and logs back in
 * with the same password, and each bottom tab is then checked for this user's content. Every
 * screen is reached with follow() from the activity that started it, so the steps only work in
 * this order.
 */
package com.example.weimiao;

import static com.example.weimiao.Steps.newPhone;
import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.launch;
import static com.example.weimiao.Steps.page;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.type;
import static com.example.weimiao.Steps.until;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.example.weimiao.navy.login.LoginFragment;
import com.example.weimiao.navy.login.LoginWithRegisterActivity;
import com.example.weimiao.navy.login.RegisterTest;
import com.example.weimiao.navy.setting.SettingActivity;
import com.example.weimiao.navy.task.TaskSteps;
import com.example.weimiao.zhanghao.dynamic.DynamicListFragment;
import com.example.weimiao.zhanghao.dynamic.HomeFragmentTest;
import com.example.weimiao.zhanghao.my.MyFragment;
import com.example.weimiao.zhanghao.my.jiaoyi.JiaoyiHomeFragment;
import com.example.weimiao.zhanghao.task.AllTaskFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The app from its launcher icon: register, log out, log in, and each of the four tabs with its content. */
@RunWith(RobolectricTestRunner.class)
public class WholeAppTest {
    /**
     * The activity's whole window, used as the root of every id lookup and text search on that
     * screen.
     */
    static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Whether a text view under root shows exactly this text. */
    static boolean shows(View root, String text) {
        // A depth-first search for an exact text match. Visibility is not checked, so a hidden
        // view with the text also counts.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void launcherRegisterLoginAndTheFourTabs() throws Exception {
        String phone = newPhone();
        // Texts built from the phone set this run's task and post apart from other tests' data on
        // the server shared by the JVM.
        String taskName = "全程任务" + phone;
        // The task exists on the server before the app starts, so the task tab can list it on its
        // first load.
        TaskSteps.running(1, taskName, "1.00", "2030-01-01 00:00:00");

        LoginWithRegisterActivity entry = follow(launch(), LoginWithRegisterActivity.class);
        View form = RegisterTest.form(entry, phone);
        // With the invite code typed, tapping bt_reset must end the entry screen. The wait covers
        // the server round trip before MainActivity is followed.
        type(form, R.id.edt_invite_code, server().inviteCode());
        tap(form, R.id.bt_reset);
        until(entry::isFinishing);
        MainActivity main = follow(entry, MainActivity.class);

        String post = "全程动态" + phone;
        // The post is sent directly and waited for with blockingFirst, so it is on the server
        // before the later login loads the feed.
        RetrofitClient.createApi(ApiStore.class)
                .postDynamic(JsonPostUtil.getJson("{\"content\":{\"type\":1,\"text\":\"" + post + "\"}}")).blockingFirst();
        tap(screen(main), R.id.rb_my);
        tap(page(main, MyFragment.class), R.id.tv_setting);
        SettingActivity setting = follow(main, SettingActivity.class);
        // Tapping btn in settings has to finish that screen and start the login screen again,
        // which the next follow checks.
        tap(screen(setting), R.id.btn);
        until(setting::isFinishing);

        entry = follow(setting, LoginWithRegisterActivity.class);
        View login = page(entry, LoginFragment.class);
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_password, "abc123");
        tap(login, R.id.bt_login);
        until(entry::isFinishing);
        MainActivity again = follow(entry, MainActivity.class);

        // The feed's newest post is the one published above.
        DynamicListFragment feed = HomeFragmentTest.feeds(again.getSupportFragmentManager()).get(0);
        // The feed loads asynchronously, so the test waits until its newest entry is this post.
        until(() -> post.equals(HomeFragmentTest.newest(feed)));
        tap(screen(again), R.id.rb_task);
        until(() -> shows(page(again, AllTaskFragment.class), taskName));
        tap(screen(again), R.id.rb_jiaoyi);
        until(() -> shows(page(again, JiaoyiHomeFragment.class), "买入"));
        tap(screen(again), R.id.rb_my);
        // The expected name is read from the server's record of this user instead of being built
        // in the test.
        String name = server().userByPhone(phone).name;
        until(() -> shows(page(again, MyFragment.class), name));
    }
}
