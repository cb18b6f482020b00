/*
 * Tests the 任务大厅 tab. Tasks and the user are seeded on the stub server through TaskSteps before
 * openTab launches to MainActivity, switches to the task tab and finds its AllTaskFragment. The
 * hall test checks the first page of 20 tasks, the banner and category grid, loading more on
 * scroll, and refresh going back to the first page. The claim test confirms a claim from a row and
 * counts the server's receipts.
 */
package com.example.weimiao.zhanghao.task;

import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.launch;
import static com.example.weimiao.Steps.page;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.toast;
import static com.example.weimiao.Steps.until;
import static com.example.weimiao.navy.task.TaskSteps.inDialog;
import static com.example.weimiao.navy.task.TaskSteps.running;
import static com.example.weimiao.navy.task.TaskSteps.user;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.weimiao.MainActivity;
import com.example.weimiao.R;
import com.example.weimiao.navy.task.edittask.EditTaskActivity;
import com.example.weimiao.zhanghao.my.wallte.MyWalleteHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;
import stubserver.TaskRoutes;

/** The 任务大厅 tab: banner, categories, the task list with its paging, claiming from a row, and its entries. */
@RunWith(RobolectricTestRunner.class)
public class AllTaskFragmentTest {
    MainActivity main;
    AllTaskFragment hall;

    void openTab() throws Exception {
        main = follow(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), R.id.rb_task);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllTaskFragment) hall = (AllTaskFragment) f;
        }
    }

    @Test
    public void hallShowsBannerCategoriesAndPagedTasks() throws Exception {
        // 21 running tasks are one more than a page of 20, so scrolling must load a second page.
        for (int i = 0; i < 21; i++) running(1, "任务" + i, "1.00", "2030-01-01 00:00:00");
        user("0");
        openTab();
        until(() -> hall.adapter.getData().size() == 20);
        until(() -> ((ViewPager) hall.banner.getChildAt(0)).getAdapter().getCount() == 2);
        until(() -> hall.gd_type.getChildCount() == 4);
        // The second category opens ClassifyTaskActivity with id 2.
        hall.gd_type.getChildAt(1).performClick();
        ClassifyTaskActivity classify = follow(main, ClassifyTaskActivity.class);
        assertEquals(2, classify.getIntent().getIntExtra("id", 0));
        // Scrolling far past the end asks the list for its next page.
        hall.recyclerView.scrollBy(0, 100000);
        until(() -> hall.adapter.getData().size() > 20);

        TaskRoutes.Task fresh = running(1, "刚上架的任务", "3.00", "2030-01-01 00:00:00");
        hall.refreshLayout.autoRefresh();
        // A refresh reloads page one, back to 20 rows with the newest task first.
        until(() -> hall.adapter.getData().size() == 20 && hall.adapter.getData().get(0).getId() == fresh.id);

        tap(page(main, AllTaskFragment.class), R.id.tv_title_center);
        follow(main, MyWalleteHomeActivity.class);
        tap(page(main, AllTaskFragment.class), R.id.img_fabu);
        follow(main, EditTaskActivity.class);
    }

    @Test
    public void claimFromTheListAfterConfirming() throws Exception {
        TaskRoutes.Task task = running(1, "列表领取的任务", "2.00", "2030-01-01 00:00:00");
        State.User u = user("0");
        openTab();
        // The first task sits at child 1 of the recycler, behind one leading view.
        until(() -> hall.recyclerView.getChildCount() > 1 && hall.adapter.getData().get(0).getId() == task.id);
        View row = hall.recyclerView.getChildAt(1);
        tap(row, R.id.tv_status);
        inDialog("确定").performClick();
        toast("领取成功");
        assertEquals("提交任务", ((TextView) hall.recyclerView.getChildAt(1).findViewById(R.id.tv_status)).getText().toString());
        int claims = 0;
        // Exactly one receipt with status 0 shows the task was claimed once.
        for (TaskRoutes.Receipt r : server().tasks.receipts.values()) if (r.taskId == task.id && r.userId == u.id && r.status == 0) claims++;
        assertEquals(1, claims);
    }
}
