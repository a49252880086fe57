/*
 * Event for a paged notice fetch: an EventType, the message passed to the base event, a Notice
 * payload kept as given, and the page stored in the inherited page field.
 */
package com.sdk.event.system;

import com.sdk.bean.Notice;
import com.sdk.event.BaseEvent;

public class NoticeEvent extends BaseEvent {
    private Notice notice;
    private EventType event;

    public NoticeEvent(String msg) {
        super(msg);
    }

    public NoticeEvent(EventType event, String msg, Notice bean, Integer page) {
        super(msg);
        this.event = event;
        this.notice = bean;
        this.page = page;
    }

    public Notice getNotice() {
        return notice;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED;
    }
}
