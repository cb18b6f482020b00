/*
 * Covers the about and help rows of the settings screen. open() signs in a fresh user, opens
 * settings, taps a row and returns the activity that row started. html() reads the HTML last
 * loaded into a com.tencent.smtt WebView, through the Android WebView it wraps. The version test
 * raises the server's config version and has the app fetch its config again. It restores version 1
 * in a finally block and makes each write under the state's lock. The empty-tag test likewise adds
 * a help category and removes it in finally, so later tests see the server as before.
 */
package com.example.weimiao.navy.setting;

import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.page;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.toast;
import static com.example.weimiao.Steps.type;
import static com.example.weimiao.Steps.until;
import static com.example.weimiao.navy.setting.AccountSteps.newUser;
import static com.example.weimiao.navy.setting.AccountSteps.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.common.WmstoreSP;
import com.example.weimiao.R;
import com.example.weimiao.navy.login.CommonApi;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** About (with the agreement and feedback) and the help centre, from the settings hub. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private SettingActivity setting;

    /**
     * The caller passes the row to tap and the class of the screen that row should start.
     */
    private <A extends Activity> A open(int row, Class<A> screen) throws Exception {
        signedIn(newUser());
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(root(setting), row);
        return follow(setting, screen);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String html(Activity a, int id) {
        WebView web = a.findViewById(id);
        // Robolectric's shadow of the wrapped WebView records the last loadDataWithBaseURL call,
        // and its data field is the HTML string.
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aboutShowsTheConfiguredTextAndTheAgreement() throws Exception {
        AboutImeetActivity about = open(R.id.tv_about_me, AboutImeetActivity.class);
        assertTrue(html(about, R.id.tv_about).contains("一个做任务、赚金豆的平台"));
        tap(root(about), R.id.rl_xieyi);
        ProtocolActivity protocol = follow(about, ProtocolActivity.class);
        assertTrue(html(protocol, R.id.web).contains("注册即表示同意本平台的用户协议"));
    }

    @Test
    public void versionIsShownAndTheVersionRowAnswersByTheConfig() throws Exception {
        AboutImeetActivity about = open(R.id.tv_about_me, AboutImeetActivity.class);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        tap(root(about), R.id.rl_version); // the config's version 1 is the installed one
        toast("当前已是最新版本");
        // Only the up-to-date message was shown, not the new-version one.
        assertFalse(ShadowToast.showedToast("发现新版本"));
        // Writes to the shared server state are made under its lock.
        synchronized (server().state) {
            server().state.config.put("version", 2);
        }
        try {
            // Called so the app fetches the config again, as the wait for version 2 in WmstoreSP
            // confirms.
            CommonApi.getQnUrl(null);
            until(() -> WmstoreSP.getConfig().getVersion() == 2);
            tap(root(about), R.id.rl_version);
            toast("发现新版本");
        } finally {
            synchronized (server().state) {
                server().state.config.put("version", 1);
            }
        }
    }

    @Test
    public void feedbackIsSent() throws Exception {
        AboutImeetActivity about = open(R.id.tv_about_me, AboutImeetActivity.class);
        tap(root(about), R.id.rl_feedback);
        FeedBackActivity feedback = follow(about, FeedBackActivity.class);
        type(root(feedback), R.id.edt_feedback, "任务列表加载慢");
        type(root(feedback), R.id.edt_phone, "13912345678");
        tap(root(feedback), R.id.rl_title_right);
        toast("反馈成功");
        until(feedback::isFinishing);
        // The last entry of the server's feedback list is the one just sent.
        Map<String, Object> sent = server().account.feedback.get(server().account.feedback.size() - 1);
        assertEquals("任务列表加载慢", sent.get("content"));
        assertEquals("13912345678", sent.get("contact"));
    }

    @Test
    public void helpCentreShowsTheQuestionsOfTheChosenTag() throws Exception {
        HelpCenterActivity help = open(R.id.tv_help, HelpCenterActivity.class);
        View fragment = page(help, FhGuFragment.class);
        ViewGroup content = fragment.findViewById(R.id.ll_content);
        // The help page first shows the 2 questions of the opening tag.
        until(() -> content.getChildCount() == 2);
        View first = content.getChildAt(0);
        assertEquals("忘记登录密码怎么办？", ((TextView) first.findViewById(R.id.tv_problem_name)).getText().toString());
        // Answers start collapsed, and tapping the arrow expands the first one.
        assertEquals(View.GONE, first.findViewById(R.id.expanded_menu).getVisibility());
        tap(first, R.id.ll_arrow);
        assertEquals(View.VISIBLE, first.findViewById(R.id.expanded_menu).getVisibility());

        ViewGroup tags = fragment.findViewById(R.id.rv_tags);
        until(() -> tags.getChildCount() == 2);
        // Choosing the second tag replaces the list with that tag's single question.
        tap(tags.getChildAt(1), R.id.tv_tag);
        until(() -> content.getChildCount() == 1);
        assertEquals("提现需要什么条件？", ((TextView) content.getChildAt(0).findViewById(R.id.tv_problem_name)).getText().toString());
    }

    @Test
    public void aTagWithoutQuestionsShowsNoneOfTheLastTag() throws Exception {
        // A third category, id 3, with no questions.
        Map<String, Object> empty = Map.of("id", 3, "name", "其他问题");
        server().account.helpCates.add(empty);
        try {
            View fragment = page(open(R.id.tv_help, HelpCenterActivity.class), FhGuFragment.class);
            ViewGroup content = fragment.findViewById(R.id.ll_content);
            until(() -> content.getChildCount() == 2);
            ViewGroup tags = fragment.findViewById(R.id.rv_tags);
            // The added category shows up as a third tag.
            until(() -> tags.getChildCount() == 3);
            tap(tags.getChildAt(2), R.id.tv_tag);
            // Choosing the empty tag hides the question list, rather than leaving the previous
            // tag's questions on screen.
            until(() -> content.getVisibility() == View.GONE);
        } finally {
            // Removed in finally, so other tests see only the two usual tags.
            server().account.helpCates.remove(empty);
        }
    }
}
