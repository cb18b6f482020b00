/*
 * Keeps one process-wide list of payment result listeners. addListener skips duplicates. Each
 * notify method walks a copy of the list, so a listener may remove itself inside its callback
 * without a ConcurrentModificationException.
 */
package com.example.common.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付结果分发：screens register while they exist, PayUtils reports each outcome to all of them.
 */
public class PayListenerUtils {
    private static PayListenerUtils instance;
    private final List<PayResultListener> resultList = new ArrayList<>();

    private PayListenerUtils() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        return instance;
    }

    public void addListener(PayResultListener listener) {
        if (!resultList.contains(listener)) {
            resultList.add(listener);
        }
    }

    /**
     * Removing a listener that is not in the list does nothing. A registered listener stays
     * reachable from the static instance until removed here.
     */
    public void removeListener(PayResultListener listener) {
        resultList.remove(listener);
    }

    public void notifySuccess() {
        for (PayResultListener listener : new ArrayList<>(resultList)) {
            listener.onPaySuccess();
        }
    }

    public void notifyError() {
        for (PayResultListener listener : new ArrayList<>(resultList)) {
            listener.onPayError();
        }
    }

    public void notifyCancel() {
        for (PayResultListener listener : new ArrayList<>(resultList)) {
            listener.onPayCancel();
        }
    }
}
