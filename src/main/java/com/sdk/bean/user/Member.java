/*
 * Holds one invited member read-only; Invite and Recommend both list these records.
 */
package com.sdk.bean.user;

/**
 * A member the agent invited; isCheck 2 means verified.
 */
public class Member {
    private String nickname;
    private String mobile;
    private String headimgurl;
    private int isCheck;
    /**
     * Boxed Long, so a missing time reads as null, and unboxing it throws NullPointerException.
     */
    private Long createOn;
    /**
     * A double that reads 0.0 when absent.
     */
    private double parentCommission;

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public Long getCreateOn() {
        return createOn;
    }

    public double getParentCommission() {
        return parentCommission;
    }
}
