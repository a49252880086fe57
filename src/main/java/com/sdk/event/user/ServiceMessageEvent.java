/*
 * Carries only an EventType tag and a message for an investigation outcome.
 */
package com.sdk.event.user;

import com.sdk.event.BaseEvent;

public class ServiceMessageEvent extends BaseEvent {

    private EventType event;

    public ServiceMessageEvent(String msg) {
        super(msg);
    }

    /**
     * The obj argument is accepted but never stored, so this form gives the same result as the
     * two-argument one.
     */
    public ServiceMessageEvent(EventType event, String msg, Object obj) {
        super(msg);
        this.event = event;
    }

    public ServiceMessageEvent(EventType event, String msg) {
        super(msg);
        this.event = event;
    }



    public EventType getEvent() {
        return event;
    }

    public enum EventType {


        INVESTIGATE_SUCCES,
        INVESTIGATE_FAILED,

    }
}
