package com.example.weimiao.navy.setting;

import static com.example.weimiao.Steps.newPhone;
import static com.example.weimiao.Steps.loggedIn;
import static com.example.weimiao.Steps.registered;
import static com.example.weimiao.Steps.until;

import com.base.core.net.RxManager;
import com.example.common.WmstoreSP;
import com.example.weimiao.navy.login.CommonApi;


/** Steps of the account tests: a new user invited by the seed user, and a signed-in user as the app keeps one after logging in. */
public final class AccountSteps {
    public static final String PASSWORD = "abc123";

    /** A new user invited by the seed user. */
    public static String newUser() throws Exception {
        String phone = newPhone();
        registered(phone, PASSWORD);
        return phone;
    }

    /** Logs in and stores the user and the config, as the login screen does before MainActivity opens. */
    public static void signedIn(String phone) throws Exception {
        loggedIn(phone, PASSWORD);
        CommonApi.getUserInfo(new RxManager(), null);
        until(() -> WmstoreSP.getUserBean() != null && phone.equals(WmstoreSP.getUserBean().getPhone()) && WmstoreSP.getConfig() != null);
    }
}
