/*
 * Shared base for the app's screens: it keeps the signed-in user and session token current, reacts
 * to app-wide bus events, and offers dialog, toast, keyboard and notification helpers to
 * subclasses. onCreate registers every instance on the default EventBus, so each live screen
 * receives every event; handlers that open screens first check isActive, which is true from
 * onCreate or onResume until onPause, so only the foreground screen acts. The login path runs
 * LOGIN_SUCCESS, then getUserSign, then an IMEvent carrying the signature, then loginIM, then this
 * class's onSuccess or onError callbacks. Logout and 401 errors clear user; onDestroy unregisters
 * from the bus.
 */
package com.garrevio.app.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.CommonAlertDialog;
import cn.pedant.SweetAlert.DescAlertDialog;
import cn.pedant.SweetAlert.LeftAlertDialog;
import cn.pedant.SweetAlert.LuckyAlertDialog;
import cn.pedant.SweetAlert.ProgressDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hipermission.HiPermission;
import com.hipermission.PermissionCallback;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.m7.imkfsdk.KfStartHelper;
import com.sdk.bean.UpdateInfo;
import com.sdk.bean.home.AD;
import com.sdk.event.license.LicenseEvent;
import com.sdk.event.system.AlertEvent;
import com.sdk.event.user.ErrorEvent;
import com.sdk.event.user.IMEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.event.user.RegisterEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.facade.CoreService;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.utils.CollectionUtil;
import com.garrevio.app.LoginActivity;
import com.garrevio.app.MainActivity;
import com.garrevio.app.R;
import com.garrevio.app.activity.WebUrlActivity;
import com.garrevio.app.util.AppConstants;
import com.garrevio.app.util.AppManager;
import com.garrevio.app.util.Logger;
import com.garrevio.app.util.ToastUtil;
import com.garrevio.app.util.Utils;
import com.garrevio.app.widget.BaseDialog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.qcloud.presentation.business.InitBusiness;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.timchat.model.UserInfo;
import com.tencent.qcloud.timchat.utils.PushUtil;
import com.tencent.qcloud.tlslibrary.service.TLSService;
import com.tencent.qcloud.tlslibrary.service.TlsBusiness;
import com.ui.widget.ProgressHUD;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import flyn.Eyes;

import java.util.Timer;
import java.util.TimerTask;

import org.lorvolix.global.LoginUser;
import org.lorvolix.user.User;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * activity基类
 * Base activity
 */
public class BaseActivity extends AbstractActivity implements TIMCallBack{

    public static final String TAG = "BaseActivity";
    public static final int pageSize = 10;
    /**
     * Set in onCreate and onResume and cleared in onPause; the LOGIN and LicenseEvent handlers
     * read it so that background instances, which also receive every event, do nothing.
     */
    public boolean isActive = false; //activity是否处于活动状态
    public Context mContext;
    public Dialog bottomDialog;
    public LeftAlertDialog leftAlertDialog;
    public CommonAlertDialog commonAlertDialog;
    public LuckyAlertDialog luckyAlertDialog;
    public DescAlertDialog descAlertDialog;
    /**
     * Replaced by the login, logout, 401, fetched-user-info and register events below; onResume
     * reads it to decide whether to refresh user info.
     */
    public User user;
    /**
     * Static, so all screens share one token; onCreate only overwrites it with a non-empty token
     * from the stored login, so an empty token keeps the previous value.
     */
    public static String token;
    /**
     * Held so that showProgressDialog avoids stacking a second HUD and so that disProgressDialog
     * and onStop can dismiss it.
     */
    private ProgressHUD progressDialog;
    /**
     * Kept from the last sendRequest call; each call builds a new download job and replaces it.
     */
    private DownloadBuilder builder;
    public KfStartHelper helper;
    public TakePhoto takePhoto;
    public InvokeParam invokeParam;
    public View contentView;
    public InputMethodManager manager;

    public BaseActivity() {
        // Lets the anonymous listeners, Runnables and timer tasks below reach the activity as a
        // Context.
        this.mContext = this;
    }

