/*
 * Event for product-type fetches: an EventType outcome, the message, which is also set on the
 * inherited msg field, and a ProductType payload kept as given, which may be null.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.ProductType;
import com.sdk.event.BaseEvent;

public class ProductTypeEvent extends BaseEvent {
    private EventType mEvent;
    private ProductType mProductType;

    public ProductTypeEvent(String msg) {
        super(msg);
    }

    public ProductTypeEvent(EventType mEvent, ProductType mProductType, String msg) {
        super(msg);
        this.mEvent = mEvent;
        this.mProductType = mProductType;
        this.msg = msg;
    }

    public EventType getEvent() {
        return mEvent;
    }

    public ProductType getProductType() {
        return mProductType;
    }

    public enum EventType {
        FETCH_PRODUCT_TYPE_SUCCESS,
        FETCH_PRODUCT_TYPE_FAILED;
    }

}
