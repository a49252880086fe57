/*
 * Holds one person entry, an id, a nickname, an avatar URL and a count, as a mutable Serializable
 * bean with plain accessors.
 */
package com.sdk.bean.home;

import java.io.Serializable;

public class Person implements Serializable {

    /**
     * customerId is a boxed Long and may be null, so assigning getCustomerId() to a primitive long
     * then throws NullPointerException; cnt instead defaults to 0.
     */
    private Long customerId;
    private String nickname;
    private String avatarUrl;
    private long cnt;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getCnt() {
        return cnt;
    }

    public void setCnt(long cnt) {
        this.cnt = cnt;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
