// Stand-in for the Tencent IM demo module (com.tencent.qcloud): the signed-in IM identity.
package com.tencent.qcloud.timchat.model;

public class UserInfo {

    private static final UserInfo INSTANCE = new UserInfo();
    private String id;
    private String userSig;

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