    @Override
    public void onBack(View back_button) {
        // Only binds the click; finish() below also plays the slide-out animation and hides the
        // keyboard.
        back_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setTitle(TextView title_tv, String title_str) {
        title_tv.setText(title_str);
    }

    @Override
    public void onNext(View next_button, View view, String text, int imgsrc) {
        // The view is shown first and then filled by type: text for a TextView (the check also
        // matches TextView subclasses), an image resource for an ImageView. Any other view is
        // shown unchanged.
        view.setVisibility(View.VISIBLE);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(imgsrc);
        }
        next_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks go to the hook below, which is empty here, so the button does nothing
                // until a subclass overrides it.
                onclickRightNext();


            }
        });
    }

    public void onclickRightNext() {
    }

    public CoreService getService() {
        // Every manager call in this class goes through this single shared facade instance.
        return CoreService.getInstance();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features have to be requested before content is added, so this and the status-bar
        // styling come before super.onCreate and any setContentView in a subclass.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Eyes.setStatusBarLightMode(this, getResources().getColor(R.color.transparent));
        super.onCreate(savedInstanceState);

        manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Rebuilds the session from the stored login: with a stored login, user comes from the
        // login manager. Without one, user is null and the static token keeps whatever value it
        // already had.
        LoginUser loginUser = GlobalDbHelper.getInstance().getLoginUser();
        if (loginUser != null) {
            if (!TextUtils.isEmpty(loginUser.getToken())) {
                token = loginUser.getToken();
            }
            user = getService().getLoginManager().getCurrentUser();
        } else {
            user = null;
        }

        isActive = true;
        AppManager.getInstance().addActivity(this);
        // The check prevents the EventBus error for registering one subscriber twice; onDestroy
        // undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        helper = new KfStartHelper(this);

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every Enter key event, down and up, is consumed here and only hides the keyboard.
        // Returning true means the focused view never receives Enter, so an EditText gets neither
        // a newline nor its IME action from a hardware Enter.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = getCurrentFocus();
            if (imm.isActive() && focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            // Returned even when the keyboard was not open, so Enter is always swallowed.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * ASYNC mode runs this on a background thread, not the main thread; startActivity below is
     * called from there, with FLAG_ACTIVITY_NEW_TASK.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDataSynEvent(LoginEvent userEvent) {
        switch (userEvent.getEvent()) {
            case LOGIN:
                // Every registered screen gets this event, so without this guard each open screen
                // would launch its own login screen.
                if (!isActive) {
                    break;
                }
                //跳转登录/注册选择界面
                Intent intent = new Intent(mContext, LoginActivity.class);
                // The event's index is passed on to LoginActivity under the key "index".
                intent.putExtra("index", userEvent.getIndex());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case LOGIN_SUCCESS:
                user = getService().getLoginManager().getCurrentUser();
                // Starts the IM login chain: the signature request answers with an IMEvent handled
                // further down, which then logs in to IM.
                getUserSign();
                break;
            case LOGOUT:
                user = null;
                // Only the IM session is ended here; the IM SDK reports the result to the callback
                // in logoutIM.
                logoutIM();
                break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ErrorEvent errorEvent) {
        switch (errorEvent.getEvent()) {
            case ERROR_CODE_401:
                // A 401 clears the stored login and the in-memory user on every registered screen;
                // the static token is not changed here.
                GlobalDbHelper.getInstance().logout();
                user = null;
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Also set in onCreate, so it is true for the short time between creation and the first
        // resume.
        isActive = true;
        Utils.creatCacheFiles();
        User currentUser = user;
        // The refresh is skipped with no user or when getIsCheck() returns 2. Its result comes
        // back as a UserEvent with FETCH_USERINFO_SUCCES, which replaces user.
        if (currentUser!=null && currentUser.getIsCheck() != 2){
            getService().getUserManager().getUserInfo();
        }
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The HUD is closed whenever the screen stops, so it never stays up over a hidden
        // activity.
        disProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must be paired with the registration in onCreate; otherwise the bus would keep a
        // reference to the destroyed activity and keep calling it.
        EventBus.getDefault().unregister(this);
        // Releases the share SDK's hold on this activity, paired with the result forwarding in
        // onActivityResult.
        UMShareAPI.get(this).release();
        //隐藏软键盘
        View view = getWindow().peekDecorView();
        if (view != null) {
            IBinder token = view.getWindowToken();
            if (token != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, 0);
            }
        }
        // Tells the app's activity manager, which this activity joined in onCreate, that it is
        // going away.
        AppManager.getInstance().finishActivity(this);

    }


    @Override
    public void finish() {
        super.finish();
        AppManager.getInstance().finishActivity(this);
        //隐藏软键盘
        View view = getWindow().peekDecorView();
        if (view != null) {
            IBinder token = view.getWindowToken();
            if (token != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, 0);
            }
        }
        // Called right after super.finish() so that the exit uses the slide-left-in and
        // slide-right-out animations instead of the default transition.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }


    /**
     * Same keyboard hiding as in finish and onDestroy, for subclasses to call at any time.
     */
    public void hideSoftInput(){
        //隐藏软键盘
        View view = getWindow().peekDecorView();
        if (view != null) {
            IBinder token = view.getWindowToken();
            if (token != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, 0);
            }
        }
    }

    //进度框
    public void showProgressDialog(Context context, CharSequence message, boolean indeterminate, DialogInterface.OnCancelListener cancelable) {
        // A new HUD is made only when none exists or the last one is no longer showing. While one
        // is showing, later calls are ignored, along with their message and cancel listener.
        if (progressDialog == null || (progressDialog != null && !progressDialog.isShowing())) {
            progressDialog = ProgressHUD.show(context, message, indeterminate, cancelable);
        }
    }

    /**
     * 关闭进度框
     */
    public void disProgressDialog() {

        // Safe to call repeatedly; it does nothing when there is no HUD or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Toast提示框
     */
    public void showToast(final String content) {
        // Posted to the UI thread because callers include ASYNC bus handlers, which run off the
        // main thread.
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showWishToast(final String token, final String content, final String imgUrl) {
        // The token, content and image URL go unchanged into the custom toast layout, shown on the
        // UI thread like showToast.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ToastUtil(mContext, R.layout.toast_center_horizontal, token, content, imgUrl).show();

            }
        });


    }

    /**
     * 关闭底部菜单
     */
    public void dismissBottomDialog() {
        // Dismisses whichever sheet is in bottomDialog, from either showBottomDialog or
        // showShareDialog, since both write that field.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    /**
     * 底部菜单
     */
    public void showBottomDialog(String[] menuTextArray, final View.OnClickListener listener, DialogInterface.OnDismissListener onDismissListener) {

        // Each call builds a new sheet and replaces the field, so a sheet that is already showing
        // is not reused.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal, null);
        LinearLayout ll_content = (LinearLayout) contentView.findViewById(R.id.ll_content);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        for (int i = 0; i < menuTextArray.length; i++) {
            View menuItemView = LayoutInflater.from(this).inflate(R.layout.dialog_item_normal, null);
            TextView tv_item_text = (TextView) menuItemView.findViewById(R.id.tv_item_text);
            tv_item_text.setText(menuTextArray[i]);
            // The tag holds the item's position, so one shared listener can tell items apart with
            // v.getTag(). For the items {"Camera","Album"}, tapping "Album" gives tag 1.
            tv_item_text.setTag(i);
            // Item taps only reach the caller's listener; the sheet stays open until the listener
            // calls dismissBottomDialog or the user cancels.
            tv_item_text.setOnClickListener(listener);
            ll_content.addView(menuItemView);
        }
        bottomDialog.setContentView(contentView);
        // Layout params are read only after setContentView, because the view was inflated without
        // a parent and has none until it is attached. Setting their width to the screen width
        // makes the sheet span the full width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // The caller's dismiss listener runs for every way the sheet closes: cancel button,
        // outside touch or back.
        bottomDialog.setOnDismissListener(onDismissListener);
        bottomDialog.show();
    }


    public void alertDialog(Activity context, int type, String title, String confirmText, String cancelText, CommonAlertDialog.OnSweetClickListener onClickListener) {
        // The cancel button always closes the dialog itself; the confirm button calls only the
        // caller's listener, which must dismiss the dialog as checkDialog does. The dialog is
        // stored in commonAlertDialog, replacing any earlier one.
        commonAlertDialog = new CommonAlertDialog(context, 3)
                .setTitleText(title)
                .setTopImage(type)
                .setConfirmText(confirmText)
                .setCancelClickListener(new CommonAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog commonAlertDialog) {
                        commonAlertDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(onClickListener);
        // An empty or null cancelText hides the cancel button, making this a one-button dialog.
        if (TextUtils.isEmpty(cancelText)) {
            commonAlertDialog.showCancelButton(false);
        } else {
            commonAlertDialog.showCancelButton(true);
            commonAlertDialog.setCancelText(cancelText);
        }
        commonAlertDialog.show();
    }

    /**
     * Same as alertDialog, with a body text added under the title.
     */
    public void alertContentDialog(Activity context, int type, String title, String content, String confirmText, String cancelText, CommonAlertDialog.OnSweetClickListener onClickListener) {
        commonAlertDialog = new CommonAlertDialog(context, 3)
                .setTitleText(title)
                .setContentText(content)
                .setTopImage(type)
                .setConfirmText(confirmText)
                .setCancelClickListener(new CommonAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog commonAlertDialog) {
                        commonAlertDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(onClickListener);
        if (TextUtils.isEmpty(cancelText)) {
            commonAlertDialog.showCancelButton(false);
        } else {
            commonAlertDialog.showCancelButton(true);
            commonAlertDialog.setCancelText(cancelText);
        }
        // The dialog was just built, so it is never showing yet and is always shown.
        if (commonAlertDialog != null && !commonAlertDialog.isShowing()) {
            commonAlertDialog.show();
        }
    }

    public void alertContentPicDialog(Activity context, int type, String title, String content, String confirmText, String cancelText, CommonAlertDialog.OnSweetClickListener onClickListener) {
        // Uses setCustomImage instead of setTopImage; otherwise it builds the same title, body,
        // buttons and cancel handling as alertContentDialog.
        commonAlertDialog = new CommonAlertDialog(context, 4)
                .setTitleText(title)
                .setContentText(content)
                .setCustomImage(type)
                .setConfirmText(confirmText)
                .setCancelClickListener(new CommonAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog commonAlertDialog) {
                        commonAlertDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(onClickListener);
        if (TextUtils.isEmpty(cancelText)) {
            commonAlertDialog.showCancelButton(false);
        } else {
            commonAlertDialog.showCancelButton(true);
            commonAlertDialog.setCancelText(cancelText);
        }
        if (commonAlertDialog == null || !commonAlertDialog.isShowing()) {
            commonAlertDialog.show();
        }
    }

    public ProgressDialog alertProgressDialog(Activity context, int type, String title, String content) {
        // The local variable shadows the HUD field, so this dialog is returned to the caller to
        // dismiss and is not closed by disProgressDialog or onStop.
        ProgressDialog progressDialog = new ProgressDialog(context, 5)
                .setTitleText(title)
                .setContentText(content)
                .setTopImage(type);
        progressDialog.showCancelButton(false);
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog.show();
        }
        return progressDialog;
    }

    public void alertLeftContentDialog(Activity context, int type, String title, String content, String confirmText, String cancelText, LeftAlertDialog.OnSweetClickListener onClickListener) {
        // Stored only in a local variable, not in the leftAlertDialog field, so the caller can
        // reach it only through the listener's argument.
        LeftAlertDialog leftAlertDialog = new LeftAlertDialog(context, 3)
                .setTitleText(title)
                .setContentText(content)
                .setTopImage(type)
                .setConfirmText(confirmText)
                .setCancelClickListener(new LeftAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(LeftAlertDialog leftAlertDialog) {
                        leftAlertDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(onClickListener);
        if (TextUtils.isEmpty(cancelText)) {
            leftAlertDialog.showCancelButton(false);
        } else {
            leftAlertDialog.showCancelButton(true);
            leftAlertDialog.setCancelText(cancelText);
        }
        leftAlertDialog.show();
    }

    public void alertDescDialog(Activity context, Drawable type, String title, String confirmText, String cancelText, DescAlertDialog.OnSweetClickListener onClickListener) {
        // The cancel button is always hidden here, so the dialog has only the confirm button, even
        // though cancelText and a cancel listener are set.
        descAlertDialog = new DescAlertDialog(context, 3)
                .setTitleText(title)
                .setTopImage(type)
                .setCancelText(cancelText)
                .setConfirmText(confirmText)
                .showCancelButton(false)
                .setCancelClickListener(new DescAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(DescAlertDialog descAlertDialog) {
                        descAlertDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(onClickListener);
        if (descAlertDialog != null && !descAlertDialog.isShowing()) {
            descAlertDialog.show();
        }
    }



    /**
     * 底部分享菜单
     */
    public void showShareDialog(final View.OnClickListener listener) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal, null);
        LinearLayout ll_content = (LinearLayout) contentView.findViewById(R.id.ll_content);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

            // A single row holds all three share targets, and all three call the same listener;
            // the listener tells them apart by view id.
            View shareView = LayoutInflater.from(this).inflate(R.layout.dialog_item_share, null);
            TextView tv_qq_share = (TextView) shareView.findViewById(R.id.tv_qq_share);
            tv_qq_share.setOnClickListener(listener);
            TextView tv_wechat_share = (TextView) shareView.findViewById(R.id.tv_wechat_share);
            tv_wechat_share.setOnClickListener(listener);
            TextView tv_wechat_circle_share = (TextView) shareView.findViewById(R.id.tv_wechat_circle_share);
            tv_wechat_circle_share.setOnClickListener(listener);
            ll_content.addView(shareView);

        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Unlike showBottomDialog, no dismiss listener is set.
        bottomDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent userEvent) {
        switch (userEvent.getEvent()) {
            case FETCH_USERINFO_SUCCES:
                // Keeps user current with the latest server profile, including after the refresh
                // started in onResume.
                user = userEvent.getUser();
                break;
            default:
                break;
        }
    }

    /**
     * Makes the field focusable both by key and by touch before asking for focus, since
     * requestFocus does nothing on a view that cannot take focus.
     */
    public void showInput(EditText edit) {
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        // showSoftInput() runs on the Timer's own thread 300 ms after focus is requested, which
        // gives the focus change time to take effect. Each call starts a new Timer, which the task
        // cancels once it has run.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edit, 0);
                timer.cancel();
            }
        }, 300);
    }

    public void requestPermission() {
        // Each of the permission callbacks only logs or does nothing, so the result of the request
        // is not acted on here.
        HiPermission.create(this)
                .animStyle(R.style.PermissionAnimFade)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        Log.i(TAG, "onClose");
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        Log.i(TAG, "onDeny");
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        Log.i(TAG, "onGuarantee");
                    }
                });



    }

    /**
     * 仅下载apk
     */
    public void sendRequest(UpdateInfo updateInfo) {
        // Download-only mode: the dialog text, version and download URL all come from crateUIData.
        builder = AllenVersionChecker
                .getInstance()
                .downloadOnly(crateUIData(updateInfo));
        builder.setForceRedownload(true);  //强制重新下载新Apk
        builder.setShowDownloadingDialog(false); //不显示下载中对话框
        builder.setShowNotification(true);     //显示通知
        builder.setShowDownloadFailDialog(false);
        builder.setCustomVersionDialogListener(createCustomDialogTwo());
        builder.excuteMission(this);
    }


    private CustomVersionDialogListener createCustomDialogTwo() {
        // The update library calls this to get its dialog. The dialog's title and body come from
        // the version bundle, which holds the UIData built below, and touching outside does not
        // close it.
        return (context, versionBundle1) -> {
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.alert_update_dialog);
            TextView textView = (TextView) baseDialog.findViewById(R.id.title_text);
            textView.setText(versionBundle1.getTitle());
            TextView content = (TextView) baseDialog.findViewById(R.id.content_text);
            content.setText(versionBundle1.getContent());
            baseDialog.setCanceledOnTouchOutside(false);

            return baseDialog;
        };
    }

    private NotificationBuilder createCustomNotification() {
        return NotificationBuilder.create()
                .setRingtone(true)
                .setIcon(R.drawable.app_logo)
                .setTicker("custom_ticker")
                .setContentTitle("custom title")
                .setContentText(getString(R.string.custom_content_text));

    }

    private UIData crateUIData(UpdateInfo updateInfo) {
        UIData uiData = UIData.create();
        // The new version's description is used both as the suffix of the title and as the body; a
        // description "2.1" gives the title "发现新版本:2.1".
        uiData.setTitle("发现新版本:" + updateInfo.getNewVersionDesc());
        uiData.setDownloadUrl(updateInfo.getDownloadUrl());
        uiData.setVersion(updateInfo.getNewVersion());
        uiData.setContent(updateInfo.getNewVersionDesc());
        return uiData;
    }

    public boolean isValidContext(Context c) {
        // c has to be an Activity; any other Context fails the cast with a ClassCastException. The
        // method returns true only while that activity is neither destroyed nor finishing.
        return !((Activity) c).isDestroyed() && !((Activity) c).isFinishing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands results on to the share SDK so that its share and authorization flows, started
        // from this activity, can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AlertEvent event) {
        switch (event.getEvent()) {
            case SHELFING:
                // Shows a one-button notice that the product is still being put on the shelf; the
                // button only closes the dialog.
                alertDescDialog(this,
                        null,
                        "该产品正在上架中,敬请期待",
                        "知道了",
                        null,
                        new DescAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(DescAlertDialog commonAlertDialog) {
                                commonAlertDialog.dismissWithAnimation();
                            }
                        });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RegisterEvent registerEvent) {
        switch (registerEvent.getEvent()) {
            case REGISTER_SUCCESS:
                // Sets the signed-in user straight from the registration result, without a
                // separate fetch.
                this.user = registerEvent.getUser();
                break;
            default:
                break;
        }
    }

    public void checkDialog() {
        // The confirm button opens the HUD, asks the license manager for the user's verification
        // step and closes this dialog. The answer arrives as a LicenseEvent below, which closes
        // the HUD again.
        alertContentDialog(this,
                0,
                "提示",
                getResources().getString(R.string.auth_text)
                ,
                "立即认证",
                "暂不认证",
                new CommonAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog commonAlertDialog) {
                        showProgressDialog(mContext, "", true, null);
                        getService().getLicenseManager().queryAuthstep();
                        commonAlertDialog.dismissWithAnimation();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LicenseEvent event) {
        // These two steps come before the isActive check, so every registered screen closes its
        // HUD and the ALERT_DISMISS event is posted once per registered screen. The AlertEvent
        // handler in this class has no case for ALERT_DISMISS.
        disProgressDialog();
        EventBus.getDefault().post(new AlertEvent(AlertEvent.EventType.ALERT_DISMISS, null));
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case QUERY_STEP_SUCCES:
                int authStep = event.getStep();
                // Step n opens the first n+1 verification screens in order, so the last one ends
                // up on top and the earlier ones lie under it on the back stack. For step 2, the
                // verify, select-area and user-info screens are opened, with user info showing.
                // Steps other than 0 to 5 open nothing.
                switch (authStep) {
                    case 0:
                        ARouter.getInstance().build("/activity/identityVerifyA").navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/activity/identityVerifyA").navigation();
                        ARouter.getInstance().build("/activity/selectAreaA").navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/activity/identityVerifyA").navigation();
                        ARouter.getInstance().build("/activity/selectAreaA").navigation();
                        ARouter.getInstance().build("/activity/identityUserinfoA").navigation();
                        break;
                    case 3:
                        ARouter.getInstance().build("/activity/identityVerifyA").navigation();
                        ARouter.getInstance().build("/activity/selectAreaA").navigation();
                        ARouter.getInstance().build("/activity/identityUserinfoA").navigation();
                        ARouter.getInstance().build("/activity/identityUploadA").navigation();
                        break;
                    case 4:
                        ARouter.getInstance().build("/activity/identityVerifyA").navigation();
                        ARouter.getInstance().build("/activity/selectAreaA").navigation();
                        ARouter.getInstance().build("/activity/identityUserinfoA").navigation();
                        ARouter.getInstance().build("/activity/identityUploadA").navigation();
                        ARouter.getInstance().build("/activity/identityAgreeA").navigation();
                        break;
                    case 5:
                        ARouter.getInstance().build("/activity/identityVerifyA").navigation();
                        ARouter.getInstance().build("/activity/selectAreaA").navigation();
                        ARouter.getInstance().build("/activity/identityUserinfoA").navigation();
                        ARouter.getInstance().build("/activity/identityUploadA").navigation();
                        ARouter.getInstance().build("/activity/identityAgreeA").navigation();
                        ARouter.getInstance().build("/activity/identitySignA").navigation();
                        break;
                    default:
                        break;

                }
                break;
            case QUERY_STEP_FAILED:
                // A failed query only shows the server message as a toast; no screen is opened.
                showToast(event.getMsg());
                break;
            default:
                break;

        }
    }



    public void showNew(ImageView imageView, String key) {
        // Shows the marker only if the counters map holds a value above zero for key. With
        // counters {"msg": 3}, key "msg" shows it; key "msg" with 0, a missing key or an empty map
        // all hide it.
        if (CollectionUtil.isEmpty(getService().getCounterManager().getCounters())) {
            imageView.setVisibility(View.GONE);
        } else {
            if (getService().getCounterManager().getCounters().get(key) != null && getService().getCounterManager().getCounters().get(key) > 0) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on a background thread (ASYNC), so loginIM and the SDK calls under it run off the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDataSynEvent(IMEvent IMEvent) {
        switch (IMEvent.getEvent()) {
            case GETUSERSIG_SUCCESS:
                // Stored before loginIM because loginIM reads the signature from this field.
                userSign = IMEvent.getUserSign();
                //登录im
                loginIM();
                break;
            default:
                break;
        }
    }

    //im相关

    public String userSign;//用户登录签名

    public void getUserSign() {
        // With no signed-in user nothing is requested, so the IM login chain stops here.
        if (user != null) {
            getService().getImManager().getUserSign(user.getId());
        }
    }

    private void loginIM(){
        if (user != null) {
            try {
                // The SDK reports the result to this activity's onSuccess or onError, since this
                // class implements TIMCallBack.
                LoginBusiness.loginIm(String.valueOf(user.getId()), userSign, this);
            }catch (Throwable e){
                try {
                    // If the first login throws, the IM SDK is started again with the log level
                    // saved under "loglvl" in the "data" preferences (default TIMLogLevel.OFF's
                    // ordinal). The TLS session is then restored from its last user, and the login
                    // is tried once more.
                    int loglvl = getSharedPreferences("data", MODE_PRIVATE).getInt("loglvl", TIMLogLevel.OFF.ordinal());
                    //初始化imsdk
                    InitBusiness.start(getApplicationContext(), loglvl);
                    TlsBusiness.init(getApplicationContext());
                    String id = TLSService.getInstance().getLastUserIdentifier();
                    UserInfo.getInstance().setId(id);
                    UserInfo.getInstance().setUserSig(TLSService.getInstance().getUserSig(id));
                    LoginBusiness.loginIm(String.valueOf(user.getId()), userSign, this);
                } catch (Throwable error){
                    // A second failure is only logged; user stays set and no IM session exists.
                    Log.e("base error:", error.getMessage());
                }
            }
        }
    }

    private void logoutIM(){
        LoginBusiness.logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Logger.getLogger(TAG).d("logout msg:" + s);
            }

            @Override
            public void onSuccess() {
                // After the SDK confirms the logout, the TLS session, the stored IM user id and
                // the cached messages are cleared, in that order, while the id is still available
                // to TlsBusiness.logout.
                Logger.getLogger(TAG).d("im logout success");
                TlsBusiness.logout(UserInfo.getInstance().getId());
                UserInfo.getInstance().setId(null);
                MessageEvent.getInstance().clear();
            }
        });
    }

    @Override
    public void onError(int code, String desc) {
        // Login failures from loginIM end here and are only logged.
        Logger.getLogger(TAG).d("im login faied:" + desc);
    }

    @Override
    public void onSuccess() {
        Logger.getLogger(TAG).d("im login success");

        // Runs after a successful IM login; these calls only obtain the push and message-event
        // singleton instances.
        PushUtil.getInstance();

        MessageEvent.getInstance();

        String manufacturer = Build.MANUFACTURER;

    }

    public void sendNotification() {
        String title = "消息内容";
        ((NotificationManager)getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(0, createNotification(title).build());
    }
    private NotificationCompat.Builder createNotification(String content) {
        NotificationBuilder builder1 = NotificationBuilder.create();
        // From Android O, a notification must name an existing channel, so channel "1" is created
        // (quiet, with no lights or vibration) before the builder below uses that id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("1", "im", NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);//如果使用中的设备支持通知灯，则说明此通知通道是否应显示灯
            channel.setLightColor(Color.RED);
            channel.enableVibration(false);//是否启动震动
            NotificationManager notificationManager = (NotificationManager)getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "1");
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                0, intent,PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);//设置通知栏点击意图
        builder.setAutoCancel(true);//点击后是否自动取消
        builder.setSmallIcon(R.drawable.app_logo);//设置小图标
        String titleDefault = getApplicationContext().getString(R.string.app_name);
        // The title comes from the new NotificationBuilder if it has one, and otherwise falls back
        // to the app name.
        builder.setContentTitle(builder1.getContentTitle()!= null ? builder1.getContentTitle() : titleDefault);
        builder.setTicker("新消息");
        // The chosen text is a format string with 0 as its only argument: "%d new messages" gives
        // "0 new messages", while text without a format specifier comes through unchanged.
        builder.setContentText(String.format(builder1.getContentText() != null? builder1.getContentText(): content, 0));//设置内容
        if (builder1.isRingtone()) {
            // The sound is played here with the default notification ringtone, separately from
            // posting the notification.
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), sound);
            ringtone.play();
        }

        return builder;
    }


    public LuckyAlertDialog alertLuckyDialog(Activity context, AD ad) {
        // The title and body are empty and the dialog can't be closed by touching outside or with
        // a cancel button; only the close icon or a tap on the banner closes it.
        luckyAlertDialog = new LuckyAlertDialog(context, 3)
                .setTitleText("")
                .setContentText("")
                .setCustomImage(0);
        luckyAlertDialog.setCanceledOnTouchOutside(false);
        luckyAlertDialog.showCancelButton(false);

        if (luckyAlertDialog == null || !luckyAlertDialog.isShowing()) {
            luckyAlertDialog.show();
            ImageView imageView = luckyAlertDialog.findViewById(R.id.custom_image);
            //加载图片
            if (imageView != null && !context.isFinishing()) {
                Glide.with(mContext)
                        .load(ad.getBannerImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .into(imageView);
            }
            TextView textView = luckyAlertDialog.findViewById(R.id.tv_ok);
            // The OK button is hidden, so the banner and the close icon are the only controls.
            textView.setVisibility(View.GONE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The banner opens its detail page, AppConstants.SERVER_H5 followed by the
                    // ad's detail path, in the web screen and then closes the dialog.
                    WebUrlActivity.invoke(mContext, AppConstants.SERVER_H5 + ad.getDetailUrl(),"");
                    luckyAlertDialog.dismissWithAnimation();
                }
            });
            ImageView imageView2 = luckyAlertDialog.findViewById(R.id.iv_close);
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  luckyAlertDialog.dismissWithAnimation();
                }
            });
        }

        return luckyAlertDialog;
    }




}
