/*
 * Event carrying a condition fetch result: a success or failure EventType, the message, and the
 * Condition payload stored as given, which may be null.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.Condition;
import com.sdk.event.BaseEvent;

public class ConditionEvent extends BaseEvent {
    private Condition condition;
    private EventType event;

    public ConditionEvent(String msg) {
        super(msg);
    }
    public ConditionEvent(EventType event, Condition condition, String msg) {
        super(msg);
        this.event = event;
        this.condition = condition;
    }

    public Condition getCondition() {
        return condition;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED;

    }
}
