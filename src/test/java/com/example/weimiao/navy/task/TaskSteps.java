package com.example.weimiao.navy.task;

import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.storeUser;
import static com.example.weimiao.Steps.tap;
import static com.example.weimiao.Steps.type;
import static com.example.weimiao.Steps.until;
import static com.example.weimiao.Steps.newPhone;
import static com.example.weimiao.Steps.payPassword;
import static com.example.weimiao.Steps.loggedIn;
import static com.example.weimiao.Steps.registered;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.toast;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.weimiao.R;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.Predicate;

import stubserver.Router;
import stubserver.State;
import stubserver.StubServer;
import stubserver.TaskRoutes;

/** What the task tests share: users with 金豆 and a pay password, tasks the platform passed, gallery pictures. */
public final class TaskSteps {
    public static final String PAY = "123456";

    /** A new user, logged in, pay password PAY, this many 金豆, profile and config stored by the app. */
    public static State.User user(String jd) throws Exception {
        String phone = newPhone();
        registered(phone, "abc123");
        loggedIn(phone, "abc123");
        payPassword(phone, PAY);
        State.User u = server().userByPhone(phone);
        synchronized (server().state) {
            server().state.wallets.put(u.id + "|jd", new BigDecimal(jd));
        }
        storeUser();
        return u;
    }

    /** In the detail: claims when claimable, then submits one picture and a contact, up to the success screen. */
    public static void submitFrom(TaskDetailActivity detail) throws Exception {
        TextView button = detail.findViewById(R.id.tv_btn_name);
        until(() -> "领取任务".contentEquals(button.getText()) || "提交任务".contentEquals(button.getText()));
        if ("领取任务".contentEquals(button.getText())) {
            tap(detail.getWindow().getDecorView(), R.id.btn_bot);
            toast("领取成功");
            until(() -> "提交任务".contentEquals(button.getText()));
        }
        tap(detail.getWindow().getDecorView(), R.id.btn_bot);
        UpdataTaskActivity submit = follow(detail, UpdataTaskActivity.class);
        inGallery("proof.png", true);
        tap(submit.getWindow().getDecorView(), R.id.btn_bot);
        until(() -> ((RecyclerView) submit.findViewById(R.id.rcy_file)).getAdapter().getItemCount() == 1);
        type(submit.getWindow().getDecorView(), R.id.et_phone, "13912345678");
        tap(submit.getWindow().getDecorView(), R.id.rl_title_right);
        afterUpload("提交成功");
        until(submit::isFinishing);
        follow(submit, SubmitSuccessActivity.class);
    }

    /** A running task of the seed user, in this category, with five slots. */
    public static TaskRoutes.Task running(int cate, String name, String price, String end) throws Exception {
        StubServer s = server();
        synchronized (s.state) {
            TaskRoutes.Task t = new TaskRoutes.Task();
            t.id = s.tasks.tasks.size() + 1;
            t.publisherId = s.seedUser().id;
            t.cateId = cate;
            t.name = name;
            t.unitPrice = price;
            t.totalTimes = 5;
            t.endTime = end;
            t.limitCheckTime = 12;
            t.phone = State.SEED_PHONE;
            t.feeRatio = BigDecimal.TEN;
            t.status = 1;
            Object image = Collections.singletonList(Router.obj("filename", State.DEFAULT_AVATAR, "mime", "image/png", "width", 96, "height", 96));
            t.describe = Router.obj("text", name + "的步骤", "images", image);
            t.require = Router.obj("text", "上传关注截图", "images", image);
            t.link = Router.obj("link_name", "活动页", "link_url", s.baseUrl() + "files/ad-page.html");
            s.tasks.tasks.put(t.id, t);
            return t;
        }
    }

    /** Puts a picture into the device's gallery (a missing file when saved is false). */
    public static void inGallery(String name, boolean saved) throws Exception {
        File f = new File("/storage/emulated/0/DCIM/" + name);
        if (saved) {
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), server().file(State.DEFAULT_AVATAR).bytes);
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setMimeType("image/png");
        PictureSelector.DEVICE_GALLERY.clear();
        PictureSelector.DEVICE_GALLERY.add(m);
    }

    /** The view showing this text in the latest dialog. */
    public static View inDialog(String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first view of this type in the latest dialog. */
    public static <V extends View> V inDialog(Class<V> type) {
        return type.cast(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type::isInstance));
    }

    static View find(View v, Predicate<View> wanted) {
        if (wanted.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for a toast that follows uploads, up to 30 s (the first upload in a JVM loads the upload SDK). */
    public static void afterUpload(String text) throws InterruptedException {
        for (int i = 0; ; i++) {
            try {
                toast(text);
                return;
            } catch (AssertionError e) {
                if (i == 2) throw e;
            }
        }
    }

    /** Types the pay password on the pad. */
    public static void pay() {
        for (char c : PAY.toCharArray()) inDialog(String.valueOf(c)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
