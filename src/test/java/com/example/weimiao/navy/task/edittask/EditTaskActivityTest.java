/*
 * Drives the three-step task editor in Robolectric against the stub server, then checks what the
 * server holds afterwards. fillBase completes the base-info page through its category screen, link
 * dialog and date dialog. fill then continues through the requirement and amount pages and pays.
 * The first test follows one task from publishing, through a review pass on a dev route, to a
 * second user claiming it and submitting proof. The other tests check that a failed payment or
 * upload leaves the editor open, adds no task and leaves the balance alone, and that an emptied
 * field disables the next button.
 */
package com.example.weimiao.navy.task.edittask;

import static com.example.weimiao.Steps.call;
import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.launch;
import static com.example.weimiao.Steps.page;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.type;
import static com.example.weimiao.Steps.until;
import static com.example.weimiao.navy.task.TaskSteps.inDialog;
import static com.example.weimiao.navy.task.TaskSteps.afterUpload;
import static com.example.weimiao.navy.task.TaskSteps.inGallery;
import static com.example.weimiao.navy.task.TaskSteps.pay;
import static com.example.weimiao.navy.task.TaskSteps.submitFrom;
import static com.example.weimiao.navy.task.TaskSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.WmstoreSP;
import com.example.weimiao.MainActivity;
import com.example.weimiao.R;
import com.example.weimiao.navy.setting.ProtocolActivity;
import com.example.weimiao.navy.task.TaskDetailActivity;
import com.example.weimiao.zhanghao.task.AllTaskFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import stubserver.State;
import stubserver.TaskRoutes;

/** Publishing a task in the three-step editor, and what happens to it afterwards. */
@RunWith(RobolectricTestRunner.class)
public class EditTaskActivityTest {

