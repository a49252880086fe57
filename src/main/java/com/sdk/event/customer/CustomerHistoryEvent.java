/*
 * Event for a paged customer-history fetch, holding the EventType result, the CustomerHistory
 * payload and the page number.
 */
package com.sdk.event.customer;

import com.sdk.bean.customer.CustomerHistory;
import com.sdk.event.BaseEvent;

public class CustomerHistoryEvent extends BaseEvent {
	private EventType event;
	private CustomerHistory customer;

	public CustomerHistoryEvent(String msg) {
		super(msg);
	}

	public CustomerHistoryEvent(EventType event, String msg, CustomerHistory customer, Integer page) {
		super(msg);
		this.event = event;
		this.customer = customer;
		// page goes into the field inherited from BaseEvent; the message-only constructor leaves
		// it and the other fields unset.
		this.page = page;
	}

	public EventType getEvent() {
		return event;
	}

	public CustomerHistory getCustomer() {
		return customer;
	}

	public static enum EventType {
		FETCH_LIST_SUCCESS, FETCH_LIST_FAILED;
	}
}
