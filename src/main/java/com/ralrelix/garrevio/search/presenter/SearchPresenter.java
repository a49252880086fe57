/*
 * Sends a keyword search to the server and passes the outcome to SearchActivity. Both overloads
 * wrap the keyword in a JSON object under "seadata" and sign that exact JSON text with getSign.
 * They pass the signature, the constant 2 and the same text to apiStores.homeSearch through
 * addSubscription. A success goes to onResponse and a failure to onError. The overloads differ
 * only around the call: the first shows and hides the loading indicator, and the second ends the
 * pull-to-refresh when its request finishes.
 */
package com.ralrelix.garrevio.search.presenter;

import android.util.Log;

import com.ralrelix.garrevio.mvp.other.BasePresenter;
import com.ralrelix.garrevio.retrofit.ApiCallback;
import com.ralrelix.garrevio.search.model.SearchModel;
import com.ralrelix.garrevio.search.ui.SearchActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchPresenter extends BasePresenter<SearchActivity> {
    public SearchPresenter(SearchActivity mvpView) {
        super(mvpView);
    }

    public void search(String product_tag){
        JSONObject jsonObject = new JSONObject();
        try {
            // 参数列表创建
            jsonObject.put("seadata", product_tag);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The string that is signed is the same one sent as the body, so the two always match.
        String jsonString = jsonObject.toString();
        Log.e("tag", jsonString);
        // Paired with hideLoading in onFinish below.
        mvpView.showLoading();
        addSubscription(apiStores.homeSearch(getSign(jsonString),2,jsonString), new ApiCallback<SearchModel>() {
            @Override
            public void onSuccess(SearchModel model) {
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

    public void search(String product_tag,int start, int stop){
        JSONObject jsonObject = new JSONObject();
        try {
            // 参数列表创建

            jsonObject.put("seadata", product_tag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = jsonObject.toString();


        // This overload shows no loading indicator; onFinish ends the screen's refresh animation
        // through onRefresh instead.
        addSubscription(apiStores.homeSearch(getSign(jsonString),2,jsonString), new ApiCallback<SearchModel>() {
            @Override
            public void onSuccess(SearchModel model) {
                mvpView.onResponse(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.onError(msg);
            }

            @Override
            public void onFinish() {
                mvpView.onRefresh();
            }
        });
    }
}
