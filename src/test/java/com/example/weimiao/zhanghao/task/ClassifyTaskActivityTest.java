/*
 * Opens the category task screen under Robolectric for the category id passed as the "id" extra,
 * then checks which tab it lands on and how that tab's sort headers reorder its list. The tasks
 * come from running. ids narrows the shown list to this test's tasks, in the order shown, so the
 * checks still hold when other tasks share the category. Each sort check taps a header and then
 * waits with until for the expected order, because the new order need not be there when the tap
 * returns.
 */
package com.example.weimiao.zhanghao.task;

import static com.example.weimiao.Steps.until;
import static com.example.weimiao.navy.task.TaskSteps.running;
import static com.example.weimiao.navy.task.TaskSteps.user;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.example.common.bean.TaskItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A category's tasks, sorted by created time, end time and price. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTaskActivityTest {

    /** The order of this test's tasks in the list (other tests may publish in the same category). */
    static final List<Integer> MINE = new ArrayList<>();

    /**
     * Keeps the adapter's order but drops every id that is not in MINE, so with the tasks a, b, c
     * below it gives a three-element list such as [c, b, a].
     */
    static List<Integer> ids(ClassifyTaskListFragment page) {
        List<Integer> ids = new ArrayList<>();
        for (TaskItemBean t : page.adapter.getData()) if (MINE.contains(t.getId())) ids.add(t.getId());
        return ids;
    }

    @Test
    public void categoryTabSortsByCreatedEndAndPrice() throws Exception {
        // Three tasks in category 3, created in the order a, b, c, whose price and end-time orders
        // differ from that order: prices 1.00, 5.00, 3.00 and end years 2031, 2029, 2030.
        int a = running(3, "便宜晚结束", "1.00", "2031-01-01 00:00:00").id;
        int b = running(3, "贵早结束", "5.00", "2029-01-01 00:00:00").id;
        int c = running(3, "中间", "3.00", "2030-01-01 00:00:00").id;
        MINE.addAll(java.util.Arrays.asList(a, b, c));
        user("0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyTaskActivity.class).putExtra("id", 3);
        ClassifyTaskActivity screen = Robolectric.buildActivity(ClassifyTaskActivity.class, intent).setup().get();
        // With id 3 the pager is expected on page 3 of its 5 pages, and the fragment at index 3 of
        // fragments is that page's list.
        until(() -> screen.vpTask.getAdapter() != null && screen.vpTask.getCurrentItem() == 3);
        assertEquals(5, screen.vpTask.getAdapter().getCount());
        ClassifyTaskListFragment page = (ClassifyTaskListFragment) screen.fragments.get(3);
        // Before any tap, c, the task created last, must come first.
        until(() -> ids(page).size() == 3 && ids(page).get(0) == c);

        // The first price tap gives 5.00, 3.00, 1.00, so b, c, a; the second tap reverses it to a,
        // c, b.
        page.tv_price.performClick();
        until(() -> ids(page).equals(java.util.Arrays.asList(b, c, a)));
        page.tv_price.performClick();
        until(() -> ids(page).equals(java.util.Arrays.asList(a, c, b)));
        // Each tap changes the order, so a wait cannot pass on the previous tap's answer.
        page.tv_creat_time.performClick();
        // Created time puts the newest first: c was created last, so the order is c, b, a.
        until(() -> ids(page).equals(java.util.Arrays.asList(c, b, a)));
        // The first end-time tap gives 2031, 2030, 2029, so a, c, b; the second gives b, c, a.
        page.tv_end_time.performClick();
        until(() -> ids(page).equals(java.util.Arrays.asList(a, c, b)));
        page.tv_end_time.performClick();
        until(() -> ids(page).equals(java.util.Arrays.asList(b, c, a)));
    }

    @Test
    public void categoryIdZeroOpensTheAllTab() throws Exception {
        user("0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyTaskActivity.class).putExtra("id", 0);
        ClassifyTaskActivity screen = Robolectric.buildActivity(ClassifyTaskActivity.class, intent).setup().get();
        until(() -> screen.vpTask.getAdapter() != null);
        // With id 0 the pager is expected to stay on page 0.
        assertEquals(0, screen.vpTask.getCurrentItem());
    }
}
