/*
 * Checks that tapping reward on a gift dialog for video 1, before any gift has loaded, opens no
 * further dialog. The user gets a pay password first, so a pay step would be possible. The check
 * is that the latest dialog is still the gift dialog itself.
 */
package com.example.weimiao.zhanghao.deal;

import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.launch;
import static com.example.weimiao.Steps.loggedInUser;
import static com.example.weimiao.Steps.newPhone;
import static com.example.weimiao.Steps.payPassword;
import static com.example.weimiao.Steps.storeUser;
import static com.example.weimiao.Steps.tap;
import static org.junit.Assert.assertSame;

import com.example.weimiao.MainActivity;
import com.example.weimiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Rewarding a video with a gift: no pay step before there is a gift to give. */
@RunWith(RobolectricTestRunner.class)
public class DashangDialogTest {
    @Test
    public void rewardTappedBeforeTheGiftsCameAsksForNoPassword() throws Exception {
        String phone = newPhone();
        loggedInUser(phone);
        // With a pay password set, a pay-password pad could open, so its absence shows the tap was
        // ignored.
        payPassword(phone, "123456");
        storeUser();
        DashangDialog dialog = new DashangDialog(follow(launch(), MainActivity.class), 1);
        dialog.show();
        // Tapped right after show, before the gift list has been loaded.
        tap(dialog.getWindow().getDecorView(), R.id.tv_dashang);
        // assertSame: no other dialog has become the latest one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
