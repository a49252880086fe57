/*
 * Sends account, wallet, policy, commission, withdrawal and plan requests through one shared HTTP
 * client, and reports each outcome by posting an event on the default EventBus instead of
 * returning a value. Most methods build a string parameter map, send it as GET or POST, and in the
 * callback parse the reply into a Response to test success. Data-bearing calls then take the
 * reply's "data" member and convert it into a bean. List calls also copy the requested page into
 * their event, so subscribers can match replies to requests. Callers reach the single instance
 * through getInstance, which hands out the object returned by AsyncTaskProxyFactory.
 */
package com.sdk.manager.impl;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.bean.base.Response;
import com.sdk.bean.user.Commission;
import com.sdk.bean.user.CommissionDetail;
import com.sdk.bean.user.Plan;
import com.sdk.bean.user.Policy;
import com.sdk.bean.user.PolicyDetail;
import com.sdk.bean.user.Recommend;
import com.sdk.bean.user.UserInfo;
import com.sdk.bean.user.Wallet;
import com.sdk.bean.user.Withdraw;
import com.sdk.event.user.CommissionEvent;
import com.sdk.event.user.FileEvent;
import com.sdk.event.user.PlanEvent;
import com.sdk.event.user.PolicyEvent;
import com.sdk.event.user.RecommendEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.event.user.UserInfoEvent;
import com.sdk.event.user.WalletEvent;
import com.sdk.event.user.WithdrawEvent;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.helper.UserDbHelper;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.http.RequestProgressCallBack;
import com.sdk.manager.UserManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.lorvolix.user.User;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no per-call state: every method takes its inputs as arguments and reaches its subscribers
 * only through EventBus, so overlapping calls do not share data here. Subscribers must already be
 * registered on the default bus when a reply arrives, or that reply's event is not delivered to
 * them.
 */
public class UserManagerImpl implements UserManager {
    private Context context;
    /**
     * The logger is keyed on the UserManager interface rather than this class, so its entries
     * appear under the interface's name.
     */
    private static final Logger logger = LoggerFactory.getLogger(UserManager.class);
    /**
     * After the first getInstance call this holds the proxy from AsyncTaskProxyFactory, not the
     * bare implementation.
     */
    private static UserManager instance;
    /**
     * Taken from the HttpClient singleton when the instance is built; every request method here
     * goes through this one client.
     */
    HttpClient httpClient = HttpClient.getInstance();

    /**
     * Private so that getInstance is the only way to create the object, and therefore the only way
     * it gets wrapped.
     */
    private UserManagerImpl() {
    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and each build and
     * wrap a separate instance. Later calls skip the block and return the same stored object.
     */
    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManagerImpl();
            // The bare object is replaced by whatever getProxy returns, so callers always receive
            // that object and never the raw implementation.
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }

    /**
     * Does nothing; no method here holds resources that would need releasing.
     */
    @Override
    public void destroy() {
    }

    /**
     * Does nothing with the given Context. No method in this class reads anything it could set, so
     * requests work whether or not it was called.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * Sends a POST to the profile endpoint with no parameters and answers with a UserEvent. The
     * success event carries the parsed User; every failure path carries null and a message.
     */
    @Override
    public void getUserInfo() {
        logger.debug("UserManager::getUserInfo()");
        String url = "gateway/my/profile";
        // Declared null on purpose: the profile request carries no body parameters, and HttpClient
        // receives the null map as given.
        HashMap<String, String> map = null;
        httpClient.postRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                logger.debug("UserManager::getUserInfo()={}", result);
                Response response = JsonUtil.jsonToObject(result, Response.class);
                // The envelope is parsed first only to test success; the payload is read later
                // from the raw text.
                if(response.isSuccess()) {
                    try {
                        // The raw reply is parsed a second time as a JSONObject to pull out the
                        // data member, which is then converted on its own into the target bean. A
                        // reply that is not valid JSON throws JSONException here and turns into a
                        // failed event.
                        JSONObject jsonObject = new JSONObject(result);
                        // optString returns an empty string instead of throwing when "data" is
                        // absent. That case is therefore settled by JsonUtil, not by the catch
                        // below.
                        String data = jsonObject.optString("data");
                        User user = JsonUtil.jsonToObject(data, User.class);
                        // The user is stored only when the conversion produced an object and
                        // GlobalDbHelper has a logged-in user, so nothing is written to the user
                        // database without a login. The success event at the end of the try is
                        // posted even if user is null, and in that case it carries null.
                        if(user!=null && GlobalDbHelper.getInstance().getLoginUser()!=null) {
                            UserDbHelper.getInstance().saveUser(user);
                        }
                        //成功后发通知
                        EventBus.getDefault().post(new UserEvent(UserEvent.EventType.FETCH_USERINFO_SUCCES, "", user));
                    }catch (JSONException e) {
                        //失败后发通知
                        EventBus.getDefault().post(new UserEvent(UserEvent.EventType.FETCH_USERINFO_FAILED, "请求失败,请稍后重试", null));
                    }
                }else {
                    //失败后发通知
                    EventBus.getDefault().post(new UserEvent(UserEvent.EventType.FETCH_USERINFO_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Only the message is logged. The event below passes error.getMessage() straight
                // through, so subscribers may receive a null message for exceptions that have
                // none.
                logger.debug("LoginManager::onResponse=error:" + error.getMessage());
                //失败后发通知
                EventBus.getDefault().post(new UserEvent(UserEvent.EventType.FETCH_USERINFO_FAILED, error.getMessage(), null));
            }
        });
    }

