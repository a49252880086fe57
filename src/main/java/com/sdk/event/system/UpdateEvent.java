/*
 * Event for an update-info check, carrying a success or failure EventType and the UpdateInfo as
 * passed. It has only this one constructor, so no message-only form exists.
 */
package com.sdk.event.system;

import com.sdk.bean.UpdateInfo;
import com.sdk.event.BaseEvent;

public class UpdateEvent extends BaseEvent {
    private EventType event;
    private UpdateInfo updateInfo;
    public UpdateEvent(EventType event, String msg, UpdateInfo bean) {
        super(msg);
        this.event = event;
        this.msg = msg;
        this.updateInfo = bean;
    }

    public EventType getEvent() {
        return event;
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public enum EventType {
        GET_UPDATE_INFO_SUCCESS,
        GET_UPDATE_INFO_FAILED;

    }



}
