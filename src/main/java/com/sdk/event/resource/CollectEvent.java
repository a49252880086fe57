/*
 * Event for favourites actions: fetching the list, querying, adding and cancelling. The
 * five-argument constructor serves paged list fetches and also stores a page and a type. The
 * three-argument one serves the remaining actions, keeping either a Collect or a Boolean flag.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.Collect;
import com.sdk.event.BaseEvent;

public class CollectEvent extends BaseEvent {
    private EventType event;
    private Collect bean;
    private Integer type;
    private Boolean isCollect;

    public CollectEvent(String msg) {
        super(msg);
    }

    public CollectEvent(EventType event, Collect bean, String msg, Integer type, Integer page) {
        super(msg);
        this.event = event;
        this.msg = msg;
        this.bean = bean;
        this.type = type;
        this.page = page;
    }

    /**
     * A Boolean bean fills isCollect. A null bean or one of another type leaves both bean and
     * isCollect null, and type stays null on this path.
     */
    public CollectEvent(EventType event, Object bean, String msg) {
        super(msg);
        this.event = event;
        this.msg = msg;
        if (bean instanceof Collect) {
            this.bean = (Collect) bean;
        } else if (bean instanceof Boolean) {
            this.isCollect = (Boolean) bean;
        }
    }

    public Collect getBean() {
        return bean;
    }

    public EventType getEvent() {
        return event;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Returns the boxed flag, which is null unless the three-argument constructor received a
     * Boolean.
     */
    public Boolean getCollect() {
        return isCollect;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
        COLLECT_QUERY_SUCCESS,
        COLLECT_QUERY_FAILED,
        COLLECT_ADD_SUCCESS,
        COLLECT_ADD_FAILED,
        COLLECT_CANCEL_SUCCESS,
        COLLECT_CANCEL_FAILED
    }
}