    //更新个人信息接口
    @Override
    public void updateUserInfo(String nickName, String avatar, Integer sex) {
        logger.debug("UserManager::getUserInfo()");
        String url = "gateway/my/update_profile";
        Map<String, String> map = new HashMap<>();
        if(!TextUtils.isEmpty(nickName)) {
            map.put("nickname", nickName);
        }
        if(!TextUtils.isEmpty(avatar)) {
            map.put("avatarUrl", avatar);
        }
        // A null sex is left out, but 0 is a real value and is sent as "0".
        if(sex!=null) {
            map.put("sex", String.valueOf(sex));
        }
        httpClient.postRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                logger.debug("UserManager::getUserInfo()={}", result);
                Response response = JsonUtil.jsonToObject(result, Response.class);
                // The success event carries no profile data. Subscribers that need the new values
                // must fetch them with a separate call.
                if(response.isSuccess()) {
                    EventBus.getDefault().post(new UserEvent(UserEvent.EventType.UPDATE_USERINFO_SUCCES, "", null));
                }else {
                    EventBus.getDefault().post(new UserEvent(UserEvent.EventType.UPDATE_USERINFO_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                logger.debug("LoginManager::onResponse=error:" + error.getMessage());
                EventBus.getDefault().post(new UserEvent(UserEvent.EventType.UPDATE_USERINFO_FAILED, error.getMessage(), null));
            }
        });
    }

    @Override
    public void addWithdraw(double amount, int payWay) {
        String url = "gateway/my/add_withdraw";
        Map<String, String> map = new HashMap<>();
        // String.valueOf on a double always writes a decimal point and switches to exponent form
        // from ten million up. For example, 100 becomes "100.0", 0.5 becomes "0.5", and 10000000
        // becomes "1.0E7". The server receives exactly that text.
        map.put("withdrawAmount", String.valueOf(amount));
        // The payment type is passed through as its decimal integer text; this method does not
        // check its range.
        map.put("type", String.valueOf(payWay));

        httpClient.postRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                logger.debug("UserManager::getUserInfo()={}", result);
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if(response.isSuccess()) {
                    EventBus.getDefault().post(new UserEvent(UserEvent.EventType.ADD_WITHDRAW_SUCCES, "", null));
                }else {
                    EventBus.getDefault().post(new UserEvent(UserEvent.EventType.ADD_WITHDRAW_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                logger.debug("LoginManager::onResponse=error:" + error.getMessage());
                EventBus.getDefault().post(new UserEvent(UserEvent.EventType.ADD_WITHDRAW_FAILED, error.getMessage(), null));
            }
        });
    }

