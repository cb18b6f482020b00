/*
 * Exercises the personal-profile screen reached from the settings hub for a new signed-in user.
 * open taps through from settings and stores the user's phone. Each test edits one field: avatar,
 * gender, nickname or signature. It then checks the confirmation toast and rereads the user from
 * the stub server through user() to confirm that the change was saved there.
 */
package com.example.weimiao.navy.setting;

import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.toast;
import static com.example.weimiao.Steps.type;
import static com.example.weimiao.Steps.until;
import static com.example.weimiao.navy.setting.AccountSteps.newUser;
import static com.example.weimiao.navy.setting.AccountSteps.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.weimiao.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubserver.State;

/** 个人资料, from the settings hub: avatar, gender, nickname, signature. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private String phone;

    private UserInfoActivity open() throws Exception {
        phone = newUser();
        signedIn(phone);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(root(setting), R.id.tv_user_info);
        return follow(setting, UserInfoActivity.class);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Looked up on every call, so each assertion sees the server state after the save rather than
     * a copy taken earlier.
     */
    private State.User user() throws Exception {
        return server().userByPhone(phone);
    }

    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        UserInfoActivity info = open();
        File picture = File.createTempFile("avatar", ".png");
        // Writes a few bytes so the picker is handed a real, non-empty file to upload.
        Files.write(picture.toPath(), new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setMimeType("image/png");
        // The gallery list is shared, so it is emptied first and entries left by earlier tests
        // cannot come before this picture.
        PictureSelector.DEVICE_GALLERY.clear();
        PictureSelector.DEVICE_GALLERY.add(media);
        tap(root(info), R.id.head_img);
        toast("头像修改成功");
        // The avatar must move off the default, and the file it now names must exist on the
        // server.
        assertNotEquals(State.DEFAULT_AVATAR, user().avatar);
        assertNotNull(server().file(user().avatar));
    }

    @Test
    public void genderIsSaved() throws Exception {
        UserInfoActivity info = open();
        tap(root(info), R.id.sex_tx);
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(com.example.common.R.id.ll_items);
        // Picks the second row of the dialog. The assertions below show that this row stores
        // gender 1 and displays "男".
        rows.getChildAt(1).performClick();
        toast("性别修改成功");
        assertEquals(1, user().gender);
        assertEquals("男", ((TextView) root(info).findViewById(R.id.sex_tx)).getText().toString());
    }

    @Test
    public void nicknameIsSaved() throws Exception {
        UserInfoActivity info = open();
        tap(root(info), R.id.name_et);
        ReviseNameActivity revise = follow(info, ReviseNameActivity.class);
        // The surrounding spaces are deliberate: the saved name below is "小明", so they must be
        // trimmed before saving.
        type(root(revise), R.id.et_name, " 小明 ");
        tap(root(revise), R.id.rl_title_right);
        toast("昵称修改成功");
        until(revise::isFinishing);
        assertEquals("小明", user().name);
    }

    @Test
    public void signatureIsSaved() throws Exception {
        UserInfoActivity info = open();
        tap(root(info), R.id.sign_ll);
        SignActivity sign = follow(info, SignActivity.class);
        type(root(sign), R.id.et_sign, "每天进步一点");
        // The counter reads 6/15 for the six characters typed.
        assertEquals("6/15", ((TextView) root(sign).findViewById(R.id.sign_tx_count)).getText().toString());
        tap(root(sign), R.id.rl_title_right);
        until(sign::isFinishing);
        assertEquals("每天进步一点", user().sign);
    }
}
