/*
 * Checks the promotion screen for a user with one direct invitee, who in turn has one invitee.
 * invitedBy registers users through the API with an invite code. The direct invitee then creates a
 * certification order with its token and confirms it. The screen is then opened as the first user.
 * It should show the name above the list, counts of 1, a contribution of 10.00, and one row for
 * the friend, and its rule link should open a dialog with the rule text.
 */
package com.example.weimiao.navy.my;

import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.until;
import static com.example.weimiao.navy.setting.AccountSteps.PASSWORD;
import static com.example.weimiao.Steps.call;
import static com.example.weimiao.navy.setting.AccountSteps.newUser;
import static com.example.weimiao.navy.setting.AccountSteps.signedIn;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.example.weimiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** 我的推广: the inviter, the invite counts, the contribution earned from certified invitees, and its rule. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class PromotionTest {
    /** A user invited with this code, registered and logged in through the API; returns the token. */
    private static String invitedBy(String inviteCode, String phone) throws Exception {
        // A register-scene code has to be requested first, so lastSms has a code to return for
        // this phone.
        call("POST", "api/verification-codes", "{\"phone\":\"" + phone + "\",\"scene\":\"register\"}", null);
        // The JSON body is built by concatenation, so phone and codes go in unescaped. The
        // response data map carries the new user's token.
        Map<?, ?> data = (Map<?, ?>) call("POST", "api/auth/register", "{\"phone\":\"" + phone + "\",\"password\":\"" + PASSWORD
                + "\",\"password_confirmation\":\"" + PASSWORD + "\",\"code\":\"" + server().lastSms(phone, "register")
                + "\",\"invite_code\":\"" + inviteCode + "\"}", null);
        return (String) data.get("token");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void promotionShowsInviteesAndContribution() throws Exception {
        String me = newUser();
        // Both phones replace the first three characters of me with 137 and 136, so each run's
        // invitees follow from its own fresh number.
        String friend = "137" + me.substring(3), friendOfFriend = "136" + me.substring(3);
        String token = invitedBy(server().userByPhone(me).inviteCode, friend);
        // The friend's invitee makes the indirect level of the chain.
        invitedBy(server().userByPhone(friend).inviteCode, friendOfFriend);
        // The friend opens a certification order and confirms it with PUT on the order's id. This
        // is the certification the contribution below comes from.
        Map<?, ?> order = (Map<?, ?>) call("POST", "api/certification", "{\"name\":\"李四\",\"alipay\":\"ls@example.com\"}", token);
        call("PUT", "api/certification/" + ((Number) order.get("id")).intValue(), null, token);

        // Signs in only after the API calls, so the screen is opened as me.
        signedIn(me);
        MyextensionActivity screen = Robolectric.buildActivity(MyextensionActivity.class).setup().get();
        // The name shown above the list is expected to be 种子用户.
        assertEquals("种子用户", text(screen.getWindow().getDecorView(), R.id.tv_name));
        // One invitee row plus the header gives two laid-out children.
        until(() -> screen.adapter.getData().size() == 1 && screen.recyclerView.getChildCount() == 2);
        View header = screen.recyclerView.getChildAt(0);
        // The contribution loads after the list, hence the separate wait for 10.00.
        until(() -> text(header, R.id.tv_gongxian_num).equals("10.00"));
        // Both counts are 1: one direct invitee and one invited by that invitee.
        assertEquals("1", text(header, R.id.tv_gift_num));
        assertEquals("1", text(header, R.id.tv_jd_num));
        View row = screen.recyclerView.getChildAt(1);
        assertEquals(server().userByPhone(friend).name, text(row, R.id.tv_name));
        assertEquals("1", text(row, R.id.tv_num));

        tap(header, R.id.tv_gongxian_rule);
        // The rule opens as a dialog, read through Robolectric's latest dialog.
        Dialog rule = ShadowDialog.getLatestDialog();
        assertEquals("贡献值来自直推和间推好友的实名认证与消费。", text(rule.getWindow().getDecorView(), R.id.tv_content));
    }
}
