/*
 * Wraps a message with an EventType tag for an error outcome; ERROR_CODE_401 is the only tag, and
 * no payload is kept.
 */
package com.sdk.event.user;

import com.sdk.event.BaseEvent;

public class ErrorEvent extends BaseEvent {

    private EventType event;

    public ErrorEvent(EventType event, String msg) {
        super(msg);
        this.event = event;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {

        ERROR_CODE_401

    }

}
