package com.base.core.net;

import android.app.Activity;

import com.base.core.ui.ActivityHandler;
import com.base.core.ui.BaseActivity;
import com.hjq.toast.ToastUtils;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer for the results of RxHelper.handleResult. The subscription is registered with the
 * given RxManager (if any), data goes to onSuccess, and every error arrives in onFailure as a
 * message and a code. A 401 (expired or revoked token) also opens the login-expired dialog.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private static final int CODE_UNAUTHORIZED = 401;
    private static final int CODE_NETWORK = -1;

    private RxManager rxManager;
    private boolean showToast = true;

    public BaseObserver(RxManager rxManager) {
        this.rxManager = rxManager;
    }

    /**
     * @param showToast false keeps the default onFailure from showing the message
     */
    public BaseObserver(RxManager rxManager, boolean showToast) {
        this.rxManager = rxManager;
        this.showToast = showToast;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (rxManager != null) {
            rxManager.register(d);
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        String msg;
        int code;
        if (e instanceof RxHelper.ApiException) {
            msg = e.getMessage();
            code = ((RxHelper.ApiException) e).code;
        } else if (e instanceof HttpException) {
            code = ((HttpException) e).code();
            msg = code == CODE_UNAUTHORIZED ? "登录失效" : "服务器错误(" + code + ")";
        } else if (e instanceof IOException) {
            msg = "网络连接失败，请检查网络";
            code = CODE_NETWORK;
        } else {
            msg = "请求失败";
            code = CODE_NETWORK;
        }
        if (code == CODE_UNAUTHORIZED) {
            // The dialog lives on BaseActivity; it is shown on whatever screen is on top.
            Activity top = ActivityHandler.getInstance().getTopActivity();
            if (top instanceof BaseActivity) {
                ((BaseActivity) top).showUpdateSuccessDialog();
            }
        }
        onFailure(msg, code);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T t);

    protected void onFailure(String msg, int code) {
        if (showToast) {
            ToastUtils.show(msg);
        }
    }
}