    @Override
    public void updateUserBank(String bankName, String bankCardNo, String bankArea, String smsCode) {
        String url = "gateway/my/update_bank_profile";
        Map<String, String> map = new HashMap<>();
        // Unlike updateUserInfo, nothing is filtered: a null argument is stored as a null map
        // value, because HashMap permits it. How HttpClient writes such a value is up to
        // HttpClient.
        map.put("bankName", bankName);
        map.put("bankCardNo", bankCardNo);
        map.put("bankArea", bankArea);
        map.put("smsCode", smsCode);

        httpClient.postRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if(response.isSuccess()) {
                    EventBus.getDefault().post(new UserEvent(UserEvent.EventType.UPDATE_USERBANK_SUCCES, "", null));
                }else {
                    EventBus.getDefault().post(new UserEvent(UserEvent.EventType.UPDATE_USERBANK_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                logger.debug("LoginManager::onResponse=error:" + error.getMessage());
                EventBus.getDefault().post(new UserEvent(UserEvent.EventType.UPDATE_USERBANK_FAILED, error.getMessage(), null));
            }
        });
    }

    //修改密码
    @Override
    public void changePassword(String oldPwd, String newPwd) {
        logger.debug("UserManager::changePassword()");
        String url = "gateway/my/modify_pwd";
        Map<String, String> map = new HashMap<>();
        map.put("oldPwd", oldPwd);
        map.put("newPwd", newPwd);
        httpClient.postRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                logger.debug("LoginManager::onResponse={}", result);
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if(response.isSuccess()) {
                    EventBus.getDefault().post(new UserEvent(UserEvent.EventType.CHANGE_PASSWORD_SUCCESS, "", null));
                }else {
                    EventBus.getDefault().post(new UserEvent(UserEvent.EventType.CHANGE_PASSWORD_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                logger.debug("LoginManager::onResponse=error");
                // The failure event uses a fixed retry message rather than the exception text, so
                // subscribers never see transport details for this call.
                EventBus.getDefault().post(new UserEvent(UserEvent.EventType.CHANGE_PASSWORD_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void resetPassword(String code, String mobile, String password) {
        logger.debug("UserManager::changePassword()");
        String url = "gateway/login/resetpassword";
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("mobile", mobile);
        map.put("password", password);

        httpClient.postRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                logger.debug("LoginManager::onResponse={}", result);
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if(response.isSuccess()) {
                    EventBus.getDefault().post(new UserEvent(UserEvent.EventType.RESET_PASSWORD_SUCCES, "", null));
                }else {
                    EventBus.getDefault().post(new UserEvent(UserEvent.EventType.RESET_PASSWORD_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                logger.debug("LoginManager::onResponse=error");
                EventBus.getDefault().post(new UserEvent(UserEvent.EventType.RESET_PASSWORD_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    //修改手机号
    @Override
    public void changeMobile(String mobile, String code) {
        logger.debug("UserManager::changePassword()");
        String url = "gateway/my/modify_mobile";
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("smsCode", code);
        httpClient.postRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                logger.debug("LoginManager::onResponse={}", result);
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if(response.isSuccess()) {
                    // The success event's message is whatever response.getError() returns, not the
                    // empty string the other success events use, so subscribers should not read
                    // that field as a failure on success.
                    EventBus.getDefault().post(new UserEvent(UserEvent.EventType.MODIFY_PHONE_SUCCES, response.getError(), null));
                }else {
                    EventBus.getDefault().post(new UserEvent(UserEvent.EventType.MODIFY_PHONE_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                logger.debug("LoginManager::onResponse=error");
                EventBus.getDefault().post(new UserEvent(UserEvent.EventType.MODIFY_PHONE_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void downloadFile(String url, String savePath) {
        String requestUrl = url;
        Map<String, String> map = new HashMap<>();
        httpClient.downLoadFile(requestUrl, savePath, new RequestProgressCallBack() {

            @Override
            public void onProgress(long total, long current) {
                EventBus.getDefault().post(new FileEvent(FileEvent.EventType.DOWNLAOD_FILE_PROGRESS, "'", ""));
            }

            @Override
            public void onResponse(String result) throws IOException {
            }

            @Override
            public void onResponse(File file) {
                // The success event carries the File object passed in by HttpClient; locating it
                // on disk is left to that callback's argument.
                EventBus.getDefault().post(new FileEvent(FileEvent.EventType.DOWNLAOD_FILE_SUCCES, "'", file));
            }

            @Override
            public void onFailure(Throwable error) {
                logger.debug("LoginManager::onResponse=error");
                EventBus.getDefault().post(new FileEvent(FileEvent.EventType.DOWNLAOD_FILE_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    //用户推荐列表
    @Override
    public void myRecommend(int curPage, int pageSize) {
        String url = "gateway/my/recommend";
        Map<String, String> map = new HashMap<>();
        map.put("curPage", String.valueOf(curPage));
        map.put("pageSize", String.valueOf(pageSize));

        // Unlike the update calls above, the list queries use getRequest, so the map is sent as
        // request parameters of a GET.
        httpClient.getRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if(response.isSuccess()) {
                    //拿到数据后
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = jsonObject.optString("data");
                        Recommend recommend = JsonUtil.jsonToObject(data, Recommend.class);
                        //成功后发通知
                        EventBus.getDefault().post(new RecommendEvent(RecommendEvent.EventType.FETCH_DATA_SUCCESS, null, recommend, curPage));
                    }catch (Exception e) {
                        //失败后发通知
                        EventBus.getDefault().post(new RecommendEvent(RecommendEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                }else {
                    //失败后发通知
                    EventBus.getDefault().post(new RecommendEvent(RecommendEvent.EventType.FETCH_DATA_FAILED, response.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // curPage is read from the enclosing method's parameter; the anonymous callback
                // can capture it because it is never reassigned.
                EventBus.getDefault().post(new RecommendEvent(RecommendEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }

    //我的保单列表
    @Override
    public void myPolicy(String status, int curPage, int pageSize) {
        String url = "gateway/policy";
        Map<String, String> map = new HashMap<>();
        map.put("status", status);
        map.put("curPage", String.valueOf(curPage));
        map.put("pageSize", String.valueOf(pageSize));
        httpClient.getRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if(response.isSuccess()) {
                    //拿到数据后
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = jsonObject.optString("data");
                        Policy policy = JsonUtil.jsonToObject(data, Policy.class);
                        //成功后发通知
                        EventBus.getDefault().post(new PolicyEvent(PolicyEvent.EventType.FETCH_DATA_SUCCESS, null, policy, curPage));
                    }catch (Exception e) {
                        //失败后发通知
                        EventBus.getDefault().post(new PolicyEvent(PolicyEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                }else {
                    //失败后发通知
                    EventBus.getDefault().post(new PolicyEvent(PolicyEvent.EventType.FETCH_DATA_FAILED, response.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new PolicyEvent(PolicyEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }

    //保单详情
    @Override
    public void myPolicyDetail(long id) {
        String url = "gateway/policy/";
        url += id;
        HashMap<String, String> map = new HashMap<>();
        httpClient.getRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if(response.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = jsonObject.optString("data");
                        PolicyDetail policyDetail = JsonUtil.jsonToObject(data, PolicyDetail.class);
                        //成功后发通知
                        EventBus.getDefault().post(new PolicyEvent(PolicyEvent.EventType.FETCH_DETAIL_DATA_SUCCESS, null, policyDetail));
                    }catch (Exception e) {
                        //失败后发通知
                        EventBus.getDefault().post(new PolicyEvent(PolicyEvent.EventType.FETCH_DETAIL_DATA_FAILED, "请求失败,请稍后重试", null));
                    }
                }else {
                    //失败后发通知
                    EventBus.getDefault().post(new PolicyEvent(PolicyEvent.EventType.FETCH_DETAIL_DATA_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new PolicyEvent(PolicyEvent.EventType.FETCH_DETAIL_DATA_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    //客户保单列表
    @Override
    public void customerPolicy(long customerId, int curPage, int pageSize) {
        String url = "gateway/policy/customer";
        Map<String, String> map = new HashMap<>();
        map.put("customerId", String.valueOf(customerId));
        map.put("curPage", String.valueOf(curPage));
        map.put("pageSize", String.valueOf(pageSize));
        httpClient.getRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if(response.isSuccess()) {
                    //拿到数据后
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = jsonObject.optString("data");
                        Policy policy = JsonUtil.jsonToObject(data, Policy.class);
                        //成功后发通知
                        EventBus.getDefault().post(new PolicyEvent(PolicyEvent.EventType.FETCH_DATA_SUCCESS, null, policy, curPage));
                    }catch (Exception e) {
                        //失败后发通知
                        EventBus.getDefault().post(new PolicyEvent(PolicyEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                }else {
                    //失败后发通知
                    EventBus.getDefault().post(new PolicyEvent(PolicyEvent.EventType.FETCH_DATA_FAILED, response.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new PolicyEvent(PolicyEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }

    @Override
    public void myWallet() {
        HashMap<String, String> map = new HashMap<>();
        String url = "gateway/wallet";
        httpClient.getRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if(response.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = jsonObject.optString("data");
                        Wallet wallet = JsonUtil.jsonToObject(data, Wallet.class);
                        //成功后发通知
                        EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.GET_INFO_SUCCESS, null, wallet));
                    }catch (Exception e) {
                        //失败后发通知
                        EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.GET_INFO_FAILED, "请求失败,请稍后重试", null));
                    }
                }else {
                    //失败后发通知
                    EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.GET_INFO_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.GET_INFO_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void myWalletDetail() {
        HashMap<String, String> map = new HashMap<>();
        String url = "gateway/wallet";
        httpClient.getRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if(response.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = jsonObject.optString("data");
                        Wallet wallet = JsonUtil.jsonToObject(data, Wallet.class);
                        //成功后发通知
                        EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.GET_INFO_SUCCESS, null, wallet));
                    }catch (Exception e) {
                        //失败后发通知
                        EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.GET_INFO_FAILED, "请求失败,请稍后重试", null));
                    }
                }else {
                    //失败后发通知
                    EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.GET_INFO_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.GET_INFO_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void commissionList(long startTime, long endTime, int curPage, int pageSize) {
        String url = "gateway/wallet/commissionlist";
        Map<String, String> map = new HashMap<>();
        map.put("startTime", String.valueOf(startTime));
        map.put("endTime", String.valueOf(endTime));
        map.put("curPage", String.valueOf(curPage));
        map.put("pageSize", String.valueOf(pageSize));

        httpClient.getRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if(response.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = jsonObject.optString("data");
                        Commission commission = JsonUtil.jsonToObject(data, Commission.class);
                        //成功后发通知
                        EventBus.getDefault().post(new CommissionEvent(CommissionEvent.EventType.GET_LIST_SUCCES, null, commission, curPage));
                    }catch (Exception e) {
                        //失败后发通知
                        EventBus.getDefault().post(new CommissionEvent(CommissionEvent.EventType.GET_LIST_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                }else {
                    //失败后发通知
                    EventBus.getDefault().post(new CommissionEvent(CommissionEvent.EventType.GET_LIST_FAILED, response.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new CommissionEvent(CommissionEvent.EventType.GET_LIST_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }

    @Override
    public void commissionDetail(long id) {
        String url = "gateway/wallet/commissiondetail";
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        httpClient.getRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if(response.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = jsonObject.optString("data");
                        CommissionDetail commissionDetail = JsonUtil.jsonToObject(data, CommissionDetail.class);
                        //成功后发通知
                        EventBus.getDefault().post(new CommissionEvent(CommissionEvent.EventType.GET_DETAIL_SUCCES, null, commissionDetail));
                    }catch (Exception e) {
                        //失败后发通知
                        EventBus.getDefault().post(new CommissionEvent(CommissionEvent.EventType.GET_DETAIL_FAILED, "请求失败,请稍后重试", null));
                    }
                }else {
                    //失败后发通知
                    EventBus.getDefault().post(new CommissionEvent(CommissionEvent.EventType.GET_DETAIL_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new CommissionEvent(CommissionEvent.EventType.GET_DETAIL_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void withdrawList(long startTime, long endTime, int curPage, int pageSize) {
        String url = "gateway/wallet/withdrawlist";
        Map<String, String> map = new HashMap<>();
        map.put("startTime", String.valueOf(startTime));
        map.put("endTime", String.valueOf(endTime));
        map.put("curPage", String.valueOf(curPage));
        map.put("pageSize", String.valueOf(pageSize));

        httpClient.getRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if(response.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = jsonObject.optString("data");
                        Withdraw withdraw = JsonUtil.jsonToObject(data, Withdraw.class);
                        //成功后发通知
                        EventBus.getDefault().post(new WithdrawEvent(WithdrawEvent.EventType.GET_LIST_SUCCES, null, withdraw, curPage));
                    }catch (Exception e) {
                        //失败后发通知
                        EventBus.getDefault().post(new WithdrawEvent(WithdrawEvent.EventType.GET_LIST_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                }else {
                    //失败后发通知
                    EventBus.getDefault().post(new WithdrawEvent(WithdrawEvent.EventType.GET_LIST_FAILED, response.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new WithdrawEvent(WithdrawEvent.EventType.GET_LIST_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }

    @Override
    public void addNoviceTaskAward() {
        HashMap<String, String> map = new HashMap<>();
        String url = "gateway/my/addNoviceTaskAward";
        httpClient.getRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if(response.isSuccess()) {
                    EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.GET_REWARD_SUCCESS, null, null));
                }else {
                    //失败后发通知
                    EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.GET_REWARD_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.GET_REWARD_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void bindAlipay(String alipayAccount) {
        String url = "gateway/my/bind_alipay";
        Map<String, String> map = new HashMap<>();
        // String.valueOf on a String argument turns null into the four-character text "null", so a
        // null account is sent as that text rather than left out.
        map.put("account", String.valueOf(alipayAccount));
        httpClient.getRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if(response.isSuccess()) {
                    EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.BIND_ALIPAY_SUCCESS, null, null));
                }else {
                    //失败后发通知
                    EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.BIND_ALIPAY_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.BIND_ALIPAY_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void myPlan(int curPage, int pageSize) {
        String url = "gateway/my/plan";
        Map<String, String> map = new HashMap<>();
        map.put("curPage", String.valueOf(curPage));
        map.put("pageSize", String.valueOf(pageSize));

        httpClient.getRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if(response.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = jsonObject.optString("data");
                        Plan plan = JsonUtil.jsonToObject(data, Plan.class);
                        //成功后发通知
                        EventBus.getDefault().post(new PlanEvent(PlanEvent.EventType.GET_LIST_SUCCESS, null, plan, curPage));
                    }catch (Exception e) {
                        //失败后发通知
                        EventBus.getDefault().post(new PlanEvent(PlanEvent.EventType.GET_LIST_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                }else {
                    //失败后发通知
                    EventBus.getDefault().post(new PlanEvent(PlanEvent.EventType.GET_LIST_FAILED, response.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new PlanEvent(PlanEvent.EventType.GET_LIST_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }

    @Override
    public void planForward(Long planId) {
        String url = "gateway/my/plan/forward";
        Map<String, String> map = new HashMap<>();
        if(planId!=null) {
            map.put("planId", String.valueOf(planId));
        }
        httpClient.getRequest(url, map, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                logger.debug("LoginManager::onResponse={}", result);
                Response response = JsonUtil.jsonToObject(result, Response.class);
                // The outcome is only logged: this method posts no event on any path, so callers
                // receive no notice of success or failure.
                if(response.isSuccess()) {
                    logger.debug("LoginManager::response.isSuccess={}", response.isSuccess());
                }else {
                    logger.debug("LoginManager::response.isSuccess={}", response.isSuccess());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                logger.debug("LoginManager::response.Throwable={}", error.getMessage());
            }
        });

    }

    @Override
    public void getMyInfo() {
        String url = "gateway/my/info";
        // Passes a null parameter map, unlike the other parameterless GETs here, which pass an
        // empty HashMap.
        httpClient.getRequest(url, null, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                // UserInfo is parsed straight from the full reply, so it serves as both the
                // success envelope and the payload, and the same object goes into the success
                // event.
                UserInfo info = JsonUtil.jsonToObject(result, UserInfo.class);
                // A failed conversion yields a fixed retry message, because the null bean has no
                // error text to report.
                if (info != null) {
                    if (info.isSuccess()) {
                        EventBus.getDefault().post(new UserInfoEvent(UserInfoEvent.EventType.GET_INFO_SUCCESS, null, info));
                    } else {
                        EventBus.getDefault()
                                .post(new UserInfoEvent(UserInfoEvent.EventType.GET_INFO_FAILED, info.getError(), null));
                    }
                } else {
                    EventBus.getDefault().post(
                            new UserInfoEvent(UserInfoEvent.EventType.GET_INFO_FAILED, "请求失败,请稍后重试", null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Transport failures also use the fixed message, so subscribers see the same text
                // for network errors and for replies that could not be converted.
                EventBus.getDefault()
                        .post(new UserInfoEvent(UserInfoEvent.EventType.GET_INFO_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }
}
