/*
 * Checks that the two timed screens can turn on a detail button that starts off. fullTask opens a
 * detail for a task with no slots left, so its button is disabled. Each test then starts one timed
 * screen from that detail. It advances the main looper's clock in steps and checks the button
 * before and after the required time has passed.
 */
package com.example.weimiao.navy.task;

import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.until;
import static com.example.weimiao.navy.task.TaskSteps.running;
import static com.example.weimiao.navy.task.TaskSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.weimiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import stubserver.TaskRoutes;

/** The timed screens: watching a video to its end, or staying on a page for audit_time, turns the detail's button on. */
@RunWith(RobolectricTestRunner.class)
public class TimedTaskTest {

    /** A detail whose button is off: the only slot is taken. */
    static TaskDetailActivity fullTask() throws Exception {
        TaskRoutes.Task task = running(1, "限时任务", "2.00", "2030-01-01 00:00:00");
        // The server's state lock guards task fields, matching how running builds tasks under the
        // same lock.
        synchronized (server().state) {
            task.totalTimes = 0;
        }
        user("0");
        TaskDetailActivity detail = TaskDetailActivityTest.open(task);
        // With totalTimes 0 the detail shows 已领完 and disables its button, which gives the tests a
        // known off state.
        until(() -> "已领完".contentEquals(detail.tv_btn_name.getText()));
        assertFalse(detail.btn_bot.isEnabled());
        return detail;
    }

    @Test
    public void theEndOfTheVideoEnablesTheTaskButton() throws Exception {
        TaskDetailActivity detail = fullTask();
        String url = server().baseUrl() + "files/task.mp4";
        // Registers the URL as a 3000 ms clip with the shadow media player, so playback ends after
        // three seconds of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        PlayTaskVideoActivity.toPlayVideoActivity(detail, url);
        Robolectric.buildActivity(PlayTaskVideoActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        // Two seconds in, the clip has not ended and the button is still off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(detail.btn_bot.isEnabled());
        // Four seconds in total passes the 3000 ms end, which turns the button on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(detail.btn_bot.isEnabled());
    }

    @Test
    public void stayingForTheAuditTimeEnablesTheTaskButton() throws Exception {
        TaskDetailActivity detail = fullTask();
        // The audit time passed here is "2" seconds.
        WebTaskActivity.startToWebTaskActivity(detail, server().baseUrl() + "files/ad-page.html", "浏览任务", "2");
        ActivityController<WebTaskActivity> web = Robolectric.buildActivity(WebTaskActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        // Idles three seconds, past the two-second audit time, so the page shows its success icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(R.drawable.icon_task_succeed, shadowOf(web.get().imgProgress.getDrawable()).getCreatedFromResId());
        // The button is checked only after the page has been paused, stopped and destroyed.
        web.pause().stop().destroy();
        assertTrue(detail.btn_bot.isEnabled());
    }
}
