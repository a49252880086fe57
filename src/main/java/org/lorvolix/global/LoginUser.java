package org.lorvolix.global;

/**
 * The logged-in account as GlobalDbHelper keeps it across restarts: its token is sent with every
 * request, and its user id names the user's own database.
 */
public class LoginUser {
    private String userId;
    private String mobile;
    private String headImage;
    private String token;

    public LoginUser() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
