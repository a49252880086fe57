/*
 * An event carrying the current badge counts keyed by name, together with its type and message;
 * the fields are set once in the constructor.
 */
package com.sdk.event.system;

import com.sdk.event.BaseEvent;

import java.util.Map;

/**
 * Badge counts changed; carries CounterManager's live map (name to count).
 */
public class CounterEvent extends BaseEvent {
    private EventType event;
    private Map<String, Integer> counters;

    public CounterEvent(EventType event, String msg, Map<String, Integer> counters) {
        super(msg);
        this.event = event;
        // Stores the given map itself, so later changes to that map show through getCounters.
        this.counters = counters;
    }

    public EventType getEvent() {
        return event;
    }

    /**
     * Looking up an absent name returns null, so unbox with care.
     */
    public Map<String, Integer> getCounters() {
        return counters;
    }

    public enum EventType {
        COUNTER_CHANGE
    }
}
