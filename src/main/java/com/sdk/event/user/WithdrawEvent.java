/*
 * Tags a withdrawal list outcome with an EventType and keeps the payload only when it is a
 * Withdraw.
 */
package com.sdk.event.user;

import com.sdk.bean.user.Withdraw;
import com.sdk.event.BaseEvent;

public class WithdrawEvent extends BaseEvent{

    private EventType event;
    private Withdraw withdraw;

    public WithdrawEvent(String msg) {
        super(msg);
    }

    /**
     * Any non-Withdraw payload, or null, leaves getWithdraw returning null.
     */
    public WithdrawEvent(EventType event, String msg, Object obj) {
        super(msg);
        this.event = event;
        if (obj instanceof Withdraw) {
            withdraw = (Withdraw) obj;
        }
    }

    /**
     * Runs the same payload check and also records index in the inherited page field, which the
     * three-argument form leaves untouched.
     */
    public WithdrawEvent(EventType event, String msg, Object obj , int index) {
        super(msg);
        this.event = event;
       this.page = index;
        if (obj instanceof Withdraw) {
            withdraw = (Withdraw) obj;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public Withdraw getWithdraw() {
        return withdraw;
    }

    public enum EventType {
        GET_LIST_SUCCES,
        GET_LIST_FAILED
    }
}
