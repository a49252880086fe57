package com.sdk.event.user;

import com.sdk.event.BaseEvent;

/**
 * Result of LoginManager.getVerificationCode (posted only when its last argument is 1).
 */
public class SecurityEvent extends BaseEvent {
    private EventType event;

    public SecurityEvent(EventType event, String msg) {
        super(msg);
        this.event = event;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        SEND_VERIFY_CODE_SUCCESS,
        SEND_VERIFY_CODE_FAILED
    }
}
