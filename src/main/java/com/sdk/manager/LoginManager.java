package com.sdk.manager;

import org.lorvolix.global.LoginUser;
import org.lorvolix.user.User;

/**
 * Login, registration and session. getCurrentUser is the only call here that returns data
 * directly.
 */
public interface LoginManager extends BaseManager {
    void login(String account, String password);

    void register(String mobile, String vcode, String password, String referCode);

    void wechatAuth(String openId, String unionid, String token, String nick, String photo);

    void logout();

    User getCurrentUser();

    void getVerificationCode(String mobile, int scene, int type);

    void doLogin(LoginUser loginUser, User user);
}
