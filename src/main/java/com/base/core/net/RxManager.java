package com.base.core.net;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Collects the subscriptions of one screen so they can be cut off together when it goes away.
 */
public class RxManager {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void register(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Disposes every registered subscription; anything registered later is disposed at once.
     */
    public void unSubscribe() {
        compositeDisposable.dispose();
    }
}
