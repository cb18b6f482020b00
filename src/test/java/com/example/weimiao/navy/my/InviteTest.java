/*
 * Walks the invite screen for a fresh user. The shown invite code must match the stored user bean,
 * and the QR image must load. The two copy buttons put the code, and the configured invite URL
 * with a code query, on the clipboard. Saving must report success, and the record row must open
 * the rule screen showing the configured rule text.
 */
package com.example.weimiao.navy.my;

import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.toast;
import static com.example.weimiao.Steps.until;
import static com.example.weimiao.navy.setting.AccountSteps.newUser;
import static com.example.weimiao.navy.setting.AccountSteps.signedIn;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.common.WmstoreSP;
import com.example.weimiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 邀请好友: the code and its QR, copying, the share picture and the rules. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    @Test
    public void inviteCodeIsShownCopiedAndSaved() throws Exception {
        signedIn(newUser());
        // The code is taken from the signed-in user bean, so the screen is compared against stored
        // data rather than a literal.
        String code = WmstoreSP.getUserBean().getInvite_code();
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        View screen = invite.getWindow().getDecorView();
        // The same clipboard service the screen writes to, read after each copy tap.
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, ((TextView) screen.findViewById(R.id.tv_code)).getText().toString());
        // The QR drawable is not set immediately, so the test waits for it.
        until(() -> ((ImageView) screen.findViewById(R.id.img_code)).getDrawable() != null);

        tap(screen, R.id.tv_copy);
        toast("复制成功");
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(screen, R.id.tv_copy_link);
        toast("链接复制成功，可以发给朋友们了。");
        // The copied link is the configured invite URL with ?code= and the user's code appended.
        assertEquals(WmstoreSP.getConfig().getInvite().getUrl() + "?code=" + code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(screen, R.id.tv_save);
        toast("图片已保存到相册");

        tap(screen, R.id.tv_record);
        // The tv_record row leads to the rule screen.
        InviteRuleActivity rule = follow(invite, InviteRuleActivity.class);
        assertEquals(WmstoreSP.getConfig().getInvite().getRule(), ((TextView) rule.findViewById(R.id.tv_rule)).getText().toString());
    }
}
