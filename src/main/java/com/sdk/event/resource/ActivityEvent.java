/*
 * Event for activity fetches: an EventType, the message, a page number written to the inherited
 * page field, and either an Activity or a MyActivity, chosen by the bean's runtime type.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.Activity;
import com.sdk.bean.resource.MyActivity;
import com.sdk.event.BaseEvent;

public class ActivityEvent extends BaseEvent {
    private Activity activity;
    private MyActivity myActivity;
    private EventType event;

    public ActivityEvent(String msg) {
        super(msg);
    }

    /**
     * Both msg and page are set on inherited fields. A bean of neither type, including null,
     * leaves both payload getters returning null.
     */
    public ActivityEvent(EventType event, Object bean, String msg, int page) {
        super(msg);
        this.event = event;
        this.msg = msg;
        this.page = page;
        if (bean instanceof Activity) {
            this.activity = (Activity) bean;
        } else if (bean instanceof MyActivity) {
            this.myActivity = (MyActivity) bean;
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public MyActivity getMyActivity() {
        return myActivity;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
        FETCH_MYACTIVITY_SUCCESS,
        FETCH_MYACTIVITY_FAILED;

    }
}