    /**
     * Builds the editor straight from an intent, without going through the main screen. The tests
     * that only care about the editor use this.
     */
    static EditTaskActivity open() {
        return Robolectric.buildActivity(EditTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditTaskActivity.class)).setup().get();
    }

    /**
     * Taps the grid's last child, which the tests treat as the add tile. It then waits for the
     * adapter's item count to grow past the count read before the tap, so that count must be taken
     * first.
     */
    static void addPicture(View page) throws InterruptedException {
        RecyclerView grid = page.findViewById(R.id.rcy);
        int before = grid.getAdapter().getItemCount();
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        until(() -> grid.getAdapter().getItemCount() > before);
    }

    /** Fills the base info step as a user does. */
    static View fillBase(EditTaskActivity edit, String name) throws Exception {
        // Primes the gallery answer before any picker opens, so each later addPicture receives
        // task.png unless fill changes the answer.
        inGallery("task.png", true);
        View base = page(edit, BaseInfoFragment.class);
        tap(base, R.id.tv_rw_fenlei);
        TasksortActivity sort = follow(edit, TasksortActivity.class);
        RecyclerView cates = sort.findViewById(R.id.base_list);
        // Waits for all four categories to load and for at least two rows to be laid out, because
        // getChildAt(1) below must exist. Choosing that row is what later makes the label read
        // 关注点赞.
        until(() -> ((BaseQuickAdapter<?, ?>) cates.getAdapter()).getData().size() == 4 && cates.getChildCount() > 1);
        cates.getChildAt(1).performClick();
        // The category screen hands its choice back to the base page later, so this waits for the
        // label to change before typing into the other fields.
        until(() -> "关注点赞".contentEquals(((TextView) base.findViewById(R.id.tv_rw_fenlei)).getText()));
        type(base, R.id.et_title, name);
        type(base, R.id.et_describe, "打开公众号点击关注");
        addPicture(base);
        tap(base, R.id.et_link);
        // The link field opens a dialog rather than taking text, so its name and address are typed
        // into the latest dialog's views before its 确定 button is pressed.
        type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.et_name, "公众号");
        type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.et_link, "http://127.0.0.1/");
        inDialog("确定").performClick();
        tap(base, R.id.tv_time);
        DatePicker date = inDialog(DatePicker.class);
        // Sets the date to the picker's current year plus one, month 0 (January), day 1. For
        // example, a picker showing year N ends up on 1 January of year N+1.
        date.updateDate(date.getYear() + 1, 0, 1);
        inDialog("确定").performClick();
        type(base, R.id.et_shenghe_time, "24");
        type(base, R.id.et_phone, "13912345678");
        return base;
    }

    /** Fills the three steps and pays. */
    static void fill(EditTaskActivity edit, String name) throws Exception {
        // Delegates with saved set to true, so both pictures come from task.png.
        fill(edit, name, true);
    }

    /** As fill, with the requirement's picture a file that cannot be uploaded when saved is false. */
    static void fill(EditTaskActivity edit, String name, boolean saved) throws Exception {
        tap(fillBase(edit, name), R.id.btn);
        // Runs after the base page is already filled, so only the requirement picture comes from
        // lost.png, which is marked as not uploadable.
        if (!saved) inGallery("lost.png", false);
        View ask = page(edit, MissionreaskFragment.class);
        type(ask, R.id.et_describe, "关注后截图上传");
        addPicture(ask);
        tap(ask, R.id.bt_next);
        View amount = page(edit, AmountsettingFragment.class);
        type(amount, R.id.et_price, "2");
        type(amount, R.id.et_count, "5");
        // A price of 2 and a count of 5 must show 需支付：11.0金豆. Waiting for that text makes sure the
        // total has been recalculated before 发布 is tapped.
        until(() -> ((TextView) amount.findViewById(R.id.tv_xuzhifu)).getText().toString().equals("需支付：11.0金豆"));
        tap(amount, R.id.bt_fabu);
        pay();
    }

    @Test
    public void publishedTaskPassesReviewThenAnotherUserClaimsAndProvesIt() throws Exception {
        // Publisher with 100 jd: after paying the 11.0 shown by fill, the balance is checked at
        // 100 − 11 = 89.00.
        State.User publisher = user("100");
        MainActivity main = follow(launch(), MainActivity.class);
        tap(main.getWindow().getDecorView(), R.id.rb_task);
        // Reaches the editor the way a user does, through the task tab's publish button, unlike
        // open().
        tap(page(main, AllTaskFragment.class), R.id.img_fabu);
        EditTaskActivity edit = follow(main, EditTaskActivity.class);
        fill(edit, "关注公众号");
        afterUpload("发布任务成功，请耐心等待后台审核");
        assertTrue(edit.isFinishing());
        // BigDecimal.equals also compares scale, so the server must report the balance as 89.00,
        // not 89.
        assertEquals(new BigDecimal("89.00"), server().state.balance(publisher, "jd"));
        TaskRoutes.Task task = null;
        // Keeps the last task whose publisherId matches. If none matches, task stays null and the
        // next assertion throws.
        for (TaskRoutes.Task t : server().tasks.tasks.values()) if (t.publisherId == publisher.id) task = t;
        assertEquals(0, task.status);
        assertEquals("公众号", task.link.get("link_name"));

        // The assertion that follows reads the same Task object fetched before the call, so it
        // passes only if the review route changes that object in place from 0 to 1.
        call("POST", "dev/plaza-tasks/" + task.id + "/review?pass=1", null, null);
        assertEquals(1, task.status);

        // From here on, requests are made as a second user, who claims and proves the task.
        State.User worker = user("0");
        // Builds a fresh main screen from the editor's context, so the hall loads for the worker.
        main = Robolectric.buildActivity(MainActivity.class, new Intent(edit, MainActivity.class)).setup().get();
        tap(main.getWindow().getDecorView(), R.id.rb_task);
        RecyclerView hall = page(main, AllTaskFragment.class).findViewById(R.id.base_list);
        // Waits for the hall's second row to show the published title before clicking it.
        until(() -> hall.getChildCount() > 1 && "关注公众号".contentEquals(((TextView) hall.getChildAt(1).findViewById(R.id.tv_name)).getText()));
        hall.getChildAt(1).performClick();
        TaskDetailActivity detail = follow(main, TaskDetailActivity.class);
        // The detail screen fills its button label in later, so this waits for 领取任务 before
        // submitFrom works on the screen.
        until(() -> "领取任务".contentEquals(((TextView) detail.findViewById(R.id.tv_btn_name)).getText()));
        submitFrom(detail);
        TaskRoutes.Receipt proof = null;
        for (TaskRoutes.Receipt r : server().tasks.receipts.values()) if (r.userId == worker.id) proof = r;
        assertEquals(1, proof.status);
        // The receipt's contract must equal the phone typed in fillBase.
        assertEquals("13912345678", proof.contract);
        // The proof's first filename must name a file the stub server stored, which shows the
        // upload reached it.
        assertTrue(server().state.files.containsKey((String) proof.data.get(0).get("filename")));
    }

    @Test
    public void tooFewJdShowsTheServersMessage() throws Exception {
        State.User poor = user("10");
        EditTaskActivity edit = open();
        // Count taken before filling, so the later assertion shows that no task was added.
        int tasks = server().tasks.tasks.size();
        fill(edit, "余额不够的任务");
        afterUpload("余额不足");
        assertFalse(edit.isFinishing());
        assertEquals(tasks, server().tasks.tasks.size());
        // The user was created with 10 jd, and that amount must stay the same after the refused
        // payment.
        assertEquals(new BigDecimal("10"), server().state.balance(poor, "jd"));
    }

    @Test
    public void aPictureThatFailsToUploadPublishesNothing() throws Exception {
        State.User publisher = user("100");
        EditTaskActivity edit = open();
        int tasks = server().tasks.tasks.size();
        // saved is false, so the requirement picture is lost.png and its upload fails.
        fill(edit, "图片传不上的任务", false);
        afterUpload("上传失败");
        assertFalse(edit.isFinishing());
        assertEquals(tasks, server().tasks.tasks.size());
        // Nothing is charged when the upload fails: the balance stays at the 100 given by
        // user("100").
        assertEquals(new BigDecimal("100"), server().state.balance(publisher, "jd"));
    }

    @Test
    public void anEmptyRequiredFieldKeepsNextOff() throws Exception {
        user("0");
        // fillBase fills every field on the base page, so the next button starts out enabled.
        View base = fillBase(open(), "标题");
        assertTrue(base.findViewById(R.id.btn).isEnabled());
        // Replacing the phone with a single space is enough to disable the button.
        type(base, R.id.et_phone, " ");
        assertFalse(base.findViewById(R.id.btn).isEnabled());
    }

    @Test
    public void rulesOpenThePublishingRule() throws Exception {
        user("0");
        EditTaskActivity edit = open();
        // The title's right-hand button opens ProtocolActivity, whose "str" extra must carry the
        // plaza-task rule from the stored config.
        tap(edit.getWindow().getDecorView(), R.id.rl_title_right);
        ProtocolActivity rules = follow(edit, ProtocolActivity.class);
        assertEquals(WmstoreSP.getConfig().getPlazataskBean().getRule(), rules.getIntent().getStringExtra("str"));
    }
}
