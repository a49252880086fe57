/*
 * Event for license-flow steps, tagged by EventType, carrying either a Province list or an integer
 * step. The static type of the third argument picks the constructor: a List goes to the list
 * overload and anything else to the Object one.
 */
package com.sdk.event.license;

import com.sdk.bean.user.Province;
import com.sdk.event.BaseEvent;
import com.sdk.utils.CollectionUtil;

import java.util.List;

public class LicenseEvent extends BaseEvent {
    private List<Province> province;
    private int step;
    private EventType event;

    public LicenseEvent(String msg) {
        super(msg);
    }

    public LicenseEvent(EventType event, String msg, List<?> data) {
        super(msg);
        this.event = event;
        // Only the first element is inspected: a non-empty list that starts with a Province is
        // kept, otherwise province stays null.
        if (!CollectionUtil.isEmpty(data) && data.get(0) instanceof Province) {
            this.province = (List<Province>) data;
        }
    }

    public LicenseEvent(EventType event, String msg, Object data) {
        super(msg);
        this.event = event;
        // A boxed Integer is unboxed into step. Any other value leaves step at its default of 0,
        // so getStep() returns 0 when no step was given.
        if (data instanceof Integer) {
            this.step = (int) (data);
        }
    }

    public EventType getEvent() {
        return event;
    }

    public List<Province> getProvince() {
        return province;
    }

    public int getStep() {
        return step;
    }

    public enum EventType {
        INDEX_SUCCES,
        INDEX_NEXT,
        INDEX_FAILED,
        UPDATE_DETAIL_SUCCES,
        UPDATE_DETAIL_FAILED,
        UPDATE_UPLOAD_SUCCES,
        UPDATE_UPLOAD_FAILED,
        SIGN_SUCCES,
        SIGN_FAILED,
        QUERY_STEP_SUCCES,
        QUERY_STEP_FAILED,
        CONFIRM_SUCCES,
        CONFIRM_FAILED
    }
}
