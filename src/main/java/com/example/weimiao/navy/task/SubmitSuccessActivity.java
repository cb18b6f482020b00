/*
 * Shows the submit-success screen and closes it after a three-second countdown shown on the bottom
 * button, or at once when that button is tapped. initData starts a one-second interval and keeps
 * its Disposable in mDisposable. onDestroy disposes that Disposable if the countdown has not
 * ended.
 */
package com.example.weimiao.navy.task;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.base.core.ui.BaseActivity;
import com.example.weimiao.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SubmitSuccessActivity extends BaseActivity {
    @BindView(R.id.btn_bot)
    Button btnBot;
    Disposable mDisposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void initData() {
        // interval emits 0, 1, 2 and 3 at one-second steps starting immediately, so the label
        // reads 3s, 2s, 1s and 0s, and the tick with value 3 finishes the activity.
        Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Once a button tap has already called finish, later ticks skip touching
                        // the view.
                        if (mActivity.isFinishing()) {
                            return;
                        }
                        btnBot.setText("返回（" + (3 - aLong) + "s）");
                        if (aLong == 3) {
                            mDisposable.dispose();
                            // Nulling the field keeps onDestroy from disposing it a second time.
                            mDisposable = null;
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        btnBot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("提交成功");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_submit_success;
    }
}
