package com.example.weimiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.base.core.config.DefalutSp;
import com.base.core.net.RxManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.WmstoreSP;
import com.example.common.bean.UserBean;
import com.example.weimiao.navy.login.CommonApi;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

/** What the tests share: the backend stand-in (one per JVM, on the app's port 18080) and a user's steps. */
public final class Steps {
    private static StubServer server;

    public static synchronized StubServer server() throws IOException {
        if (server == null) server = StubServer.start(Integer.getInteger("stub.port", StubServer.DEFAULT_PORT));
        return server;
    }

    /** Idles the main looper until the check holds (the io threads post their answers there), at most 10 s. */
    public static void until(BooleanSupplier check) throws InterruptedException {
        assertTrue("timed out", within(check));
    }

    /** Waits for this toast; fails showing the latest one. */
    public static void toast(String text) throws InterruptedException {
        assertTrue("no toast " + text + ", latest: " + ShadowToast.getTextOfLatestToast(), within(() -> ShadowToast.showedToast(text)));
    }

    private static boolean within(BooleanSupplier check) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!check.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return true;
    }

    /** Taps the launcher icon: the MAIN/LAUNCHER intent of the manifest, to the screen it names. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws Exception {
        server();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen the activity started last, as the system would. */
    public static <A extends Activity> A follow(Activity from, Class<A> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + expected.getSimpleName() + ", got " + next,
                next != null && expected.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The view of the activity's fragment of this class (pages share ids, so look inside one). */
    public static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row at this adapter position of a list once it is bound: not the empty view that shows until the data comes. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        until(() -> {
            RecyclerView.Adapter<?> a = list.getAdapter();
            boolean loaded = !(a instanceof BaseQuickAdapter) || position < ((BaseQuickAdapter<?, ?>) a).getHeaderLayoutCount()
                    || ((BaseQuickAdapter<?, ?>) a).getData().size() > position - ((BaseQuickAdapter<?, ?>) a).getHeaderLayoutCount();
            return loaded && list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertTrue("disabled", v.isEnabled());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // a user's next tap comes later (ButterKnife drops taps until then)
    }

    /** Logs in at the stand-in and keeps the token and the user as the app does after a login. */
    public static void loggedIn(String phone, String password) throws IOException {
        Map<?, ?> data = post("api/auth/login", "{\"phone\":\"" + phone + "\",\"type\":\"pass\",\"password\":\"" + password + "\"}");
        DefalutSp.putToken((String) data.get("token"));
        DefalutSp.putIsLogin(true);
        Gson gson = new Gson();
        WmstoreSP.saveUserBean(gson.fromJson(gson.toJson(server().state.userJson(server().userByPhone(phone))), UserBean.class));
    }

    /** A new user at the stand-in, invited by the seed user. */
    public static void registered(String phone, String password) throws IOException {
        post("api/verification-codes", "{\"phone\":\"" + phone + "\",\"scene\":\"register\"}");
        post("api/auth/register", "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\",\"password_confirmation\":\"" + password
                + "\",\"code\":\"" + server().lastSms(phone, "register") + "\",\"invite_code\":\"" + server().inviteCode() + "\"}");
    }

    /** The app's own profile fetch (as after a login, a purchase or a profile edit), which stores the user. */
    public static void storeUser() throws InterruptedException {
        boolean[] stored = {false};
        CommonApi.getUserInfo(new RxManager(), user -> stored[0] = true);
        until(() -> stored[0]);
    }

    /** A new user, logged in, whose profile the app has stored, as after a login. */
    public static void loggedInUser(String phone) throws Exception {
        registered(phone, "abc123");
        loggedIn(phone, "abc123");
        storeUser();
    }

    /** Sets the logged-in user's pay password through the SMS scene set-pay-pass, as CheckPhone and PayPw do. */
    public static void payPassword(String phone, String pay) throws IOException {
        api("POST", "api/verification-codes", "{\"scene\":\"set-pay-pass\"}");
        api("PATCH", "api/user/paypassword", "{\"password\":\"" + pay + "\",\"code\":\"" + server().lastSms(phone, "set-pay-pass") + "\"}");
    }

    /** A phone number no other test uses. */
    public static String newPhone() {
        return "139" + (10000000 + new Random().nextInt(90000000));
    }

    /** A request of the stand-in's API with this token (null: none); returns data after checking code 200. */
    public static Object call(String method, String path, String json, String token) throws IOException {
        RequestBody body = "GET".equals(method) ? null : RequestBody.create(MediaType.get("application/json"), json == null ? "{}" : json);
        Request.Builder req = new Request.Builder().url(server().baseUrl() + path).method(method, body);
        if (token != null) req.header("Authorization", "Bearer " + token);
        try (Response r = new OkHttpClient().newCall(req.build()).execute()) {
            Map<?, ?> env = new Gson().fromJson(r.body().string(), Map.class);
            assertEquals(String.valueOf(env.get("msg")), 200, ((Number) env.get("code")).intValue());
            return env.get("data");
        }
    }

    /** A request as the logged-in user. */
    public static Object api(String method, String path, String json) throws IOException {
        return call(method, path, json, DefalutSp.getToken());
    }

    private static Map<?, ?> post(String path, String json) throws IOException {
        return (Map<?, ?>) call("POST", path, json, null);
    }
}
