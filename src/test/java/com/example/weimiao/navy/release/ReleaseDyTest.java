/*
 * Drives the publish screen from the main screen of a logged-in user. open() logs in, clears any
 * saved draft and starts the screen. reopen() starts it again on the same main screen, so a draft
 * kept in one visit can be read in the next. gallery() fills the PictureSelector device gallery
 * that the pick buttons read. picture() writes a readable PNG from the server's files. posts()
 * exposes the server's stored posts, so tests can compare counts before and after sending. Send is
 * base_title.rlRight, and its enabled state is what sendOn() reports.
 */
package com.example.weimiao.navy.release;

import static com.example.weimiao.Steps.newPhone;
import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.launch;
import static com.example.weimiao.Steps.loggedInUser;
import static com.example.weimiao.Steps.row;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.toast;
import static com.example.weimiao.Steps.type;
import static com.example.weimiao.Steps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.common.WmstoreSP;
import com.example.weimiao.MainActivity;
import com.example.weimiao.R;
import com.example.weimiao.zhanghao.dynamic.DynamicListFragment;
import com.example.weimiao.zhanghao.dynamic.HomeFragmentTest;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Publishing a post: text, pictures and a position; the send button, the draft and failed uploads. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseDyTest {
    /**
     * A fresh phone per test, since JUnit creates a new instance for each test method.
     */
    String phone = newPhone();
    MainActivity main;
    ReleaseDyActivity screen;
    View root;

    /** A logged-in user on the main screen opens the publish screen by its starter. */
    void open() throws Exception {
        loggedInUser(phone);
        main = follow(launch(), MainActivity.class);
        // Cleared after launch and before the screen starts, because opening the screen reads any
        // saved draft, as keptDraftComesBackOnTheNextOpen shows.
        WmstoreSP.saveDynamic(null); // no draft left by an earlier test
        reopen();
    }

    void reopen() {
        // Starts the screen through its static starter on main. follow then picks up the started
        // activity.
        ReleaseDyActivity.toReleaseDyActivity(main);
        screen = follow(main, ReleaseDyActivity.class);
        // The window's decor view, used as the root for tap and type.
        root = screen.getWindow().getDecorView();
    }

    /** The device's gallery holds these files (a missing path is a file that cannot be read). */
    static void gallery(String mime, String... paths) {
        // Cleared first so each test sees only its own files.
        PictureSelector.DEVICE_GALLERY.clear();
        for (String path : paths) {
            LocalMedia m = new LocalMedia();
            m.setPath(path);
            m.setMimeType(mime);
            // Every item gets the same 5000 duration, for pictures and videos alike.
            m.setDuration(5000);
            PictureSelector.DEVICE_GALLERY.add(m);
        }
    }

    static String picture() throws Exception {
        File f = File.createTempFile("pick", ".png");
        // Copies the server's avatar-default.png bytes, so the temp file is a readable image.
        Files.write(f.toPath(), server().file("avatar-default.png").bytes);
        return f.getPath();
    }

    boolean sendOn() {
        return screen.base_title.rlRight.isEnabled();
    }

    /** Tiles of the picked grid: the picked items and, below the limit, the add tile. */
    int tiles() {
        // With two picked pictures the count is 3 (2 items plus the add tile); with one picture it
        // is 2.
        RecyclerView grid = screen.findViewById(R.id.rcy_img_video);
        return grid.getAdapter().getItemCount();
    }

    List<Map<String, Object>> posts() throws Exception {
        return server().dynamics.posts;
    }

    @Test
    public void postWithPicturesAndPositionReachesTheStandIn() throws Exception {
        open();
        gallery("image/png", picture(), picture());
        type(root, R.id.et_ideal, "今天天气好");
        tap(root, R.id.release_img);
        // Two pictures plus the add tile.
        until(() -> tiles() == 3);

        tap(root, R.id.tv_position);
        PositionDialog dialog = (PositionDialog) ShadowDialog.getLatestDialog();
        RecyclerView places = dialog.findViewById(R.id.rcy_position);
        // More than one row means places have loaded beyond the first row.
        until(() -> places.getAdapter().getItemCount() > 1);
        assertEquals("不显示位置", rowTitle(places, 0));
        assertEquals("人民广场", rowTitle(places, 1)); // the device's place, nearest first
        type(dialog.getWindow().getDecorView(), R.id.et_search, "西湖");
        // The search narrows the list to one matching place.
        until(() -> places.getAdapter().getItemCount() == 1 && "西湖景区".equals(rowTitle(places, 0)));
        assertFalse(places.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_position).isSelected()); // a search marks no row
        // Choosing a row closes the dialog and copies the place name into the position row.
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("西湖景区", ((TextView) screen.findViewById(R.id.tv_position)).getText().toString());

        // Counted before sending, so the check does not depend on posts already stored.
        int before = posts().size();
        screen.base_title.rlRight.performClick();
        until(screen::isFinishing);
        // The newest post is the last one in the server's list.
        Map<String, Object> post = posts().get(posts().size() - 1);
        assertEquals(before + 1, posts().size());
        assertEquals(server().userByPhone(phone).id, post.get("user_id"));
        assertEquals(4, post.get("type"));
        assertEquals("今天天气好", post.get("text"));
        assertEquals("西湖景区", post.get("location"));
        // The latitude of the chosen place, stored as the string 30.259.
        assertEquals("30.259", post.get("lat"));
        List<?> images = (List<?>) post.get("images");
        assertEquals(2, images.size());
        for (Object image : images) {
            // Each image's filename must resolve to a file the server stored, so the uploads
            // really happened before the post.
            assertTrue(server().file((String) ((Map<?, ?>) image).get("filename")) != null);
            assertEquals(96, ((Map<?, ?>) image).get("width"));
        }
        // Sending clears the saved draft.
        assertEquals(null, WmstoreSP.getDynamicSaveBean());

        // The new post must also appear first in the home feed on main.
        DynamicListFragment feed = HomeFragmentTest.feeds(main.getSupportFragmentManager()).get(0);
        until(() -> "今天天气好".equals(HomeFragmentTest.newest(feed)));
        View card = row(feed.recyclerView, 0);
        assertEquals("今天天气好", ((TextView) card.findViewById(R.id.tv_content)).getText().toString());
        ViewGroup pictures = card.findViewById(R.id.multiImage);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        // The picture grid's first child holds one view per picture, 2 here.
        assertEquals(2, ((ViewGroup) pictures.getChildAt(0)).getChildCount());
    }

    static String rowTitle(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void sendStaysOffUntilSomethingIsWrittenOrPicked() throws Exception {
        open();
        assertFalse(sendOn());
        // Text that is only spaces leaves send off.
        type(root, R.id.et_ideal, "  ");
        assertFalse(sendOn());
        type(root, R.id.et_ideal, "你好");
        assertTrue(sendOn());
        // Clearing the text turns send off again.
        type(root, R.id.et_ideal, "");
        assertFalse(sendOn());
        gallery("image/png", picture());
        tap(root, R.id.release_img);
        // A picked picture alone turns send on once the pick has completed.
        until(this::sendOn);
    }

    @Test
    public void keptDraftComesBackOnTheNextOpen() throws Exception {
        open();
        String path = picture();
        gallery("image/png", path);
        type(root, R.id.et_ideal, "草稿");
        tap(root, R.id.release_img);
        until(() -> tiles() == 2);
        // Back asks whether to keep the edit.
        screen.base_title.rlLeft.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否保留编辑", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        ask.findViewById(R.id.tv_right).performClick(); // 保留
        until(screen::isFinishing);

        // Reopening on the same main screen reads back the kept text and picture. That gives 1
        // picture plus the add tile, 2 tiles in all, and send is on because there is content.
        reopen();
        assertEquals("草稿", ((TextView) screen.findViewById(R.id.et_ideal)).getText().toString());
        assertEquals(2, tiles());
        assertTrue(sendOn());
    }

    @Test
    public void redPacketDialogOpensAndCloses() throws Exception {
        open();
        tap(root, R.id.rl_hongbao);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ReleaseDialog && dialog.isShowing());
        // Closing by img_close dismisses the red-packet dialog without leaving the screen.
        dialog.findViewById(R.id.img_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedPictureUploadPostsNothingAndFreesTheScreen() throws Exception {
        open();
        // The second path does not exist, so its upload fails while the first file is readable.
        gallery("image/png", picture(), "/nonexistent/pick.png");
        tap(root, R.id.release_img);
        until(() -> tiles() == 3);
        int before = posts().size();
        screen.base_title.rlRight.performClick();
        toast("上传失败");
        // After the failure the loading dialog closes and send is enabled again. The screen stays
        // open and no post is added.
        until(() -> !ShadowDialog.getLatestDialog().isShowing() && sendOn());
        assertFalse(screen.isFinishing());
        assertEquals(before, posts().size());
    }

    @Test
    public void failedVideoUploadFreesTheScreen() throws Exception {
        open();
        // A missing video file. Picking it still turns send on.
        gallery("video/mp4", "/nonexistent/clip.mp4");
        tap(root, R.id.release_video);
        until(this::sendOn);
        screen.base_title.rlRight.performClick();
        toast("上传失败");
        // As with pictures, a failed video upload closes the dialog, turns send back on and leaves
        // the screen open.
        until(() -> !ShadowDialog.getLatestDialog().isShowing() && sendOn());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void largeVideoIsCompressedUntilUnderFiveMegabytes() throws Exception {
        open();
        File clip = File.createTempFile("clip", ".mp4");
        // 24 << 20 is 25,165,824 bytes of zeros, well above the 5 << 20 limit of 5,242,880 bytes
        // checked below.
        Files.write(clip.toPath(), new byte[24 << 20]);
        File out = Files.createTempDirectory("videokit").toFile();
        // Set before picking, so the compressed output lands in a folder the test can list.
        screen.outputVideoPath = out.getPath() + "/"; // the device's folder for compressed videos
        gallery("video/mp4", clip.getPath());
        tap(root, R.id.release_video);
        // Compression shows a LoadingDialog, and its closing marks the end of the work.
        until(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        Dialog working = ShadowDialog.getLatestDialog();
        until(() -> !working.isShowing());
        // At least one output file must be non-empty and no larger than 5,242,880 bytes.
        assertTrue(Arrays.stream(out.listFiles()).anyMatch(f -> f.length() > 0 && f.length() <= 5 << 20));
    }
}
