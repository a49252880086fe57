/*
 * Tags account outcomes (password, user info, phone, bank and withdrawal) with an EventType,
 * keeping a User payload when one is given.
 */
package com.sdk.event.user;

import com.sdk.event.BaseEvent;

import org.lorvolix.user.User;

public class UserEvent extends BaseEvent {

    private EventType event;
    private User user;

    /**
     * Message-only form: both the tag and the user stay null.
     */
    public UserEvent(String msg) {
        super(msg);
    }

    /**
     * Only a User payload is stored; any other object, or null, leaves getUser returning null.
     */
    public UserEvent(EventType event, String msg, Object obj) {
        super(msg);
        this.event = event;
        if (obj instanceof User) {
            user = (User) obj;
        }
    }


    public EventType getEvent() {
        return event;
    }

    public User getUser() {
        return user;
    }

    public enum EventType {

        CHANGE_PASSWORD_SUCCESS,
        CHANGE_PASSWORD_FAILED,

        FETCH_USERINFO_SUCCES,
        FETCH_USERINFO_FAILED,

        BIND_PHONE_SUCCES,
        BIND_PHONE_FAILED,

        RESET_PASSWORD_SUCCES,
        RESET_PASSWORD_FAILED,

        UPDATE_USERINFO_SUCCES,
        UPDATE_USERINFO_FAILED,

        MODIFY_PHONE_SUCCES,
        MODIFY_PHONE_FAILED,

        UPDATE_USERBANK_SUCCES,
        UPDATE_USERBANK_FAILED,

        ADD_WITHDRAW_SUCCES,
        ADD_WITHDRAW_FAILED,
    }
}
