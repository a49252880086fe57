/*
 * Tags a registration outcome with an EventType and keeps the payload as the User only when it is
 * one.
 */
package com.sdk.event.user;

import com.sdk.event.BaseEvent;

import org.lorvolix.user.User;

public class RegisterEvent extends BaseEvent {

    private EventType event;
    private User user;

    /**
     * The payload comes before the message; any non-User payload, or null, leaves getUser
     * returning null.
     */
    public RegisterEvent(EventType event, Object obj, String msg) {
        super(msg);
        this.event = event;
        if (obj instanceof User) {
            user = (User) obj;
        }
        this.msg = msg;

    }

    public EventType getEvent() {
        return event;
    }

    public User getUser() {
        return user;
    }


    public enum EventType {

        REGISTER_SUCCESS,
        REGISTER_FAILED,

    }
}
