/*
 * Runs a resend countdown on a get-code text view. It first disables the view and gives it the
 * waiting style, then updates a seconds label once per second. When the timer completes, it
 * restores the enabled style and a retry label. Each call starts its own independent timer on the
 * given view.
 */
package com.example.weimiao.navy.login;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.base.core.ui.BaseCore;
import com.example.weimiao.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class IdentifyCodeTool {
    public static void startTime(TextView tvGetCode) {
        // interval emits 0, 1, 2 and so on, starting immediately; take(59) keeps 0 through 58 and
        // then completes, so the last tick arrives about 58 seconds in.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(59)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Turns the tick count into the seconds shown: tick 0 shows 60 and tick 58
                        // shows 2, after which onComplete replaces the text.
                        return 60 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Disabling on subscribe keeps the view unclickable from before the first
                        // tick until onComplete re-enables it.
                        tvGetCode.setEnabled(false);
                        tvGetCode.setTextColor(ContextCompat.getColor(BaseCore.app, R.color.color_8997AE));
                        tvGetCode.setBackgroundResource(R.drawable.shape_code_send);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvGetCode.setText(aLong + "秒后重发");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        tvGetCode.setEnabled(true);
                        tvGetCode.setText("重新获取");
                        tvGetCode.setTextColor(ContextCompat.getColor(tvGetCode.getContext(), R.color.color_6EEEFC));
                        tvGetCode.setBackgroundResource(R.drawable.shape_get_code);
                    }
                });
    }
}
