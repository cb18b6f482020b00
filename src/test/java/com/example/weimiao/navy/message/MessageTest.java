/*
 * Checks the message centre and the paged system notice list for a fresh user. The test seeds 21
 * system notices and one trade notice on the server. It then expects the centre to show the newest
 * texts and unread counts in QBadgeView badges, and the system badge to hide when tapped. The list
 * should load 20 rows first and the 21st after a scroll. Every one of this user's system notices
 * should end up marked read on the server.
 */
package com.example.weimiao.navy.message;

import static com.example.weimiao.Steps.row;
import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.until;
import static com.example.weimiao.navy.setting.AccountSteps.newUser;
import static com.example.weimiao.navy.setting.AccountSteps.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.weimiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import q.rorbin.badgeview.QBadgeView;
import stubserver.AccountRoutes;
import stubserver.State;

/** The message centre's unread badges and the paged system notices, which reading marks read. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Looks for the badge among the direct children of the target container. If none is there, the
     * test fails with an assertion error.
     */
    private static QBadgeView badge(Activity a, int target) {
        ViewGroup host = a.findViewById(target);
        for (int i = 0; i < host.getChildCount(); i++) {
            if (host.getChildAt(i) instanceof QBadgeView) return (QBadgeView) host.getChildAt(i);
        }
        throw new AssertionError("no badge");
    }

    @Test
    public void centreShowsUnreadCountsAndTheListPagesAndReadsThem() throws Exception {
        String phone = newUser();
        signedIn(phone);
        State.User u = server().userByPhone(phone);
        // Numbered 1 to 21, so the newest is 系统通知21, the text the centre and the list's first row
        // must show.
        for (int i = 1; i <= 21; i++) server().account.sendNotice(u, "system", "系统通知" + i);
        server().account.sendNotice(u, "trade", "您的订单已成交");

        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // The centre loads asynchronously, so the test waits for the newest system text before
        // reading the badges.
        until(() -> "系统通知21".equals(text(centre, R.id.tv_system)));
        // 21 unread system notices and 1 unread trade notice give badges of 21 and 1.
        assertEquals("21", badge(centre, R.id.fl_system).getText().toString());
        assertEquals("1", badge(centre, R.id.fl_jiaoyi).getText().toString());
        assertEquals("您的订单已成交", text(centre, R.id.tv_jiaoyi));

        tap(centre.getWindow().getDecorView(), R.id.system_click);
        // Tapping the system row hides its badge before the list is even checked.
        assertEquals(View.GONE, badge(centre, R.id.fl_system).getVisibility());
        MessageListActivity list = follow(centre, MessageListActivity.class);
        // The first page holds 20 of the 21 notices.
        until(() -> list.adapter.getData().size() == 20);
        View row = row(list.recyclerView, 0);
        assertEquals("系统通知21", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}年\\d{2}月\\d{2}日 \\d{2}:\\d{2}"));
        // A large scroll reaches the end of the list, and the test then expects the one remaining
        // notice to be loaded as a second page.
        list.recyclerView.scrollBy(0, 100000);
        until(() -> list.adapter.getData().size() == 21);
        // Only this user's system notices are checked, so the trade notice is left out.
        for (AccountRoutes.Notice n : server().account.notices) {
            if (n.userId == u.id && n.action.equals("system")) assertTrue(n.read);
        }
    }
}
