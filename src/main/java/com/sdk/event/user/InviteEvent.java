/*
 * Tags an invite-info outcome with an EventType and keeps the payload only when it is an Invite.
 * Any other object, or null, leaves getInvite returning null.
 */
package com.sdk.event.user;

import com.sdk.bean.user.Invite;
import com.sdk.event.BaseEvent;

public class InviteEvent extends BaseEvent {

    private EventType event;
    private Invite invite;

    public InviteEvent(String msg) {
        super(msg);
    }

    public InviteEvent(EventType event, String msg, Object obj) {
        super(msg);
        this.event = event;
        if (obj instanceof Invite) {
            invite = (Invite) obj;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public Invite getInvite() {
        return invite;
    }

    public enum EventType {

        GET_INFO_SUCCES,
        GET_INFO_FAILED

    }
}
