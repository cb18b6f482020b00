/*
 * Checks that task proof is not submitted when its picture cannot be uploaded. The test claims a
 * task through the detail screen, then rebuilds the detail bean from the server's JSON to open the
 * submit screen directly. It picks a gallery entry whose file does not exist and submits.
 * Afterwards the submit button must still be usable and the receipt must remain open.
 */
package com.example.weimiao.navy.task;

import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.toast;
import static com.example.weimiao.Steps.type;
import static com.example.weimiao.Steps.until;
import static com.example.weimiao.navy.task.TaskSteps.afterUpload;
import static com.example.weimiao.navy.task.TaskSteps.inGallery;
import static com.example.weimiao.navy.task.TaskSteps.running;
import static com.example.weimiao.navy.task.TaskSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.common.bean.TaskDetailBean;
import com.example.weimiao.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;
import stubserver.TaskRoutes;

/** Submitting proof: a picture whose upload fails is not sent. */
@RunWith(RobolectricTestRunner.class)
public class UpdataTaskActivityTest {

    @Test
    public void aFailedUploadIsNotSubmitted() throws Exception {
        TaskRoutes.Task task = running(1, "上传失败的任务", "2.00", "2030-01-01 00:00:00");
        State.User u = user("0");
        TaskDetailActivity detail = TaskDetailActivityTest.open(task);
        tap(detail.getWindow().getDecorView(), R.id.btn_bot);
        toast("领取成功");
        TaskDetailBean bean;
        synchronized (server().state) {
            // Serialising the server's task JSON and parsing it back as TaskDetailBean gives the
            // same extra the detail screen would hand over. This is done under the state lock.
            bean = new Gson().fromJson(new Gson().toJson(server().tasks.taskJson(task, u)), TaskDetailBean.class);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdataTaskActivity.class).putExtra("taskDetailBean", bean);
        UpdataTaskActivity submit = Robolectric.buildActivity(UpdataTaskActivity.class, intent).setup().get();
        View screen = submit.getWindow().getDecorView();
        // saved is false, so the path points at a missing file and its upload fails.
        inGallery("deleted.png", false);
        tap(screen, R.id.btn_bot);
        // The picture is still listed once, even though its file is missing.
        until(() -> ((RecyclerView) submit.findViewById(R.id.rcy_file)).getAdapter().getItemCount() == 1);
        type(screen, R.id.et_phone, "13912345678");
        tap(screen, R.id.rl_title_right);
        // afterUpload retries the toast check up to three times, which covers a slow first upload.
        afterUpload("上传失败");
        assertTrue(screen.findViewById(R.id.rl_title_right).isEnabled());
        // The receipt keeps status 0, the same as right after the claim.
        assertEquals(0, server().tasks.openReceipt(task, u).status);
    }
}
