/*
 * Callback contract a presenter uses to drive its view: loading state, results, errors and a
 * Context.
 */
package com.ralrelix.garrevio.mvp.main;

import android.content.Context;

/**
 * UI回调接口,MVP 中的View
 *
 */
public interface BaseView<T> {

    void showLoading();
    void hideLoading();

    void onResponse(T model);

    void onError(String msg);

    Context getBContext();
}
