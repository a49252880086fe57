/*
 * Sends the home screen's network requests and routes each reply to the view that asked for it.
 * Each section loader turns its HomeRequest into JSON with toJSONAddIp. It signs that string with
 * getSign and passes both, with the constant 2, to an apiStores call registered through
 * addSubscription. Section layouts pass themselves in and are answered through their own
 * onResponse or onError. The two count methods build their JSON by hand and answer the fragment
 * held in mvpView. BannerRelativeLatyout and HomeActivityLinearLayout send their errors back
 * through onError here, which forwards them to the fragment.
 */
package com.ralrelix.garrevio.home.presenter;

import android.util.Log;

import com.ralrelix.garrevio.home.model.HomeBannerModel;
import com.ralrelix.garrevio.home.model.HomeIndexModel;
import com.ralrelix.garrevio.home.model.HomeLearnModel;
import com.ralrelix.garrevio.home.model.HomeModel;
import com.ralrelix.garrevio.home.model.HomeProductModel;
import com.ralrelix.garrevio.home.model.NoticeModel;
import com.ralrelix.garrevio.home.view.BannerRelativeLatyout;
import com.ralrelix.garrevio.home.view.HomeActivityLinearLayout;
import com.ralrelix.garrevio.home.view.HomeFragment;
import com.ralrelix.garrevio.home.view.HomeProductLinearLayout;
import com.ralrelix.garrevio.home.view.IndexModuleLinearLayout;
import com.ralrelix.garrevio.home.view.NoticeLinearLayout;
import com.ralrelix.garrevio.home.vo.HomeRequest;
import com.ralrelix.garrevio.mvp.other.BasePresenter;
import com.ralrelix.garrevio.retrofit.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePresener  extends BasePresenter<HomeFragment>{
    public HomePresener(HomeFragment mvpView) {
        super(mvpView);
    }

    /**banner**/

    public void loadHomeBanner(HomeRequest homeRequest , BannerRelativeLatyout baseView){
        // Copied into a final local so the anonymous callback can reach the layout that made the
        // request.
        final BannerRelativeLatyout baseView2= baseView ;
        String jsonString;
        jsonString = toJSONAddIp(homeRequest);
        Log.e("Login", "json::" + jsonString);
        String sign  = getSign(jsonString);
        // Unlike the other section loaders, this one never calls showLoading or hideLoading, so
        // the banner gets no loading state from here.
        addSubscription(apiStores.homeBanner(sign,2,jsonString), new ApiCallback<HomeBannerModel>() {
            @Override
            public void onSuccess(HomeBannerModel model) {
                Log.e("login", "test success" +   toJSON(model));
                // The model is passed on unchecked; the layout itself decides whether code, msg
                // and data make a usable reply.
                baseView2.onResponse(model);
            }

            @Override
            public void onFailure(String msg) {
                Log.e("login", "test failure" + msg);
                // BannerRelativeLatyout routes this back into onError below, so the message ends
                // at the fragment.
                baseView2.onError(msg);

            }

            @Override
            public void onFinish() {
                Log.e("login", "finish");
            }
        });
    }



    /**首页模块信息**/

    public void loadHomeIndexModel(HomeRequest homeRequest , IndexModuleLinearLayout baseView){
        final IndexModuleLinearLayout baseView2= baseView ;
        String jsonString;
        jsonString = toJSONAddIp(homeRequest);
        Log.e("Login2", "json::" + jsonString);
        String sign  = getSign(jsonString);
        // Loading is started before the request is subscribed and cleared only in onFinish, so the
        // two calls stay paired around the request.
        baseView.showLoading();
        addSubscription(apiStores.homeIndexModule(sign,2,jsonString), new ApiCallback<HomeIndexModel>() {
            @Override
            public void onSuccess(HomeIndexModel model) {
                Log.e("login2", "test success" +   toJSON(model));
                baseView2.onResponse(model);

            }

            @Override
            public void onFailure(String msg) {
                Log.e("login2", "test failure" + msg);
                baseView2.onError(msg);
            }

            @Override
            public void onFinish() {
                Log.e("login2", "finish");
                baseView2.hideLoading();
            }
        });
    }


    /**广播信息**/

    public void loadIndexBrodcast(HomeRequest homeRequest , NoticeLinearLayout baseView){
        final NoticeLinearLayout baseView2= baseView ;
        String jsonString;
        jsonString = toJSONAddIp(homeRequest);
        Log.e("Login", "json::" + jsonString);
        String sign  = getSign(jsonString);
        baseView.showLoading();
        // Same sign-and-send path as loadHomeIndexModel, answered with a NoticeModel.
        addSubscription(apiStores.homeIndexBroadCast(sign,2,jsonString), new ApiCallback<NoticeModel>() {
            @Override
            public void onSuccess(NoticeModel model) {
                Log.e("login", "test success" +   toJSON(model));
                baseView2.onResponse(model);
            }

            @Override
            public void onFailure(String msg) {
                Log.e("login", "test failure" + msg);
                baseView2.onError(msg);

            }

            @Override
            public void onFinish() {
                Log.e("login", "finish");
                baseView2.hideLoading();
            }
        });
    }


    /**功能模块**/

    public void loadHomeProductModel(HomeRequest homeRequest , HomeProductLinearLayout baseView){
        final HomeProductLinearLayout baseView2= baseView ;
        String jsonString;
        jsonString = toJSONAddIp(homeRequest);
        Log.e("Login", "json::" + jsonString);
        String sign  = getSign(jsonString);
        baseView.showLoading();
        // Same path again; the reply arrives as a HomeProductModel for the product section layout.
        addSubscription(apiStores.homeProduct(sign,2,jsonString), new ApiCallback<HomeProductModel>() {
            @Override
            public void onSuccess(HomeProductModel model) {
                Log.e("login", "test success" +   toJSON(model));
                baseView2.onResponse(model);
            }

            @Override
            public void onFailure(String msg) {
                Log.e("login", "test failure" + msg);
                baseView2.onError(msg);

            }

            @Override
            public void onFinish() {
                Log.e("login", "finish");
                baseView2.hideLoading();
            }
        });
    }



    /**保险课堂**/

    public void loadHomeInsurProduct(HomeRequest homeRequest , HomeActivityLinearLayout baseView){
        final HomeActivityLinearLayout baseView2= baseView ;
        String jsonString;
        jsonString = toJSONAddIp(homeRequest);
        Log.e("Login", "json::" + jsonString);
        String sign  = getSign(jsonString);
        baseView.showLoading();
        // The reply is a HomeLearnModel, which HomeActivityLinearLayout turns into grid items.
        addSubscription(apiStores.homeInsurance(sign,2,jsonString), new ApiCallback<HomeLearnModel>() {
            @Override
            public void onSuccess(HomeLearnModel model) {
                Log.e("login", "test success" +   toJSON(model));
                baseView2.onResponse(model);
            }

            @Override
            public void onFailure(String msg) {
                Log.e("login", "test failure" + msg);
                baseView2.onError(msg);

            }

            @Override
            public void onFinish() {
                Log.e("login", "finish");
                baseView2.hideLoading();
            }
        });
    }

    /**
     * Single exit for errors raised by the section layouts, which call this from their own
     * onError.
     */
    public void onError(String error){
        mvpView.onError(error);
    }

    /**
     * Builds the body directly rather than through toJSONAddIp, so only a userid field is sent.
     */
    public void  getMessageCount(int userid){
        String jsonString;
        JSONObject obj =  new JSONObject();
        // A positive id is sent as a number and anything else as an empty string, e.g. 42 gives
        // {"userid":42} while 0 or -1 gives {"userid":""}.
        if(  userid > 0 ){
            try {
                obj.put("userid",userid);
            } catch (JSONException e) {
                // A JSONException is only printed, and the request still goes out with whatever
                // the object holds.
                e.printStackTrace();
            }
        }  else{
            try {
                obj.put("userid", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        jsonString = obj.toString();
        Log.e("Login", "json::" + jsonString);
        String sign  = getSign(jsonString);
        addSubscription(apiStores.homeMessageCount(sign,2,jsonString), new ApiCallback<HomeModel>() {
            @Override
            public void onSuccess(HomeModel model) {
                Log.e("login", "test success" +   toJSON(model));
                // Answers through the one-argument onResponse; getChatMessageCount uses the
                // two-argument form instead.
                mvpView.onResponse( model);
            }

            @Override
            public void onFailure(String msg) {
                Log.e("login", "test failure" + msg);
                mvpView.onError(msg);
            }

            @Override
            public void onFinish() {
                Log.e("login", "finish");
            }
        });
    }

    /**
     * Same userid rule as getMessageCount, but the request goes to homeChatMessageCount.
     */
    public void getChatMessageCount(int userid) {
        String jsonString;
        JSONObject obj =  new JSONObject();
        if(  userid > 0 ){
            try {
                obj.put("userid",userid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }  else{
            try {
                obj.put("userid", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        jsonString = obj.toString();
        Log.e("Login", "json::" + jsonString);
        String sign  = getSign(jsonString);
        addSubscription(apiStores.homeChatMessageCount(sign,2,jsonString), new ApiCallback<HomeModel>() {
            @Override
            public void onSuccess(HomeModel model) {
                Log.e("login", "test success" +   toJSON(model));
                // The extra argument 1 selects the fragment's two-argument onResponse, keeping the
                // chat count apart from getMessageCount's result.
                mvpView.onResponse( model ,1);

            }

            @Override
            public void onFailure(String msg) {
                Log.e("login", "test failure" + msg);
                mvpView.onError(msg);
            }

            @Override
            public void onFinish() {
                Log.e("login", "finish");
            }
        });
    }
}
