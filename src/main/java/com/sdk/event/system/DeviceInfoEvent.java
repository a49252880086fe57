/*
 * An event reporting whether the device information upload succeeded or failed, together with the
 * message to show.
 */
package com.sdk.event.system;

import com.sdk.event.BaseEvent;

public class DeviceInfoEvent extends BaseEvent {
    private EventType event;

    public DeviceInfoEvent(EventType event, String msg) {
        super(msg);
        this.event = event;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        UPLOAD_DEVICEINFO_SUCCESS,
        UPLOAD_DEVICEINFO_FAILED
    }
}
