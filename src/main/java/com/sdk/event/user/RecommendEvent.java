/*
 * Tags a recommendation fetch outcome with an EventType, keeping a typed Recommend payload and a
 * page index.
 */
package com.sdk.event.user;

import com.sdk.bean.user.Recommend;
import com.sdk.event.BaseEvent;

public class RecommendEvent extends BaseEvent {

    private EventType event;
    private Recommend recommend;

    public RecommendEvent(String msg) {
        super(msg);
    }

    /**
     * The payload parameter is already typed, so no runtime check is made. pagerIndex goes into
     * the inherited page field.
     */
    public RecommendEvent(EventType event, String msg, Recommend obj ,Integer pagerIndex) {
        super(msg);
        this.event = event;
        this.recommend = obj;
        this.page = pagerIndex;
    }


    public EventType getEvent() {
        return event;
    }

    public Recommend getRecommend() {
        return recommend;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
    }
}
