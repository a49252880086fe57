/*
 * Carries three per-day task values as a mutable Serializable bean; fields start at false and 0
 * and change only through setters that store any value given, negatives included.
 */
package com.sdk.bean.checkin;

import java.io.Serializable;

public class DailyTask implements Serializable {

    private boolean todayChecked;
    /**
     * Both counters are int, so they hold at most 2147483647; anything past that wraps to a
     * negative number before it reaches the setter.
     */
    private int todayForwardCnt;
    private int todayInvitedAuthMemberCnt;

    public boolean isTodayChecked() {
        return todayChecked;
    }

    public void setTodayChecked(boolean todayChecked) {
        this.todayChecked = todayChecked;
    }

    public int getTodayForwardCnt() {
        return todayForwardCnt;
    }

    public void setTodayForwardCnt(int todayForwardCnt) {
        this.todayForwardCnt = todayForwardCnt;
    }

    public int getTodayInvitedAuthMemberCnt() {
        return todayInvitedAuthMemberCnt;
    }

    public void setTodayInvitedAuthMemberCnt(int todayInvitedAuthMemberCnt) {
        this.todayInvitedAuthMemberCnt = todayInvitedAuthMemberCnt;
    }
}
