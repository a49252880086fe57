/*
 * Event for product fetches in two shapes: a paged Product result, or a boolean isShowFee flag
 * with no product. The constructor is picked by the second argument's type.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.Product;
import com.sdk.event.BaseEvent;

public class ProductEvent extends BaseEvent {
    private EventType event;
    private Product product;
    private boolean isShowFee;

    public ProductEvent(String msg) {
        super(msg);
    }

    public ProductEvent(EventType event, Product product, String msg, Integer page) {
        super(msg);
        this.event = event;
        this.msg = msg;
        this.product = product;
        this.page = page;
    }

    /**
     * This path leaves product null and never assigns page. The other constructors leave isShowFee
     * at false.
     */
    public ProductEvent(EventType event, boolean isShowFee, String msg) {
        super(msg);
        this.event = event;
        this.isShowFee = isShowFee;
        this.msg = msg;
    }

    public EventType getEvent() {
        return event;
    }

    public boolean isShowFee() {
        return isShowFee;
    }

    public Product getProduct() {
        return product;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
        SHOW_FEE,
        FETCH_PRODUCT_TYPE_SUCCESS,
        FETCH_PRODUCT_TYPE_FAILED;
    }

}
