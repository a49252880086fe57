/*
 * Gives the app's support-library fragments shared plumbing: EventBus handlers that keep the
 * cached login user and IM signature current, plus progress and alert dialogs, toasts, keyboard
 * hiding and unread badges. EventBus registration starts in the constructor and ends in onDestroy.
 * mContext and helper are filled only in onActivityCreated, so methods that use them need the
 * fragment attached to its activity. Login, register, user-info and 401 events all rewrite the
 * shared user field, and a login success starts a user-info fetch whose UserEvent replaces it
 * again.
 */
package com.garrevio.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.CommonAlertDialog;
import cn.pedant.SweetAlert.DescAlertDialog;
import cn.pedant.SweetAlert.LeftAlertDialog;

import com.m7.imkfsdk.KfStartHelper;
import com.sdk.event.system.AlertEvent;
import com.sdk.event.user.ErrorEvent;
import com.sdk.event.user.IMEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.event.user.RegisterEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.facade.CoreService;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.utils.CollectionUtil;
import com.garrevio.app.R;
import com.ui.widget.ProgressHUD;

import org.lorvolix.user.User;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    /**
     * Public and mutable default page length of 10, so a subclass can change it.
     */
    public int pageSize = 10;
    private static final String TAG = "BaseFragment";
    /**
     * Set only in onActivityCreated, so it is null before then.
     */
    public Context mContext;
    /**
     * The single progress dialog this fragment owns; only showProgressDialog opens it, and
     * disProgressDialog closes it.
     */
    private ProgressHUD progressDialog;
    /**
     * Cached login user, or null when logged out; the LoginEvent and RegisterEvent handlers write
     * it from background threads, and the other handlers write it from the main thread.
     */
    public User user;
    /**
     * Filled by the GETUSERSIG_SUCCESS handler after getUserSign asks for it; a failed request
     * keeps the earlier value.
     */
    public String userSign;
    public KfStartHelper helper;//kf
    /**
     * True only between onResume and onPause, while the fragment is in the foreground.
     */
    public boolean isActive = false;

    public BaseFragment() {
        // A pager's page asks for its data when it is shown, before onCreate: it listens from the
        // start, so that a quick answer is not lost.
        EventBus.getDefault().register(this);
    }

    /**
     * The constructor has already registered, and EventBus throws on a second register of the same
     * object, so the guard registers again only if onDestroy had unregistered this instance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The service's current user is read only when the global database holds a logged-in user;
        // otherwise the cached user is cleared.
        if (GlobalDbHelper.getInstance().getLoginUser() != null) {
            user = getService().getLoginManager().getCurrentUser();
        } else {
            user = null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        helper = new KfStartHelper(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    /**
     * Closing the progress dialog here keeps it from staying on screen once the fragment is no
     * longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        disProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscriptions begun in the constructor, so a destroyed fragment receives no
        // more events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public CoreService getService() {
        return CoreService.getInstance();
    }

    /**
     * Posts to the UI thread so that the ASYNC handlers can call it; it needs getActivity() and a
     * mContext that is already set.
     */
    public void showToast(final String content) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A new ProgressHUD is created only when none exists or the current one is hidden; while one
     * is showing, later calls are ignored and its first message stays.
     */
    public void showProgressDialog(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        if (progressDialog == null || (progressDialog != null && !progressDialog.isShowing())) {
            progressDialog = ProgressHUD.show(context, message, cancelable, cancelListener);
        }
    }

    /**
     * Does nothing when no dialog was opened or it is already hidden, so onStop and ALERT_DISMISS
     * can both call it.
     */
    public void disProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Empty here; it acts only when a subclass overrides it.
     */
    public void fetchData() {

    }

    /**
     * Runs on a background thread. LOGIN_SUCCESS caches the user and requests full user info,
     * whose FETCH_USERINFO_SUCCES UserEvent later replaces the user on the main thread; LOGOUT
     * clears it.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDataSynEvent(LoginEvent event) {
        switch (event.getEvent()) {
            case LOGIN_SUCCESS:
                user = getService().getLoginManager().getCurrentUser();
                if (user != null) {
                    getService().getUserManager().getUserInfo();
                }
                break;
            case LOGOUT:
                user = null;
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDataSynEvent(RegisterEvent event) {
        switch (event.getEvent()) {
            case REGISTER_SUCCESS:
                user = event.getUser();
                break;
            case REGISTER_FAILED:
                break;
            default:
                break;
        }
    }

    /**
     * A 401 logs the user out of the global database store and drops the cached user; other error
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ErrorEvent event) {
        switch (event.getEvent()) {
            case ERROR_CODE_401:
                GlobalDbHelper.getInstance().logout();
                user = null;
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        switch (event.getEvent()) {
            case FETCH_USERINFO_SUCCES:
                user = event.getUser();
                break;
            case FETCH_USERINFO_FAILED:
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏输入法
     */
    public void hideSoftInput() {
        // peekDecorView gives null before the window's decor exists, and the token is null until
        // the view is attached; in either case there is no keyboard to hide.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            if (view.getWindowToken() != null) {
                InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }


    /**
     * The cancel button only dismisses, and the caller's confirm listener must close the dialog
     * itself. A null or empty cancel text hides that button, so cancel "" leaves only the confirm
     * button.
     */
    public void alertLeftContentDialog(Activity activity, int imgId, String title, String content, String next, String cancel, LeftAlertDialog.OnSweetClickListener confirm) {
        LeftAlertDialog leftAlertDialog = new LeftAlertDialog(activity, 3).setTitleText(title)
                .setContentText(content)
                .setTopImage(imgId)
                .setConfirmText(next)
                .setCancelClickListener(new LeftAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(LeftAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(confirm);
        if (TextUtils.isEmpty(cancel)) {
            leftAlertDialog.showCancelButton(false);
        } else {
            leftAlertDialog.showCancelButton(true);
            leftAlertDialog.setCancelText(cancel);
        }
        leftAlertDialog
                .show();
    }


    public void alertContentDialog(Activity activity, int imgId, String title, String content, String next, String cancel, CommonAlertDialog.OnSweetClickListener confirm) {
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog(activity, 3).setTitleText(title)
                .setContentText(content)
                .setTopImage(imgId)
                .setConfirmText(next)
                .setCancelClickListener(new CommonAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(confirm);
        if (TextUtils.isEmpty(cancel)) {
            commonAlertDialog.showCancelButton(false);
        } else {
            commonAlertDialog.showCancelButton(true);
            commonAlertDialog.setCancelText(cancel);
        }
        if (!commonAlertDialog.isShowing()) {
            commonAlertDialog
                    .show();
        }
    }

    /**
     * Unlike the other builders, this one always hides the cancel button, so the cancel text is
     * set but never shown.
     */
    public void alertDescDialog(Activity activity, Drawable drawable, String title, String next, String cancel, DescAlertDialog.OnSweetClickListener confirm) {
        DescAlertDialog commonAlertDialog = new DescAlertDialog(activity, 3).setTitleText(title)
                .setTopImage(drawable).setCancelText(cancel).setConfirmText(next).showCancelButton(false)
                .setCancelClickListener(new DescAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(DescAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                })
                .setConfirmClickListener(confirm);
        if (!commonAlertDialog.isShowing()) {
            commonAlertDialog
                    .show();
        }
    }

    /**
     * Confirming shows a progress dialog, starts the auth-step query and closes the alert; the
     * progress dialog stays until an ALERT_DISMISS event or onStop.
     */
    public void checkDialog() {
        alertContentDialog(getActivity(), 0, "提示", getResources().getString(R.string.auth_text), "立即认证", "暂不认证",
                new CommonAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog sweetAlertDialog) {
                        showProgressDialog(getActivity(), "", true, null);
                        getService().getLicenseManager().queryAuthstep();
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
    }

    /**
     * Lets any code close this fragment's progress dialog by posting ALERT_DISMISS.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AlertEvent event) {
        switch (event.getEvent()) {
            case ALERT_DISMISS:
                disProgressDialog();
                break;
        }
    }

    /**
     * The marker is shown only when the counter map is non-empty and the count for key is above
     * zero; a missing key, a zero count or an empty map hides it, and a null view is skipped.
     */
    public void showNew(ImageView redImage, String key) {
        if (redImage != null) {
            if (!CollectionUtil.isEmpty(getService().getCounterManager().getCounters())) {
                if (getService().getCounterManager().getCounters().get(key) != null && getService().getCounterManager().getCounters().get(key) > 0) {
                    redImage.setVisibility(View.VISIBLE);
                } else {
                    redImage.setVisibility(View.GONE);
                }
            } else {
                redImage.setVisibility(View.GONE);
            }
        }
    }

    public void showNew(TextView redText, String key) {
        if (redText != null) {
            if (!CollectionUtil.isEmpty(getService().getCounterManager().getCounters())) {
                if (getService().getCounterManager().getCounters().get(key) != null && getService().getCounterManager().getCounters().get(key) > 0) {
                    redText.setVisibility(View.VISIBLE);
                    int count = getService().getCounterManager().getCounters().get(key);
                    // Caps the badge at two digits: a count of 150 shows "99", and a count of 7
                    // shows "7".
                    count = count > 99 ? 99 : count;
                    redText.setText(String.valueOf(count));
                } else {
                    redText.setVisibility(View.GONE);
                }
            } else {
                redText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A failed request leaves userSign as it was, which may still be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(IMEvent event) {
        switch (event.getEvent()) {
            case GETUSERSIG_SUCCESS:
                userSign = event.getUserSign();
                break;
            case GETUSERSIG_FAILED:
                break;
        }
    }

    /**
     * 获取im userSign
     */
    public void getUserSign() {
        // The signature is not returned; it arrives later through the IMEvent handler, so userSign
        // is not yet set right after this call.
        if (user != null) {
            getService().getImManager().getUserSign(user.getId());
        }
    }


}
