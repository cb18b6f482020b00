package com.example.common.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 第三方支付。getInstance(activity) must come first; the outcome reaches every registered
 * PayResultListener through PayListenerUtils on the main thread.
 */
public class PayUtils {
    /** 支付宝 */
    public static final int ALIPAY = 2;

    private static PayUtils instance;
    private final Activity activity;

    private PayUtils(Activity activity) {
        this.activity = activity;
    }

    public static PayUtils getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new PayUtils(activity);
        }
        return instance;
    }

    /**
     * Pays the server's order. Only Alipay (type 2) is offered.
     */
    public static void pay(int type, CashCollectionBean bean) {
        if (type == ALIPAY) {
            instance.aliPay(new Gson().toJson(bean));
        }
    }

    /**
     * PayTask blocks, so it runs off the main thread. "9000" is paid, "6001" cancelled by the
     * user, anything else a failure.
     */
    private void aliPay(final String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            final String resultStatus = result.get("resultStatus");
            new Handler(Looper.getMainLooper()).post(() -> {
                PayListenerUtils listeners = PayListenerUtils.getInstance(activity);
                if ("9000".equals(resultStatus)) {
                    listeners.notifySuccess();
                } else if ("6001".equals(resultStatus)) {
                    listeners.notifyCancel();
                } else {
                    listeners.notifyError();
                }
            });
        }).start();
    }
}
