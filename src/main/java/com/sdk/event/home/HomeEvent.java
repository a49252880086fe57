/*
 * Carries the result of a home-screen fetch as an EventType tag, the message and at most one
 * payload. The payload constructor sorts an untyped bean into one of four fields by its runtime
 * type. A receiver checks getEvent() and reads only the getter that matches that outcome; the
 * other getters return null.
 */
package com.sdk.event.home;

import com.sdk.bean.home.AD;
import com.sdk.bean.home.Home;
import com.sdk.bean.home.HomeContent;
import com.sdk.bean.home.HomeInfo;
import com.sdk.event.BaseEvent;

import java.util.List;

public class HomeEvent extends BaseEvent {
    private List<AD> ad;
    private Home home;
    private HomeContent mHomeContent;
    private HomeInfo mHomeInfo;
    private EventType event;


    public HomeEvent(String msg) {
        super(msg);
    }

    /**
     * The checks run in the order Home, List, HomeContent, HomeInfo. A null bean or any other type
     * leaves every payload null, and any List, whatever its elements, is stored in ad.
     */
    public HomeEvent(EventType event, Object bean, String msg) {
        super(msg);
        this.event = event;
        this.msg = msg;
        if (bean instanceof Home) {
            this.home = (Home) bean;
        } else if (bean instanceof List) {
            this.ad = (List<AD>) bean;
        } else if (bean instanceof HomeContent) {
            mHomeContent = (HomeContent) bean;
        } else if (bean instanceof HomeInfo) {
            mHomeInfo = (HomeInfo) bean;
        }

    }

    public HomeEvent(EventType event, String msg) {
        super(msg);
        this.event = event;
        this.msg = msg;
    }

    public EventType getEvent() {
        return event;
    }

    public Home getHome() {
        return home;
    }

    public HomeContent getHomeContent() {
        return mHomeContent;
    }

    public HomeInfo getHomeInfo() {
        return mHomeInfo;
    }


    public List<AD> getAd() {
        return ad;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
        FETCH_AD_SUCCESS,
        FETCH_AD_FAILED,
        FETCH_CPM_SUCCESS,
        FETCH_CPM_FAILED,
        FETCH_CONTENT1_SUCCESS,
        FETCH_CONTENT1_FAILED,
        FETCH_CONTENT2_SUCCESS,
        FETCH_CONTENT2_FAILED,
        FETCH_INFO_SUCCESS,
        FETCH_INFO_FAILED;
    }
}
