/*
 * Event for an auth-detail query result: an EventType outcome plus an AuthDetail payload, which is
 * filled only when the supplied bean is one.
 */
package com.sdk.event.license;

import com.sdk.bean.user.AuthDetail;
import com.sdk.event.BaseEvent;

public class AuthDetailEvent extends BaseEvent {
    private AuthDetail detail;
    private EventType event;

    public AuthDetailEvent(String msg) {
        super(msg);
    }

    /**
     * A null bean or a bean of another type leaves detail null, so failure events can pass
     * anything here.
     */
    public AuthDetailEvent(EventType event, String msg, Object bean) {
        super(msg);
        this.event = event;
        if (bean != null && bean instanceof AuthDetail) {
            this.detail = (AuthDetail) bean;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public AuthDetail getDetail() {
        return detail;
    }

    public enum EventType {
        QUERY_DETAIL_SUCCES,
        QUERY_DETAIL_FAILED
    }

}
