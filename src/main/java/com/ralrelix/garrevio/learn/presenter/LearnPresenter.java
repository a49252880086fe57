/*
 * Presenter that uploads a user's photo for the LearnFragment. It decodes the image file,
 * re-encodes it as a base64 JPEG data URI, puts it with the user id and an optional selection type
 * into a JSON string, and sends that through the inherited apiStores with getSign of the same
 * string. Results go to the view's onResponse or onError, and the loading indicator shown at the
 * start is hidden in onFinish, or earlier if the image cannot be read.
 */
package com.ralrelix.garrevio.learn.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.ralrelix.garrevio.learn.view.LearnFragment;
import com.ralrelix.garrevio.mvp.other.BasePresenter;
import com.ralrelix.garrevio.retrofit.ApiCallback;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class LearnPresenter extends BasePresenter<LearnFragment>{
    public LearnPresenter(LearnFragment mvpView) {
        super(mvpView);
    }

    public void certPhoto(int userId,String imgPath,int selType){
        mvpView.showLoading();
        String img = bitmapToString(imgPath);
        // No request is sent on this path, so onFinish never runs and loading must be hidden here.
        if (img == null) {
            mvpView.hideLoading();
            mvpView.onError("图片处理失败");
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            jo.put("userid",userId);
            jo.put("img",img);
            // seltype is sent only when positive; zero or a negative value omits the key entirely.
            if(selType>0){
                jo.put("seltype",selType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = jo.toString();
        // The signature and the body are both computed from the same jsonStr, so the body must not
        // change after signing.
        addSubscription(apiStores.upLoadImg(getSign(jsonStr), 2, jsonStr),new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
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
    /**
     * Returns null when BitmapFactory cannot decode the path; otherwise compresses to JPEG at
     * quality 40 and Base64-encodes with DEFAULT flags, which insert line breaks, behind a data
     * URI prefix.
     */
    public static String bitmapToString(String filePath) {
        Bitmap bm = BitmapFactory.decodeFile(filePath);
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos =  new  ByteArrayOutputStream();
        bm.compress( Bitmap.CompressFormat.JPEG, 40 , baos);
        return "data:image/jpeg;base64,"+ Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

}
