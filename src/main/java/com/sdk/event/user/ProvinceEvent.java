/*
 * Tags a province info or update outcome with an EventType and keeps a list of Province objects as
 * the payload.
 */
package com.sdk.event.user;

import com.sdk.bean.user.Province;
import com.sdk.event.BaseEvent;
import com.sdk.utils.CollectionUtil;

import java.util.List;

public class ProvinceEvent extends BaseEvent {

    private EventType event;
    private List<Province> province;

    public ProvinceEvent(String msg) {
        super(msg);
    }

    /**
     * Only the first element's type is checked before the whole list is cast to List<Province>. A
     * list that CollectionUtil.isEmpty reports as empty, or one whose first element is not a
     * Province, leaves getProvince returning null.
     */
    public ProvinceEvent(EventType event, String msg, List<?> obj) {
        super(msg);
        this.event = event;
        if (!CollectionUtil.isEmpty(obj)) {
            if (obj.get(0) instanceof Province) {
                province = (List<Province>) obj;
            }
        }
    }

    public EventType getEvent() {
        return event;
    }

    public List<Province> getProvince() {
        return province;
    }

    public enum EventType {

        GET_INFO_SUCCES,
        GET_INFO_FAILED,

        UPDATE_PROVINCE_SUCCES,
        UPDATE_PROVINCE_FAILED

    }
}
