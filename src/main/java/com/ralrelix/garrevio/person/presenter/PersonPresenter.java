/*
 * Fetches the personal-center payload for a user id and routes it to PersonFragment, either as a
 * full screen refresh or as a silent update of the cached user. Both loaders put the id in a
 * PersonRequest, serialize it to JSON, sign that string and register the call through
 * addSubscription with an ApiCallback. Only the full load shows and hides the loading indicator
 * and reports failures; the silent one drops every failure and every non-success reply.
 */
package com.ralrelix.garrevio.person.presenter;

import android.app.Activity;
import android.util.Log;

import com.ralrelix.garrevio.MpApplication;
import com.ralrelix.garrevio.mvp.other.BasePresenter;
import com.ralrelix.garrevio.person.model.PersonModel;
import com.ralrelix.garrevio.person.view.PersonFragment;
import com.ralrelix.garrevio.person.vo.PersonRequest;
import com.ralrelix.garrevio.retrofit.ApiCallback;

public class PersonPresenter extends BasePresenter<PersonFragment> {

    public PersonPresenter(PersonFragment mvpView) {
        super(mvpView);
    }

    /**
     * Shows loading first, and onFinish hides it. Success and failure are passed to the view
     * unfiltered, so PersonFragment.onResponse must check code and data itself.
     */
    public void loadPersionCenterData(int userID){
        mvpView.showLoading();
        PersonRequest aboutRequest = new PersonRequest();
        aboutRequest.userid = userID;
        String params  = toJSON(aboutRequest);
        // The signature is computed over the same JSON string that is sent as params, so the two
        // must not diverge. The literal 2 has the same value as BaseRequest.clientType.
        addSubscription(apiStores.personCenterRetrofitRxJava(getSign(params),2,params),
                new ApiCallback<PersonModel>() {
                    @Override
                    public void onSuccess(PersonModel model) {
                        Log.e("json",toJSON(model));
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
     * 加载用户数据
     * @param activity
     */
    public void loadUserInfo(Activity activity){
        // Does nothing when MpApplication holds no user; otherwise it refreshes that user by id.
        MpApplication mpApplication = (MpApplication) activity.getApplication();
        if (mpApplication.getUser_2() != null){
            loadUpdateUserInfo(mpApplication.getUser_2().id);
        }
    }

    public void loadUpdateUserInfo(int userID){
        PersonRequest centerRequest = new PersonRequest();
        centerRequest.userid = userID;
        String params  = toJSON(centerRequest);
        addSubscription(apiStores.personCenterRetrofitRxJava(getSign(params),2,params),
                new ApiCallback<PersonModel>() {
                    @Override
                    public void onSuccess(PersonModel model) {
                        Log.e("json",toJSON(model));
                        // The cached user is only replaced when the reply has code 1 and non-null
                        // data. Any other reply, and any failure, is ignored without feedback.
                        if (model != null && model.code == 1 && model.data != null){
                            if (model.data != null) {
                                mvpView.onResponseUser(model.data.user);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
