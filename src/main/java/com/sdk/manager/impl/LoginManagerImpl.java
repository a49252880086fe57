/*
 * Manages the user session: registration, password login, WeChat authorization, logout, SMS code
 * requests and the locally persisted current user. Login-type replies carry a User, from which a
 * LoginUser record is built; doLogin then stores it through GlobalDbHelper, opens the per-user
 * database through UserDbHelper and reloads currentUser from it before the success event is
 * posted. The instance also subscribes to its own bus. A LOGIN_SUCCESS makes it ask UserManager
 * for fresh user info, and the resulting FETCH_USERINFO_SUCCES replaces currentUser. init stores
 * the context and userManager that doLogin and that subscriber depend on, and restores a stored
 * login at startup.
 */
package com.sdk.manager.impl;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.bean.base.Response;
import com.sdk.event.user.LoginEvent;
import com.sdk.event.user.RegisterEvent;
import com.sdk.event.user.SecurityEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.helper.UserDbHelper;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.LoginManager;
import com.sdk.manager.UserManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.lorvolix.global.LoginUser;
import org.lorvolix.user.User;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginManagerImpl implements LoginManager {

    private static final Logger logger = LoggerFactory.getLogger(LoginManagerImpl.class);

    /**
     * Assigned only in init and passed to UserDbHelper.init by doLogin, so it is null if a login
     * completes before init.
     */
    private Context context;

    private static LoginManager instance = null;

    UserManager loginManager = UserManagerImpl.getInstance();
    HttpClient httpClient = HttpClient.getInstance();
    /**
     * Cached session user: set by doLogin and by the UserEvent subscriber, cleared by logout, read
     * by getCurrentUser and by logout's check.
     */
    private User currentUser;
    /**
     * Assigned in init; the LOGIN_SUCCESS handler calls it, so init must run before any login
     * succeeds.
     */
    private UserManager userManager;


    //禁用构造函数
    private LoginManagerImpl() {
        // The raw object is registered before getInstance wraps it in the proxy, so it is this
        // object whose @Subscribe methods receive events. Because getInstance constructs only
        // once, registration also happens once.
        EventBus.getDefault().register(this);

    }

    /**
     * 单例
     */
    public synchronized static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManagerImpl();
            // Callers get the proxy; the bus keeps a reference to the unwrapped object registered
            // in the constructor.
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        this.context = context;
        userManager = UserManagerImpl.getInstance();
        // Restores the previous session at startup from the stored login record.
        LoginUser loginUser = GlobalDbHelper.getInstance().getLoginUser();
        if (loginUser != null) {
            // Passing a null User skips saveUser in doLogin, so the per-user database is opened
            // and currentUser is read back from it with no network call.
            doLogin(loginUser, null);
        } else {
            logger.debug("No user login, use the last login user to init db");
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void register(String mobile, String password, String code, String openId) {
        // The password is never written to the log; only the mobile number is.
        logger.debug("LoginManager::login(), username={}, password=********", mobile);

        Map<String, String> body = new HashMap<>();
        body.put("mobile", mobile);
        body.put("password", password);
        body.put("code", code);
        // platform is always sent as the fixed value "2".
        body.put("platform", "2");
        // TextUtils.isEmpty treats null and "" alike, so openId is sent only when it has
        // characters.
        if(!TextUtils.isEmpty(openId)){
            body.put("openId", openId);
        }
        httpClient.postRequest("gateway/register", body, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                logger.debug("LoginManager::onResponse");
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    logger.debug("LoginManager::onResponse");
                    try {
                        User user = JsonUtil.jsonToObject(new JSONObject(response).optString("data"), User.class);
                        LoginUser loginUser = new LoginUser();
                        loginUser.setMobile(user.getMobile());
                        loginUser.setHeadImage(user.getHeadimgurl());
                        // The numeric id is stringified for the record; an id of 42 is stored as
                        // "42".
                        loginUser.setUserId(String.valueOf(user.getId()));
                        loginUser.setToken(user.getToken());
                        // doLogin runs before the event is posted, so REGISTER_SUCCESS subscribers
                        // already find the database opened and currentUser set.
                        doLogin(loginUser, user);
                        EventBus.getDefault().post(new RegisterEvent(RegisterEvent.EventType.REGISTER_SUCCESS, user, ""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventBus.getDefault().post(new RegisterEvent(RegisterEvent.EventType.REGISTER_FAILED, null, "请求失败,请稍后重试"));
                    }
                } else {
                    EventBus.getDefault().post(new RegisterEvent(RegisterEvent.EventType.REGISTER_FAILED, null, result.getError()));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new RegisterEvent(RegisterEvent.EventType.REGISTER_FAILED, null, "请求失败,请稍后重试"));
            }
        });
    }

    @Override
    public void login(String mobile, String password) {
        logger.debug("LoginManager::login(), username={}, password=********", mobile);
        Map<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("password", password);
        httpClient.postRequest("gateway/login", param, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                logger.debug("LoginManager::onResponse");
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    try {
                        User user = JsonUtil.jsonToObject(new JSONObject(response).optString("data"), User.class);
                        LoginUser loginUser = new LoginUser();
                        loginUser.setMobile(user.getMobile());
                        loginUser.setHeadImage(user.getHeadimgurl());
                        loginUser.setUserId(String.valueOf(user.getId()));
                        loginUser.setToken(user.getToken());
                        // Same sequence as register: persist and load the session first, then
                        // announce it.
                        doLogin(loginUser, user);
                        // This LOGIN_SUCCESS is also delivered to this class's own subscriber,
                        // which triggers getUserInfo.
                        EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_SUCCESS, user, ""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_FAILED, null, "请求失败,请稍后重试"));
                    }

                } else {
                    EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_FAILED, null, result.getError()));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                logger.debug("LoginManager::onResponse=error");
                EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_FAILED, null, "请求失败,请稍后重试"));
            }
        });
    }

    @Override
    public void wechatAuth(String platform, String openId, String screenName, String profileImageUrl, String unionId) {
        Map<String, String> param = new HashMap<>();
        param.put("platform", platform);
        param.put("openId", openId);
        param.put("screenName", screenName);
        param.put("profileImageUrl", profileImageUrl);
        param.put("unionId", unionId);
        httpClient.getRequest("gateway/login/wxauth", param, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                logger.debug("LoginManager::onResponse Auth");
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // The shape of "data" picks the outcome: {"data":1} is an integer, so the
                        // WeChat account is treated as bound with no user. An object such as
                        // {"data":{…}} is mapped to a User and logged in.
                        if (object.opt("data") instanceof Integer) {
                            EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.BIND_WX_SUCCES, null, ""));
                        } else {
                            User user = JsonUtil.jsonToObject(object.optString("data"), User.class);
                            if(user!=null){
                                LoginUser loginUser = new LoginUser();
                                loginUser.setMobile(user.getMobile());
                                loginUser.setHeadImage(user.getHeadimgurl());
                                loginUser.setUserId(String.valueOf(user.getId()));
                                loginUser.setToken(user.getToken());
                                doLogin(loginUser, user);
                                EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_SUCCESS, user, ""));
                            }else {
                                EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.BIND_WX_SUCCES, null, ""));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.BIND_WX_FAILED, null, "请求失败,请稍后重试"));
                    }
                } else {
                    EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.BIND_WX_FAILED, null, result.getError()));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.BIND_WX_FAILED, null, "请求失败,请稍后重试"));
            }
        });
    }

    @Override
    public void logout() {
        logger.debug("LoginManager::logout()");
        HashMap<String, String> map = new HashMap<>();
        // The server is told about the logout only when a user is cached; local state is cleared
        // either way.
        if (currentUser != null) {
            // Both callbacks are empty, so the server's answer is ignored and the local logout
            // below does not wait for it.
            httpClient.postRequestHeader("gateway/logout", null, map, new RequestCallback() {
                @Override
                public void onResponse(String response) throws IOException {
                }

                @Override
                public void onFailure(Throwable e) {
                }
            });
        }
        // Clears the stored login record, drops the cached user and then posts LOGOUT, so
        // subscribers see a session that is already gone.
        GlobalDbHelper.getInstance().logout();
        currentUser = null;
        EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGOUT, null, null));
    }

    /**
     * ThreadMode.ASYNC runs the handler on a background thread separate from the posting thread.
     * The two onDataSynEvent overloads are chosen by the event's class.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDataSynEvent(LoginEvent event) {
        switch (event.getEvent()) {
            case LOGIN_SUCCESS:
                // The result comes back as a UserEvent, which is handled by the overload below.
                userManager.getUserInfo();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDataSynEvent(UserEvent event) {
        switch (event.getEvent()) {
            case FETCH_USERINFO_SUCCES:
                // Replaces the user that doLogin read from the database with the server's fresh
                // copy.
                currentUser = event.getUser();
                break;
            default:
                break;
        }
    }

    @Override
    public void getVerificationCode(final String mobile, final int type, final int smsCode) {
        logger.debug("LoginManager::getVerificationCode(), mobile={}", mobile);
        Map<String, String> body = new HashMap<>();
        body.put("mobile", mobile);
        // type is sent as its decimal string, for example 2 as "2".
        body.put("type", String.valueOf(type));
        httpClient.postRequest("gateway/register/sendcode", body, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                logger.debug("LoginManager::onResponse={}", response);
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    if (smsCode == 1) {
                        EventBus.getDefault().post(new SecurityEvent(SecurityEvent.EventType.SEND_VERIFY_CODE_SUCCESS, ""));
                    }
                } else {
                    if (smsCode == 1) {
                        EventBus.getDefault().post(new SecurityEvent(SecurityEvent.EventType.SEND_VERIFY_CODE_FAILED, result.getError()));
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (smsCode == 1) {
                    EventBus.getDefault().post(new SecurityEvent(SecurityEvent.EventType.SEND_VERIFY_CODE_FAILED, "请求失败,请稍后重试"));
                }

            }
        });
    }

    @Override
    public void doLogin(LoginUser loginUser, User user) {
        // Order matters: the global login record is written first, then the database for this
        // userId is opened, so the save and read below go to that user's store.
        GlobalDbHelper.getInstance().login(loginUser);
        UserDbHelper.getInstance().init(context, String.valueOf(loginUser.getUserId()));
        //更新app层user，如果存在user就保存到数据库。
        if (user != null) {
            UserDbHelper.getInstance().saveUser(user);
        }
        // currentUser comes from the database read-back, not from the passed User, so it reflects
        // whatever the store returns after the optional save.
        currentUser = UserDbHelper.getInstance().getUserById(String.valueOf(loginUser.getUserId()));

    }

    @Override
    public User getCurrentUser() {
        return currentUser;
    }
}
