/*
 * Presenter for LoginActivity with two requests: logging in with a LoginRequest and asking for a
 * mobile verification code. Each one shows loading, builds a JSON string, passes getSign of that
 * string along with it, and routes the reply to the view's onResponse or onError, hiding loading
 * in onFinish. Login uses its own ApiStores built from BASE_URL, while the code request uses the
 * inherited apiStores.
 */
package com.ralrelix.garrevio.login.presenter;

import android.util.Log;

import com.ralrelix.garrevio.login.model.CodeModel;
import com.ralrelix.garrevio.login.model.LoginModel;
import com.ralrelix.garrevio.login.ui.LoginActivity;
import com.ralrelix.garrevio.login.vo.LoginRequest;
import com.ralrelix.garrevio.mvp.other.BasePresenter;
import com.ralrelix.garrevio.retrofit.ApiCallback;
import com.ralrelix.garrevio.retrofit.ApiClient;
import com.ralrelix.garrevio.retrofit.ApiStores;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginActivity>{
    public LoginPresenter(LoginActivity mvpView) {
        super(mvpView);
    }

    /**
     * Used only by loadDataByRetrofitRxjava; code() does not read it.
     */
    private static final String BASE_URL = "http://app.service.example";

    public void loadDataByRetrofitRxjava(LoginRequest loginRequest) {
        mvpView.showLoading();
        // toJSONAddIp serializes the request; the same string is both signed and sent, so both
        // stay consistent.
        String json = toJSONAddIp(loginRequest);
        // A new ApiStores is created on every login call instead of reusing the inherited one.
        ApiStores apiStores = ApiClient.retrofit(BASE_URL).create(ApiStores.class);
        addSubscription(apiStores.login(getSign(json), 2, json), new ApiCallback<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel model) {
                        Log.e("login", "test success");
                        mvpView.onResponse(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("login", "test failure"+msg);
                        mvpView.onError(msg);
                    }

                    @Override
                    public void onFinish() {
                        Log.e("login", "finish");
                        mvpView.hideLoading();
                    }
                });
    }


    /**
     * Requests a verification code for the mobile number; no user exists yet, so userid is sent as
     * an empty string.
     */
    public void code(String mobile){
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

        // getSign and the body use the identical json string, the same pattern as login.
        addSubscription(apiStores.getMobileCode(getSign(json),2,json),new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
                Log.e("login", "test success");
                mvpView.onResponse(model);
            }

            @Override
            public void onFailure(String msg) {
                Log.e("login", "test failure"+msg);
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
