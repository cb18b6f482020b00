/*
 * Opens a video's comment sheet (DYCommentDialog) on the main screen of a user logged in through
 * the stub server. Comments and replies are posted through the API before the sheet opens. open
 * sets the shared sheet field, and comment(position) reads rows from it. The tests check the count
 * header and the list for a new comment. They also check that a long press on a reply or on a
 * comment shows a menu with no reply input, and that the menu's first item deletes the comment on
 * both the server and the list.
 */
package com.example.weimiao.zhanghao.deal;

import static com.example.weimiao.Steps.api;
import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.launch;
import static com.example.weimiao.Steps.loggedInUser;
import static com.example.weimiao.Steps.newPhone;
import static com.example.weimiao.Steps.row;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.type;
import static com.example.weimiao.Steps.until;
import static com.example.weimiao.navy.assets.AssetsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.common.bean.VideoBean;
import com.example.weimiao.MainActivity;
import com.example.weimiao.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

/** A video's comment sheet: its comments and count, a new comment, and deleting by a long press. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi") // a phone's pixels: the sheet is the screen's height less 400 px
public class CommentSheetTest {
    /**
     * Root view of the open sheet, set by open; comment and the tests read it, so open must run
     * first.
     */
    View sheet;

    /** The logged-in user's main screen opens the sheet of this video, as a video's opener does. */
    void open(int video, int count) throws Exception {
        MainActivity main = follow(launch(), MainActivity.class);
        DYCommentDialog dialog = new DYCommentDialog();
        Bundle args = new Bundle();
        // The video is built from JSON with an id, a comment count and a user id of 1. The count
        // seeds the header, so each test passes the number of items it posted before opening: for
        // example, one comment plus one reply gives 2.
        args.putSerializable("video", new Gson().fromJson("{\"id\":" + video + ",\"comment_num\":" + count + ",\"user\":{\"id\":1}}", VideoBean.class));
        dialog.setArguments(args);
        dialog.show(main.getSupportFragmentManager(), "");
        // Idling the main looper lets the fragment transaction run and the dialog build its view,
        // so getView is not null.
        shadowOf(Looper.getMainLooper()).idle();
        sheet = dialog.getView();
    }

    View comment(int position) throws InterruptedException {
        return row(sheet.findViewById(R.id.rv_comment), position);
    }

    @Test
    public void sheetShowsTheCommentsAndTakesANewOne() throws Exception {
        loggedInUser(newPhone());
        // Posting before open means the sheet's first load already contains this comment.
        api("POST", "api/comments", "{\"video_id\":1,\"content\":\"第一条\"}");
        open(1, 1);
        assertEquals("1条评论", text(sheet, R.id.tv_comment_num));
        assertEquals("第一条", text(comment(0), R.id.tv_content));

        // Clicking the sheet's input opens a separate input dialog. The text is typed into that
        // dialog, not the sheet.
        sheet.findViewById(R.id.edt_comment).performClick();
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(input, R.id.edt_comment, "第二条");
        tap(input, R.id.tv_send);
        // The header goes from 1 to 2, and the new comment is listed first, at position 0.
        until(() -> "2条评论".equals(text(sheet, R.id.tv_comment_num)));
        assertEquals("第二条", text(comment(0), R.id.tv_content));
    }

    /** Holds a finger on the view past the long-press time, then lifts it. */
    static void longPress(View v) {
        // Down and up share the down time t. One second of looper time between them is longer than
        // the platform's long-press timeout, so the pending long-press fires before the lift.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The delete menu shows, and no reply input with it. */
    static Dialog menuAlone() {
        // Fails if any ReplyDialog shown so far is still showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof ReplyDialog && d.isShowing());
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        return menu;
    }

    @Test
    public void longPressOffersDeletionAloneAndDeletes() throws Exception {
        loggedInUser(newPhone());
        Map<?, ?> c = (Map<?, ?>) api("POST", "api/comments", "{\"video_id\":2,\"content\":\"要删的\"}");
        // The stub returns the new comment's id, which the reply and the final server check both
        // use.
        int id = ((Number) c.get("id")).intValue();
        // Gives the comment one reply, so its row has a reply list to long-press.
        api("POST", "api/replies", "{\"comment_id\":" + id + ",\"target_user_id\":1,\"content\":\"回复\"}");
        open(2, 2);
        View row = comment(0);
        // Long-pressing the reply row must show the menu without a reply input. It is dismissed so
        // the next long press opens a fresh one.
        longPress(row(row.findViewById(R.id.rv_reply), 0));
        menuAlone().dismiss();

        longPress(row.findViewById(R.id.rl_item));
        // The menu's first item must read 删除评论.
        TextView delete = (TextView) ((ViewGroup) menuAlone().findViewById(R.id.ll_items)).getChildAt(0);
        assertEquals("删除评论", delete.getText().toString());
        delete.performClick();
        // Deleting one comment takes the header from the seeded 2 down to 1.
        until(() -> "1条评论".equals(text(sheet, R.id.tv_comment_num)));
        assertFalse(server().comments.comments.containsKey(id));
        // The comment is also gone from the adapter's data, leaving the list empty.
        assertTrue(((CommentAdapter) ((RecyclerView) sheet.findViewById(R.id.rv_comment)).getAdapter()).getData().isEmpty());
    }
}
