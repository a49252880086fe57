/*
 * Event for a paged customer-dynamic fetch: the EventType marks success or failure, and the
 * CustomerDynamic payload and page are stored as passed.
 */
package com.sdk.event.customer;

import com.sdk.bean.customer.CustomerDynamic;
import com.sdk.event.BaseEvent;

public class CustomerDynamicEvent extends BaseEvent {
	private EventType event;
	private CustomerDynamic customer;

	public CustomerDynamicEvent(String msg) {
		super(msg);
	}

	public CustomerDynamicEvent(EventType event, String msg, CustomerDynamic customer, Integer page) {
		super(msg);
		this.event = event;
		this.customer = customer;
		// This stores into the page field inherited from BaseEvent.
		this.page = page;
	}

	public EventType getEvent() {
		return event;
	}

	public CustomerDynamic getCustomer() {
		return customer;
	}

	public static enum EventType {
		FETCH_LIST_SUCCESS, FETCH_LIST_FAILED;
	}
}
