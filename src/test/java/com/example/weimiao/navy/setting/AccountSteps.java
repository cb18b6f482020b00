package com.example.weimiao.navy.setting;

import static com.example.weimiao.Steps.loggedIn;
import static com.example.weimiao.Steps.registered;
import static com.example.weimiao.Steps.server;
import static com.example.weimiao.Steps.until;
import static org.junit.Assert.assertEquals;

import com.base.core.net.RxManager;
import com.example.common.WmstoreSP;
import com.example.weimiao.navy.login.CommonApi;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;

/** Issue 6's steps: a signed-in user as the app keeps one after logging in; calls of another user's phone. */
public final class AccountSteps {
    public static final String PASSWORD = "abc123";

    /** A new user invited by the seed user. */
    public static String newUser() throws Exception {
        String phone = "139" + (10000000 + new Random().nextInt(90000000));
        registered(phone, PASSWORD);
        return phone;
    }

    /** Logs in and stores the user and the config, as the login screen does before MainActivity opens. */
    public static void signedIn(String phone) throws Exception {
        loggedIn(phone, PASSWORD);
        CommonApi.getUserInfo(new RxManager(), null);
        until(() -> WmstoreSP.getUserBean() != null && phone.equals(WmstoreSP.getUserBean().getPhone()) && WmstoreSP.getConfig() != null);
    }

    /** A request of the stand-in's API (token null: none); returns data after checking code 200. */
    public static Object call(String method, String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        Map<?, ?> body = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), Map.class);
        assertEquals(String.valueOf(body.get("msg")), 200, ((Number) body.get("code")).intValue());
        return body.get("data");
    }
}
