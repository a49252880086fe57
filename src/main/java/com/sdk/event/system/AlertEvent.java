package com.sdk.event.system;

import com.sdk.event.BaseEvent;

/**
 * App-wide dialogs: SHELFING asks the top activity to show the "product off the shelf" dialog,
 * ALERT_DISMISS tells screens it was closed.
 */
public class AlertEvent extends BaseEvent {
    private EventType event;

    public AlertEvent(EventType event, String msg) {
        super(msg);
        this.event = event;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        SHELFING,
        ALERT_DISMISS
    }
}
