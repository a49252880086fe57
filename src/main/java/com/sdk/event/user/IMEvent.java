/*
 * Carries instant-messaging results tagged with an EventType. Each constructor accepts a different
 * payload type: a String user signature, a Customer detail with an identify string, or a
 * MyCustomer with a page index. A payload of any other type is dropped, and the matching getter
 * returns null.
 */
package com.sdk.event.user;

import com.sdk.bean.customer.Customer;
import com.sdk.bean.customer.MyCustomer;
import com.sdk.event.BaseEvent;

public class IMEvent extends BaseEvent {

    private EventType event;
    private String userSign;
    private MyCustomer customer;
    private String identify;
    private Customer customerDetail;

    /**
     * Only a String payload is kept, as the user signature. Customer or MyCustomer payloads are
     * ignored by this form.
     */
    public IMEvent(EventType event, String msg, Object obj) {
        super(msg);
        this.event = event;
        if (obj instanceof String) {
            userSign = (String) obj;
        }
    }

    /**
     * The identify value is stored whatever the payload's type.
     */
    public IMEvent(EventType event, String msg, Object obj, String identify) {
        super(msg);
        this.event = event;
        this.identify = identify;
        if (obj instanceof Customer) {
            customerDetail = (Customer) obj;
        }
    }

    /**
     * Stores index in the inherited page field before checking whether the payload is a
     * MyCustomer.
     */
    public IMEvent(EventType event, String msg, Object obj, int index) {
        super(msg);
        this.event = event;
        this.page = index;
        if (obj instanceof MyCustomer) {
            customer = (MyCustomer) obj;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public String getUserSign() {
        return userSign;
    }

    public MyCustomer getCustomer() {
        return customer;
    }

    public Customer getCustomerDetail() {
        return customerDetail;
    }

    public String getIdentify() {
        return identify;
    }

    public enum EventType {
        GETUSERSIG_SUCCESS,
        GETUSERSIG_FAILED,

        FETCH_USER_SUCCESS,
        FETCH_USER_FAILED,

        FETCH_CUSTOMER_SUCCESS,
        FETCH_CUSTOMER_FAILED
    }
}
