/*
 * Base activity for the MVP screens. It creates its presenter through createPresenter, shows and
 * hides a loading dialog on the presenter's request, and detaches the presenter when destroyed so
 * pending requests stop calling back.
 */
package com.ralrelix.garrevio.mvp.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.ralrelix.garrevio.mvp.main.BaseView;
import com.ralrelix.garrevio.widget.CustomDialog;

public abstract class MvpActivity<P extends BasePresenter, M> extends AppCompatActivity implements BaseView<M> {
    protected P mvpPresenter;
    private CustomDialog progressDialog;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is made before super.onCreate, so code the platform runs during onCreate
        // can already use it.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes, so it is not left attached to a
        // destroyed window.
        hideLoading();
        super.onDestroy();
        if (mvpPresenter != null) mvpPresenter.detachView();
    }

    @Override
    public void showLoading() {
        // A new dialog on every call; the field keeps only the latest one, so hideLoading can
        // dismiss only that one and an earlier dialog stays up.
        progressDialog = new CustomDialog(this);
        progressDialog.setMessage("加载中");
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    public void toastShow(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void toastShow(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void startAnimActivty(Class<?> cls) {
        startActivity(new Intent(this, cls));
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    @Override
    public Context getBContext() {
        return this;
    }
}
