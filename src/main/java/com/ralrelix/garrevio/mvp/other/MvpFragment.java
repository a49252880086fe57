/*
 * Fragment counterpart of the activity base. The presenter is made in onCreate, while the loading
 * dialog, toasts and activity starts go through the host activity. onDestroy hides the dialog and
 * detaches the presenter, and each activity start is followed by a slide-in transition set on the
 * host.
 */
package com.ralrelix.garrevio.mvp.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.ralrelix.garrevio.mvp.main.BaseView;
import com.ralrelix.garrevio.widget.CustomDialog;

public abstract class MvpFragment<P extends BasePresenter, M> extends Fragment implements BaseView<M> {
    protected P mvpPresenter;
    private CustomDialog progressDialog;

    protected abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the activity base, the presenter is created after super.onCreate.
        mvpPresenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        hideLoading();
        super.onDestroy();
        if (mvpPresenter != null) mvpPresenter.detachView();
    }

    @Override
    public void showLoading() {
        // getActivity() is null while the fragment is detached, so call this only while it is
        // attached.
        progressDialog = new CustomDialog(getActivity());
        progressDialog.setMessage("加载中");
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    public void toastShow(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public void startAnimActivty(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
        // The transition must be set right after startActivity to apply to that start, and it
        // needs an attached host.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    public void startAnimActivtyForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    @Override
    public Context getBContext() {
        // Null while the fragment is not attached to an activity.
        return getActivity();
    }
}
