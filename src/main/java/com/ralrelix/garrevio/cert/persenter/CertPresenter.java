/*
 * Builds the JSON body for a certificate photo upload, signs it and sends it through
 * apiStores.upLoadImg. The callbacks route back to the activity in order: showLoading before the
 * call, then onResponse or onError, and finally hideLoading.
 */
package com.ralrelix.garrevio.cert.persenter;

import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrelix.garrevio.cert.CertActivity;
import com.ralrelix.garrevio.mvp.other.BasePresenter;
import com.ralrelix.garrevio.retrofit.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class CertPresenter extends BasePresenter<CertActivity> {
    public CertPresenter(CertActivity mvpView) {
        super(mvpView);
    }
    /**
     * seltype is added only for a positive type, so a type of 0 sends just userid and img.
     */
    public void certPhoto(int uid, String image, int type) {
        JSONObject object = new JSONObject();
        try {
            object.put("userid", uid);
            object.put("img", image);
            if (type>0)
            object.put("seltype", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put throws, the body still holds whatever fields were added before the exception.
        String body = object.toString();
        Log.e("tag", body);
        mvpView.showLoading();
        // The signature is computed over the same body string that is sent, so changing the body
        // after this line would break the match.
        addSubscription(apiStores.upLoadImg(getSign(body), 2, body), new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject response) {
                mvpView.onResponse(response);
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
