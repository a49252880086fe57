/*
 * Presenter for RegActivity with two calls: registering from a RegRequest and requesting a mobile
 * verification code. Both show loading, serialize to JSON, pass getSign of that JSON with the body
 * through the inherited apiStores, and report to the view's onResponse or onError, hiding loading
 * in onFinish. Both replies go to the same onResponse, so the view must tell a RegModel from a
 * CodeModel itself.
 */
package com.ralrelix.garrevio.login.presenter;

import android.util.Log;

import com.ralrelix.garrevio.login.model.CodeModel;
import com.ralrelix.garrevio.login.model.RegModel;
import com.ralrelix.garrevio.login.ui.RegActivity;
import com.ralrelix.garrevio.login.vo.RegRequest;
import com.ralrelix.garrevio.mvp.other.BasePresenter;
import com.ralrelix.garrevio.retrofit.ApiCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegPresenter extends BasePresenter<RegActivity>{
    public RegPresenter(RegActivity mvpView) {
        super(mvpView);
    }
    /**
     * Registration body comes from toJSONAddIp, and the signature is taken from that exact string.
     */
    public void reg(RegRequest regRequest) {
        mvpView.showLoading();
        String json = toJSONAddIp(regRequest);
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // On success the RegModel goes straight to the view; any failure message is shown via
        // onError.
        addSubscription(apiStores.reg(getSign(json), 2, json),new ApiCallback<RegModel>() {
            @Override
            public void onSuccess(RegModel model) {
                Log.e("login", "test success");
                mvpView.onResponse(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.onError(msg);
                Log.e("login", "test failure"+msg);
            }

            @Override
            public void onFinish() {
                Log.e("login", "finish");
                mvpView.hideLoading();
            }
        });
    }

    /**
     * Sends the same payload shape as LoginPresenter.code: empty userid plus the mobile number.
     */
    public void regCode(String mobile){
        mvpView.showLoading();
        JSONObject jo = new JSONObject();
        try {
            jo.put("userid","");
            jo.put("mobile",mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jo.toString();
        Log.e("Login", "json::" + json);
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // The result arrives as a CodeModel, which the view must separate from registration
        // replies in onResponse.
        addSubscription(apiStores.getMobileCode(getSign(json),2,json), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                Log.e("login", "test success");
                mvpView.onResponse(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.onError(msg);
            }

            @Override
            public void onFinish() {
                Log.e("login", "finish");
                mvpView.hideLoading();
            }
        });
    }

}
