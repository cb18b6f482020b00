/*
 * Drives the my-tasks screens under Robolectric against the stub server. Each test sets up users
 * and tasks through api calls, running or published, then opens a screen with start. It finds a
 * list row by its text with tab and row, taps that row's controls, and checks the toast together
 * with the server's own records: task status, receipt status and bean balance. The helpers act for
 * the current login, set by user or loggedIn, so a screen has to be started after the user it
 * should show is set. assertEquals on BigDecimal also compares scale, which is why every expected
 * balance is written with two decimals.
 */
package com.example.weimiao.zhanghao.task.mytask;

import static com.example.weimiao.Steps.api;
import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.loggedIn;
import static com.example.weimiao.Steps.page;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.toast;
import static com.example.weimiao.Steps.type;
import static com.example.weimiao.Steps.until;
import static com.example.weimiao.navy.task.TaskSteps.PAY;
import static com.example.weimiao.navy.task.TaskSteps.inDialog;
import static com.example.weimiao.navy.task.TaskSteps.inGallery;
import static com.example.weimiao.navy.task.TaskSteps.pay;
import static com.example.weimiao.navy.task.TaskSteps.running;
import static com.example.weimiao.navy.task.TaskSteps.submitFrom;
import static com.example.weimiao.navy.task.TaskSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.weimiao.R;
import com.example.weimiao.navy.task.TaskDetailActivity;
import com.example.weimiao.navy.task.edittask.AmountsettingFragment;
import com.example.weimiao.navy.task.edittask.BaseInfoFragment;
import com.example.weimiao.navy.task.edittask.EditTaskActivity;
import com.example.weimiao.navy.task.edittask.MissionreaskFragment;
import com.example.weimiao.navy.task.edittask.TasksortActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import stubserver.State;
import stubserver.TaskRoutes;

