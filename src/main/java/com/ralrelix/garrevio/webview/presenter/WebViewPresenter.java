/*
 * Presenter for the web screen that uploads one picture. The file is encoded by
 * CertActivity.bitmapToString and put in a JSON body with the user id; the body is signed and
 * sent, and the raw JSON reply or an error goes back to the screen.
 */
package com.ralrelix.garrevio.webview.presenter;

import com.google.gson.JsonObject;
import com.ralrelix.garrevio.cert.CertActivity;
import com.ralrelix.garrevio.mvp.other.BasePresenter;
import com.ralrelix.garrevio.retrofit.ApiCallback;
import com.ralrelix.garrevio.webview.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewPresenter extends BasePresenter<WebViewActivity> {
    public WebViewPresenter(WebViewActivity mvpView) {
        super(mvpView);
    }

    /** Uploads the picture at picPath (base64); the reply's msg is its url. type > 0 is sent as seltype. */
    public void certPhoto(int userId, String picPath, int type) {
        String img = CertActivity.bitmapToString(picPath);
        // If encoding fails, an error is reported and nothing is sent, so no loading dialog
        // appears.
        if (img == null) {
            mvpView.onError("图片处理失败");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("userid", userId);
            object.put("img", img);
            // With a type of 0 or less, the seltype key is left out of the body entirely.
            if (type > 0) object.put("seltype", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Signed and sent as one string, so the sign matches the exact text the server receives.
        String body = object.toString();
        mvpView.showLoading();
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
