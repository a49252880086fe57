/*
 * Tags a plan list outcome with an EventType and keeps the payload only when it is a Plan. Other
 * payloads leave getPlan returning null.
 */
package com.sdk.event.user;

import com.sdk.bean.user.Plan;
import com.sdk.event.BaseEvent;

public class PlanEvent extends BaseEvent {

    private EventType event;
    private Plan plan;

    public PlanEvent(EventType event, String msg, Object obj) {
        super(msg);
        this.event = event;
        if (obj instanceof Plan) {
            plan = (Plan) obj;
        }

        this.msg = msg;

    }

    /**
     * Behaves like the three-argument form and also records index in the inherited page field
     * after msg is assigned.
     */
    public PlanEvent(EventType event, String msg, Object obj, int index) {
        super(msg);
        this.event = event;
        if (obj instanceof Plan) {
            plan = (Plan) obj;
        }

        this.msg = msg;
        this.page = index;

    }

    public EventType getEvent() {
        return event;
    }

    public Plan getPlan() {
        return plan;
    }


    public enum EventType {

        GET_LIST_SUCCESS,
        GET_LIST_FAILED,

    }
}
