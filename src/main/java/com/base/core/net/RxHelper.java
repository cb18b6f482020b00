package com.base.core.net;

import com.base.core.config.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Unwraps the server envelope: requests run on the io threads, results come back on the main
 * thread.
 */
public class RxHelper {
    public static final int SUCCESS_CODE = 200;

    /**
     * Code 200 emits data; any other code becomes an ApiException with the server's msg and code.
     * RxJava cannot emit null, so a missing data emits a plain Object instead.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                return upstream.flatMap(new Function<BaseResponse<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseResponse<T> response) {
                        if (response.code == SUCCESS_CODE) {
                            if (response.data == null) {
                                return Observable.just((T) new Object());
                            }
                            return Observable.just(response.data);
                        }
                        return Observable.error(new ApiException(response.msg, response.code));
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * A business error: the envelope's code was not 200.
     */
    public static class ApiException extends RuntimeException {
        public final int code;

        public ApiException(String msg, int code) {
            super(msg);
            this.code = code;
        }
    }
}
