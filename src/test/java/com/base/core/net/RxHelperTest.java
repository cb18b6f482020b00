/*
 * Tests RxHelper.handleResult() and BaseObserver over real HTTP. A JDK HttpServer on a loopback
 * port answers four paths with fixed JSON envelopes, and api() builds the Retrofit interface
 * against that port. call() then subscribes and collects whichever callback fires into an array.
 * The server starts once before all tests and stops after them, and its handlers are registered
 * before it starts.
 */
package com.base.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.base.core.config.BaseResponse;
import com.base.core.ui.BaseActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;

/** RxHelper and BaseObserver against a small local HTTP server that answers with the app's envelope. */
@RunWith(RobolectricTestRunner.class)
public class RxHelperTest {
    /**
     * Each method maps to one handler path registered in startServer. The data type matters only
     * for the ok case, where a Map lets the test read the name field.
     */
    interface Api {
        @GET("ok") Observable<BaseResponse<Map<String, Object>>> ok();
        @GET("paypwd") Observable<BaseResponse<Object>> wrongPayPassword();
        @GET("empty") Observable<BaseResponse<Object>> empty();
        @GET("expired") Observable<BaseResponse<Object>> expired();
    }

    /**
     * An empty BaseActivity with no layout, used only so that a screen is running when the 401
     * answer arrives.
     */
    public static class ShellActivity extends BaseActivity {
        @Override public int getContentLayout() { return 0; }
        @Override public void initUi() { }
        @Override public void initData() { }
    }

    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back later through getAddress().
        // A backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/ok", 200, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"name\":\"张三\"}}");
        answer("/paypwd", 200, "{\"code\":1001,\"msg\":\"支付密码错误\",\"data\":{}}");
        answer("/empty", 200, "{\"code\":200,\"msg\":\"ok\"}");
        // Only this path sends a non-200 HTTP status, so the unauthorized case carries 401 both as
        // the status and as the envelope code.
        answer("/expired", 401, "{\"code\":401,\"msg\":\"登录失效\",\"data\":{}}");
        server.start();
    }

    static void answer(String path, int status, String body) {
        server.createContext(path, ex -> {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the string length. Each Chinese character
            // takes three bytes, so a character count would cut the body short.
            ex.sendResponseHeaders(status, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Subscribes as the screens do and idles the main looper until the observer has answered. */
    static Object[] call(Observable<? extends BaseResponse<?>> request) {
        // Slot 0 receives the data on success; slots 1 and 2 receive the message and code on
        // failure.
        final Object[] result = new Object[3];
        RetrofitClient.init("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        @SuppressWarnings({"unchecked", "rawtypes"})
        Observable<BaseResponse<Object>> r = (Observable) request;
        r.compose(RxHelper.handleResult()).subscribe(new BaseObserver<Object>(new RxManager(), false) {
            @Override protected void onSuccess(Object o) { result[0] = o; }
            @Override protected void onFailure(String msg, int code) { result[1] = msg; result[2] = code; }
        });
        // Callbacks are posted to the main looper, so it is idled until the success or code slot
        // is set or 10 s pass. A timeout leaves every slot null, and the assertions then fail.
        long end = System.currentTimeMillis() + 10000;
        while (result[0] == null && result[2] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    static Api api() {
        RetrofitClient.init("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return RetrofitClient.createApi(Api.class);
    }

    @Test
    public void successUnwrapsData() {
        Object[] r = call(api().ok());
        // onSuccess gets the inner data object, without the code and msg around it.
        assertEquals("张三", ((Map<?, ?>) r[0]).get("name"));
    }

    @Test
    public void businessCodeReachesOnFailureWithMessageAndCode() {
        Object[] r = call(api().wrongPayPassword());
        assertEquals("支付密码错误", r[1]);
        assertEquals(1001, r[2]);
    }

    @Test
    public void emptyDataStillCallsOnSuccess() {
        // The /empty body has no data field at all, yet onSuccess must still get a non-null value.
        assertNotNull(call(api().empty())[0]);
    }

    @Test
    public void unauthorizedOpensTheLoginExpiredDialog() {
        Robolectric.buildActivity(ShellActivity.class).setup();
        Object[] r = call(api().expired());
        assertEquals(401, r[2]);
        // A second idle runs anything posted after onFailure, such as showing the dialog, before
        // the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("登录失效", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