/** My published, claimed and to-review tasks, and the task lifecycle through them. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskTest {
    static final String END = "2031-01-01 00:00:00";

    /** The logged-in user publishes 3 slots at 2 金豆 (6.60 with the fee); the platform passes or refuses it. */
    static TaskRoutes.Task published(String name, boolean pass) throws Exception {
        // describe and require both send this one step: its text plus one 96×96 PNG image named by
        // State.DEFAULT_AVATAR.
        String img = "{\"text\":\"步骤\",\"images\":[{\"filename\":\"" + State.DEFAULT_AVATAR + "\",\"mime\":\"image/png\",\"width\":96,\"height\":96}]}";
        Map<?, ?> data = (Map<?, ?>) api("POST", "api/plaza-tasks", "{\"cate_id\":1,\"name\":\"" + name + "\",\"describe\":" + img + ",\"require\":" + img
                + ",\"end_time\":\"" + END + "\",\"limit_check_time\":24,\"phone\":\"13912345678\",\"unit_price\":\"2\",\"total_times\":3,\"pay_pass\":\"" + PAY + "\"}");
        // The publish call answers with the new task's data, and its id is needed for the review
        // call and the lookup below.
        int id = ((Number) data.get("id")).intValue();
        // pass=1 passes the task; pass=0 refuses it and also sends a reason parameter.
        api("POST", "dev/plaza-tasks/" + id + "/review?pass=" + (pass ? "1&" : "0&reason=%E5%9B%BE%E7%89%87%E4%B8%8D%E6%B8%85%E6%99%B0"), null);
        // Returns the server's own task record, so later assertions on status and name see the
        // changes the app makes through the screens.
        return server().tasks.tasks.get(id);
    }

    static <A extends Activity> A start(Class<A> screen, Intent intent) {
        // A null intent starts the screen with a plain explicit intent and no extras. setup()
        // takes the screen through create, start and resume, so its views exist when it returns.
        return Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent).setup().get();
    }

    /** Taps the tab with this label and returns the page it shows. */
    static View tab(MagicIndicator indicator, ViewPager pager, List<Fragment> pages, String label) {
        findText(indicator, label).performClick();
        // Idling the main looper runs the work the tap posted, so getCurrentItem already names the
        // tapped tab's page.
        shadowOf(Looper.getMainLooper()).idle();
        return pages.get(pager.getCurrentItem()).getView();
    }

    /** The row of the page's list that shows this text (waits for it). */
    static View row(View page, String text) throws InterruptedException {
        // Only the list's attached children are searched. The one-element array lets the lambda
        // hand the matching row out, and the loop stops at the first match in child order.
        RecyclerView list = page.findViewById(R.id.base_list);
        View[] found = {null};
        until(() -> {
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) found[0] = findText(list.getChildAt(i), text) == null ? null : list.getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    static View findText(View v, String text) {
        // Depth-first search in which a TextView whose text contains the string (a substring, not
        // an exact match) wins; otherwise the children are tried in order, and null comes back
        // when nothing matches.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static String label(View row, int id) {
        // Throws if the row has no view with this id or if that view is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static TaskRoutes.Receipt receiptOf(State.User u, TaskRoutes.Task t) throws Exception {
        TaskRoutes.Receipt last = null;
        // Keeps the last matching receipt in the map's iteration order, and gives null when this
        // user never claimed the task.
        for (TaskRoutes.Receipt r : server().tasks.receipts.values()) if (r.userId == u.id && r.taskId == t.id) last = r;
        return last;
    }

    static BigDecimal jd(State.User u) throws Exception {
        return server().state.balance(u, "jd");
    }

    static TaskDetailActivity detail(TaskRoutes.Task t) {
        // The id travels as a String extra here, unlike the int "id" that ClassifyTaskActivity is
        // given.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("id", t.id + "");
        return start(TaskDetailActivity.class, i);
    }

    @Test
    public void cancellingAPublishedTaskGivesBackItsBeans() throws Exception {
        State.User me = user("100");
        TaskRoutes.Task t = published("取消的任务", true);
        // user("100") followed by a passed publish leaves 93.40: 100.00 minus 6.60, where 3 slots
        // × 2.00 = 6.00 plus a 0.60 fee.
        assertEquals(new BigDecimal("93.40"), jd(me));
        MyFabuActivity a = start(MyFabuActivity.class, null);
        View row = row(tab(a.indicator, a.vpList, a.fragments, "进行中"), "取消的任务");
        tap(row, R.id.tv_fangqi);
        // The confirmation is the latest dialog shown, and tv_right is looked up in that dialog's
        // decor view because the dialog's content is not among the activity's views.
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.getWindow().getDecorView(), R.id.tv_right);
        toast("任务取消成功");
        assertFalse(confirm.isShowing());
        // The server record moves to status 3 and the full 6.60 comes back, giving 100.00.
        assertEquals(3, t.status);
        assertEquals(new BigDecimal("100.00"), jd(me));
        // The task must also show under the 已取消 tab with that status text.
        assertEquals("已取消", label(row(tab(a.indicator, a.vpList, a.fragments, "已取消"), "取消的任务"), R.id.tv_status));
    }

    @Test
    public void aRefusedTaskIsRevisedAndSentBackToReview() throws Exception {
        State.User me = user("100");
        TaskRoutes.Task t = published("被驳回的任务", false);
        // A refused publish leaves the balance at 100.00, and the resubmission below brings it to
        // 93.40.
        assertEquals(new BigDecimal("100.00"), jd(me));
        MyFabuActivity a = start(MyFabuActivity.class, null);
        View row = row(tab(a.indicator, a.vpList, a.fragments, "未通过"), "被驳回的任务");
        assertEquals("驳回原因：图片不清晰", label(row, R.id.tv_reason));
        tap(row, R.id.tv_tijiao);
        // Waits until the tap has asked for the next screen, so follow has an intent to open.
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        EditTaskActivity edit = follow(a, EditTaskActivity.class);
        // Only the title is changed. The three edit pages are passed in order with btn, bt_next
        // and bt_fabu, and pay() then completes payment.
        type(page(edit, BaseInfoFragment.class), R.id.et_title, "改过的任务");
        tap(page(edit, BaseInfoFragment.class), R.id.btn);
        tap(page(edit, MissionreaskFragment.class), R.id.bt_next);
        tap(page(edit, AmountsettingFragment.class), R.id.bt_fabu);
        pay();
        toast("发布任务成功，请耐心等待后台审核");
        // The same server record is back at status 0 and carries the new name.
        assertEquals(0, t.status);
        assertEquals("改过的任务", t.name);
        assertEquals(new BigDecimal("93.40"), jd(me));
    }

    @Test
    public void abandoningAClaimFreesTheSlot() throws Exception {
        // A category-1 task with price "2". The claimer starts from user("0") and takes a slot
        // through the receive API, not through the screens.
        TaskRoutes.Task t = running(1, "放弃的任务", "2", END);
        State.User me = user("0");
        api("POST", "api/plaza-tasks/" + t.id + "/receive", null);
        MyReceiveActivity a = start(MyReceiveActivity.class, null);
        View row = row(tab(a.indicator, a.vpList, a.fragments, "待提交"), "放弃的任务");
        tap(row, R.id.tv_fangqi);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_right);
        toast("任务取消成功");
        // After tv_fangqi and its confirmation, the receipt is expected at status 2 and
        // viewerState at -2 for this user.
        assertEquals(2, receiptOf(me, t).status);
        assertEquals(-2, server().tasks.viewerState(t, me));
    }

    @Test
    public void publishPassClaimSubmitAndPassPaysTheClaimer() throws Exception {
        State.User publisher = user("100");
        EditTaskActivity edit = start(EditTaskActivity.class, null);
        // inGallery("task.png", true) is set before either image grid is tapped; each grid tap
        // below is then expected to bring that grid to 2 items.
        inGallery("task.png", true);
        View base = page(edit, BaseInfoFragment.class);
        tap(base, R.id.tv_rw_fenlei);
        TasksortActivity sort = follow(edit, TasksortActivity.class);
        RecyclerView cates = sort.findViewById(R.id.base_list);
        // More than one child means the category list has loaded. Picking the first category fills
        // tv_rw_fenlei, which the next wait checks.
        until(() -> cates.getChildCount() > 1);
        cates.getChildAt(0).performClick();
        until(() -> ((TextView) base.findViewById(R.id.tv_rw_fenlei)).length() > 0);
        type(base, R.id.et_title, "全程任务");
        type(base, R.id.et_describe, "打开公众号点击关注");
        RecyclerView grid = base.findViewById(R.id.rcy);
        grid.getChildAt(0).performClick();
        until(() -> grid.getAdapter().getItemCount() == 2);
        tap(base, R.id.tv_time);
        // Reaches the DatePicker through the dialog's layout: two levels up from the 选择日期 text,
        // then child 1 of that group. A change to that dialog's layout breaks this line.
        DatePicker date = (DatePicker) ((ViewGroup) inDialog("选择日期").getParent().getParent()).getChildAt(1);
        // January 1 of next year keeps the end date in the future.
        date.updateDate(date.getYear() + 1, 0, 1);
        inDialog("确定").performClick();
        type(base, R.id.et_shenghe_time, "24");
        type(base, R.id.et_phone, "13912345678");
        tap(base, R.id.btn);
        View ask = page(edit, MissionreaskFragment.class);
        type(ask, R.id.et_describe, "关注后截图上传");
        RecyclerView askGrid = ask.findViewById(R.id.rcy);
        askGrid.getChildAt(0).performClick();
        until(() -> askGrid.getAdapter().getItemCount() == 2);
        tap(ask, R.id.bt_next);
        View amount = page(edit, AmountsettingFragment.class);
        type(amount, R.id.et_price, "2");
        type(amount, R.id.et_count, "3");
        // Price 2 and count 3 match published(), so the publisher again goes from 100.00 to 93.40,
        // which is checked at the end.
        tap(amount, R.id.bt_fabu);
        pay();
        toast("发布任务成功，请耐心等待后台审核");
        TaskRoutes.Task t = null;
        // Takes the last task of this publisher in the map's order, which the review call then
        // passes before the worker claims it.
        for (TaskRoutes.Task x : server().tasks.tasks.values()) if (x.publisherId == publisher.id) t = x;
        api("POST", "dev/plaza-tasks/" + t.id + "/review?pass=1", null);

        State.User worker = user("0");
        // The detail screen is started after user("0"), so submitFrom acts as the worker.
        submitFrom(detail(t));

        // Logs back in as the publisher, with password abc123, to review the proof.
        loggedIn(publisher.phone, "abc123");
        MyFabuActivity mine = start(MyFabuActivity.class, null);
        View row = row(tab(mine.indicator, mine.vpList, mine.fragments, "进行中"), "全程任务");
        // Once the task has a claim, tv_fangqi is disabled.
        assertFalse(row.findViewById(R.id.tv_fangqi).isEnabled());
        tap(row, R.id.tv_tijiao);
        MyShenheActivity review = follow(mine, MyShenheActivity.class);
        // The proof row is found by the worker's name, and it carries the one picture submitted.
        View proof = row(tab(review.indicator, review.vpList, review.fragments, "待审核"), worker.name);
        assertEquals(1, ((RecyclerView) proof.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
        tap(proof, R.id.tv_tongguo);
        toast("通过成功");
        // Passing pays the claimer the unit price, 0 + 2.00 = 2.00. The publisher, charged at
        // publish time, stays at 93.40, and count(t, 3) gives 1.
        assertEquals(3, receiptOf(worker, t).status);
        assertEquals(new BigDecimal("2.00"), jd(worker));
        assertEquals(new BigDecimal("93.40"), jd(publisher));
        assertEquals(1, server().tasks.count(t, 3));
    }

    @Test
    public void aRejectedProofIsResubmittedOnce() throws Exception {
        TaskRoutes.Task t = running(1, "驳回重交的任务", "2", END);
        State.User worker = user("0");
        submitFrom(detail(t));

        loggedIn(State.SEED_PHONE, State.SEED_PASSWORD);
        // The seed account does the review here, with -1 as the screen's task_id extra.
        MyShenheActivity review = start(MyShenheActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyShenheActivity.class).putExtra("task_id", -1));
        View proof = row(tab(review.indicator, review.vpList, review.fragments, "待审核"), worker.name);
        tap(proof, R.id.tv_not_tongguo);
        Dialog reject = ShadowDialog.getLatestDialog();
        View confirm = reject.findViewById(R.id.tv_right);
        // A reason made only of spaces leaves tv_right disabled; real text enables it.
        type(reject.getWindow().getDecorView(), R.id.edt_reason, "  ");
        assertFalse(confirm.isEnabled());
        type(reject.getWindow().getDecorView(), R.id.edt_reason, "截图看不清");
        tap(reject.getWindow().getDecorView(), R.id.tv_right);
        toast("拒绝成功");
        assertFalse(reject.isShowing());
        // The rejection sets the receipt to status 4 and stores the reason as failReason.
        assertEquals(4, receiptOf(worker, t).status);
        assertEquals("截图看不清", receiptOf(worker, t).failReason);

        loggedIn(worker.phone, "abc123");
        MyReceiveActivity mine = start(MyReceiveActivity.class, null);
        View row = row(tab(mine.indicator, mine.vpList, mine.fragments, "未通过"), "驳回重交的任务");
        // From the 未通过 tab, tv_tijiao opens the task detail, and submitFrom sends the proof again.
        tap(row, R.id.tv_tijiao);
        submitFrom(follow(mine, TaskDetailActivity.class));
        // The same receipt is back at status 1, with rejectTimes at 1 and failReason cleared.
        assertEquals(1, receiptOf(worker, t).status);
        assertEquals(1, receiptOf(worker, t).rejectTimes);
        assertNull(receiptOf(worker, t).failReason);
    }
}
