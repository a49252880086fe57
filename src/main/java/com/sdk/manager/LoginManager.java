/*
 * Sign-in, registration, WeChat authorization, logout and SMS code requests; getCurrentUser alone
 * returns its result directly.
 */
package com.sdk.manager;

import org.lorvolix.global.LoginUser;
import org.lorvolix.user.User;

public interface LoginManager extends BaseManager {
    void login(String account, String password);

    void register(String mobile, String password, String code, String openId);

    void wechatAuth(String platform, String openId, String screenName, String profileImageUrl, String unionId);

    void logout();

    User getCurrentUser();

    void getVerificationCode(String mobile, int type, int smsCode);

    /**
     * Takes an already obtained LoginUser and User instead of credentials, unlike login.
     */
    void doLogin(LoginUser loginUser, User user);
}
