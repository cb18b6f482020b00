/*
 * Three payment outcomes; each notify method of PayListenerUtils invokes one of them on every
 * registered listener.
 */
package com.example.common.pay;

/**
 * 第三方支付结果回调
 */
public interface PayResultListener {
    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
