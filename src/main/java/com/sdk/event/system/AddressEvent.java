/*
 * Event for an address lookup, holding an EventType and a list of Address.
 */
package com.sdk.event.system;

import com.sdk.bean.Address;
import com.sdk.event.BaseEvent;
import com.sdk.utils.CollectionUtil;

import java.util.List;

public class AddressEvent extends BaseEvent {
    private List<Address> addresses;
    private EventType event;

    public AddressEvent(String msg) {
        super(msg);
    }

    public AddressEvent(EventType event, String msg, List<?> data) {
        super(msg);
        this.event = event;
        // Only the first element's type is checked: a non-empty list that starts with an Address
        // is kept, while an empty list or any other list leaves addresses null.
        if (!CollectionUtil.isEmpty(data) && data.get(0) instanceof Address) {
            this.addresses = (List<Address>) data;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public enum EventType {
        GET_DATA_SUCCES,
        GET_DATA_FAILED
    }
}
