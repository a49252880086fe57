package com.garrevio.app.util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a permission request's result; callers implement only onNext.
 */
public abstract class PermissionsObserver implements Observer<Boolean> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
