/*
 * Adapts an RxJava observer to three callbacks: each item goes to onSuccess, an error goes to
 * onFailure, and both an error and a normal completion end in onFinish.
 */
package com.ralrelix.garrevio.retrofit;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * One request's outcome: onSuccess with the parsed reply or onFailure with a message, then onFinish.
 */
public abstract class ApiCallback<M> extends DisposableObserver<M> {

    public abstract void onSuccess(M model);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    @Override
    public void onNext(M model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            // An HTTP error becomes a message with its status code, e.g. 404 gives "网络错误 404"; any
            // other error uses its message, or "null" if it has none.
            onFailure("网络错误 " + ((HttpException) e).code());
        } else {
            onFailure(String.valueOf(e.getMessage()));
        }
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
