/*
 * Tags a user-info fetch outcome with an EventType. It stores the typed UserInfo payload as given,
 * null included, with no runtime type check.
 */
package com.sdk.event.user;

import com.sdk.bean.user.UserInfo;
import com.sdk.event.BaseEvent;

public class UserInfoEvent extends BaseEvent{

    private EventType mEvent;
    private UserInfo mUserInfo;

    public UserInfoEvent(EventType event ,String msg ,UserInfo userInfo) {
        super(msg);
        this.mEvent = event;
        this.mUserInfo =userInfo;
    }

    public EventType getEvent() {
        return mEvent;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public enum EventType {
        GET_INFO_SUCCESS,
        GET_INFO_FAILED,
    }
}
