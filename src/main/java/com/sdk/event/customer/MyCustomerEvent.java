/*
 * Event for a paged fetch of the user's own customers, with an EventType result, a MyCustomer
 * payload and an int page.
 */
package com.sdk.event.customer;

import com.sdk.bean.customer.MyCustomer;
import com.sdk.event.BaseEvent;

public class MyCustomerEvent extends BaseEvent {
	private EventType event;
	private MyCustomer customer;
	
	/**
	 * The message-only form leaves event and customer null.
	 */
	public MyCustomerEvent(String msg) {
		super(msg);
	}
	
	public MyCustomerEvent(EventType event, String msg, MyCustomer customer, int page) {
		super(msg);
		this.event = event;
		this.customer = customer;
		this.page = page;
	}
	
	public EventType getEvent() {
		return event;
	}
	
	public MyCustomer getCustomer() {
		return customer;
	}
	
	public static enum EventType{
		FETCH_LIST_SUCCESS,FETCH_LIST_FAILED;
	}
}
