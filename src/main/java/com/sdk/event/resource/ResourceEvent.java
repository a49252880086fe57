/*
 * Event for paged resource fetches: an EventType outcome, a Resource payload, the page written to
 * the inherited page field, and an Integer type passed through for the receiver, all stored as
 * given.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.Resource;
import com.sdk.event.BaseEvent;

public class ResourceEvent extends BaseEvent {
    private EventType event;
    private Resource resource;
    private Integer type;

    public ResourceEvent(String msg) {
        super(msg);
    }

    public ResourceEvent(EventType event, Resource resource, String msg, Integer page, Integer type) {
        super(msg);
        this.event = event;
        this.msg = msg;
        this.resource = resource;
        this.page = page;
        this.type = type;
    }

    public Resource getResource() {
        return resource;
    }

    public EventType getEvent() {
        return event;
    }

    public Integer getType() {
        return type;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED;
    }
}
