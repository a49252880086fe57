/*
 * Carries login, logout and WeChat binding outcomes tagged with an EventType. The constructor
 * sorts its payload by runtime type into a User or an int index.
 */
package com.sdk.event.user;

import com.sdk.event.BaseEvent;

import org.lorvolix.user.User;

public class LoginEvent extends BaseEvent {

    private EventType event;
    private User user;
    private int index;

    /**
     * The payload comes before the message here. An Integer payload is unboxed into index; with
     * any other payload index stays 0.
     */
    public LoginEvent(EventType event, Object obj, String msg) {
        super(msg);
        this.event = event;
        this.msg = msg;
        if (obj instanceof User) {
            user = (User) obj;
        } else if (obj instanceof Integer) {
            index = (int) obj;
        }

    }

    public EventType getEvent() {
        return event;
    }

    public User getUser() {
        return user;
    }

    public int getIndex() {
        return index;
    }

    public enum EventType {

        LOGIN_SUCCESS,
        LOGIN_FAILED,

        LOGIN,
        LOGOUT,

        BIND_WX_SUCCES,
        BIND_WX_FAILED,

        UNBIND_WX_SUCCES,
        UNBIND_WX_FAILED,

    }
}
