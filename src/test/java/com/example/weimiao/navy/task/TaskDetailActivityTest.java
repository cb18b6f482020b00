/*
 * Tests the task detail screen against tasks placed on the stub server with TaskSteps.running.
 * open launches the detail for a task id and waits for the asynchronous load to fill in the name.
 * TimedTaskTest and UpdataTaskActivityTest reuse open as well. The tests cover what the detail
 * shows, its link, its requirement image, copying and claiming. They also check that a second
 * claim of the same task is refused quietly, and that the button does nothing when the task failed
 * to load.
 */
package com.example.weimiao.navy.task;

import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.toast;
import static com.example.weimiao.Steps.until;
import static com.example.weimiao.navy.task.TaskSteps.running;
import static com.example.weimiao.navy.task.TaskSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.base.core.ui.WebActivity;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.TaskRoutes;

import static org.robolectric.Shadows.shadowOf;

/** The task detail: what it shows, its link, copying, and claiming. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest {

    /**
     * The id goes in as a string extra. The name field stays empty until the detail request
     * returns, so its first non-empty text marks the load as done.
     */
    static TaskDetailActivity open(TaskRoutes.Task task) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("id", task.id + "");
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        until(() -> detail.tvName.getText().length() > 0);
        return detail;
    }

    static String text(TaskDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheTaskOpensItsLinkCopiesAndClaims() throws Exception {
        // The expected texts follow from running: price "2.00" becomes "2.00金豆", limitCheckTime 12
        // becomes "完成后12h内审核", and the step text is the name plus "的步骤".
        TaskRoutes.Task task = running(1, "详情里的任务", "2.00", "2030-01-01 00:00:00");
        State.User u = user("0");
        TaskDetailActivity detail = open(task);
        assertEquals("2.00金豆", text(detail, R.id.tv_unit_price));
        assertEquals("每人可以做1次", text(detail, R.id.tag_limit_times));
        assertEquals("须24小时内完成", text(detail, R.id.tv_limit_expire));
        assertEquals("完成后12h内审核", text(detail, R.id.tv_limit_check_time));
        assertEquals("上传关注截图", text(detail, R.id.tv_require));
        assertEquals("详情里的任务的步骤", detail.expand_text_view.getText().toString());
        assertEquals("活动页", text(detail, R.id.tv_link));

        tap(detail.getWindow().getDecorView(), R.id.tv_link);
        WebActivity web = follow(detail, WebActivity.class);
        // The web screen receives exactly the link_url that running set.
        assertEquals(task.link.get("link_url"), web.getIntent().getStringExtra("url"));

        detail.rcyRequireImgs.getChildAt(0).performClick();
        assertNotNull(shadowOf(detail).getNextStartedActivity());

        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("", "上传关注截图"));
        toast("复制成功");

        tap(detail.getWindow().getDecorView(), R.id.btn_bot);
        toast("领取成功");
        // After a claim the button reads 提交任务, and the server holds an open receipt with status 0.
        until(() -> text(detail, R.id.tv_btn_name).equals("提交任务"));
        assertEquals(0, server().tasks.openReceipt(task, u).status);
        tap(detail.getWindow().getDecorView(), R.id.btn_bot);
        follow(detail, UpdataTaskActivity.class);
    }

    @Test
    public void claimingTwiceIsRefused() throws Exception {
        TaskRoutes.Task task = running(1, "领两次的任务", "2.00", "2030-01-01 00:00:00");
        user("0");
        // Both screens load before either one claims, so the second still offers 领取任务 when it is
        // tapped.
        TaskDetailActivity first = open(task), second = open(task);
        tap(first.getWindow().getDecorView(), R.id.btn_bot);
        toast("领取成功");
        int toasts = ShadowToast.shownToastCount();
        tap(second.getWindow().getDecorView(), R.id.btn_bot);
        // Waits one second of wall-clock time so that a late response could still show a toast
        // before the count is compared.
        long end = System.currentTimeMillis() + 1000;
        until(() -> System.currentTimeMillis() > end);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("领取任务", text(second, R.id.tv_btn_name));
        // Only one receipt with status 0 exists, so the second tap created nothing.
        assertEquals(1, server().tasks.count(task, 0));
    }

    @Test
    public void theButtonDoesNothingWhenTheTaskFailedToLoad() throws Exception {
        user("0");
        // running numbers tasks from 1 (size + 1), so id 0 matches no task and the load fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("id", "0");
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        toast("任务不存在");
        // The video watched to its end turns the button on, as PlayTaskVideoActivity posts it.
        EventBus.getDefault().post(new KSEventBusBean.TaskTimeSuccess(true));
        tap(detail.getWindow().getDecorView(), R.id.btn_bot);
        // Even with the button turned on by the event, the failed load means the tap starts
        // nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
