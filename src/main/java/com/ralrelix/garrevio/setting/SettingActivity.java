/*
 * A screen whose only view is a log-out button. A tap reads the user from the application; with no
 * user the screen just closes, otherwise the nested presenter posts the user's id, signed. The
 * result comes back on the main thread to onResponse or onError, and the loading dialog stays up
 * until onFinish.
 */
package com.ralrelix.garrevio.setting;

import android.os.Bundle;
import android.widget.Button;

import com.ralrelix.garrevio.MpApplication;
import com.ralrelix.garrevio.mvp.model.BaseModel;
import com.ralrelix.garrevio.mvp.other.BasePresenter;
import com.ralrelix.garrevio.mvp.other.MvpActivity;
import com.ralrelix.garrevio.person.model.PersonModel;
import com.ralrelix.garrevio.retrofit.ApiCallback;

/** Settings: logging out (/User/outlogin); on success the user is cleared and RESULT_OK returned. */
public class SettingActivity extends MvpActivity<SettingActivity.LogoutPresenter, BaseModel> {

    @Override
    protected LogoutPresenter createPresenter() {
        return new LogoutPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button logout = new Button(this);
        logout.setText("退出登录");
        logout.setOnClickListener(v -> {
            PersonModel.User user = ((MpApplication) getApplication()).getUser_2();
            // With no logged-in user there is nothing to log out, so the screen closes without a
            // request and without RESULT_OK.
            if (user == null) finish();
            else mvpPresenter.logout(user.id);
        });
        setContentView(logout);
    }

    @Override
    public void onResponse(BaseModel model) {
        if (model != null && model.code == 1) {
            ((MpApplication) getApplication()).setUser(null);
            setResult(RESULT_OK);
            finish();
        } else {
            // A null reply or any code other than 1 keeps both the user and the screen, and the
            // server's msg is shown.
            toastShow(model == null ? "退出失败" : model.msg);
        }
    }

    @Override
    public void onError(String msg) {
        toastShow(msg);
    }

    static class LogoutPresenter extends BasePresenter<SettingActivity> {
        LogoutPresenter(SettingActivity view) {
            super(view);
        }

        void logout(int userid) {
            // The body is built by hand, e.g. userid 42 gives {"userid":42}; the same string is
            // signed and sent, so the two always match.
            String json = "{\"userid\":" + userid + "}";
            mvpView.showLoading();
            addSubscription(apiStores.loginOut(getSign(json), 2, json), new ApiCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel model) {
                    mvpView.onResponse(model);
                }

                @Override
                public void onFailure(String msg) {
                    mvpView.onError(msg);
                }

                @Override
                public void onFinish() {
                    mvpView.hideLoading();
                }
            });
        }
    }
}
