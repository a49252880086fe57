/*
 * Event for fetching one customer's details, holding an EventType result and the Customer payload,
 * with no page number.
 */
package com.sdk.event.customer;

import com.sdk.bean.customer.Customer;
import com.sdk.event.BaseEvent;

public class CustomerInfoEvent extends BaseEvent {
	private EventType event;
	private Customer customer;

	/**
	 * The message-only form leaves event and customer null, so both getters can return null.
	 */
	public CustomerInfoEvent(String msg) {
		super(msg);
	}

	public CustomerInfoEvent(EventType event, String msg, Customer customer) {
		super(msg);
		this.event = event;
		this.customer = customer;
	}

	public EventType getEvent() {
		return event;
	}

	public Customer getCustomer() {
		return customer;
	}

	public static enum EventType {
		FETCH_LIST_SUCCESS, FETCH_LIST_FAILED;
	}
}
