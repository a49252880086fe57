/*
 * Carries an event type string fixed at construction and an integer tag that stays zero until set.
 */
package com.garrevio.app.util;

public class ResourceTagSwitchEvent {

    private int tag;
    private String eventType;

    public ResourceTagSwitchEvent(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
