/*
 * Event for customer-list operations; EventType pairs each action (fetch, update, label update,
 * invite, product forwarding, resource forwarding) with a success value and a failure value.
 */
package com.sdk.event.customer;

import com.sdk.bean.customer.CustomerList;
import com.sdk.event.BaseEvent;

public class CustomerEvent extends BaseEvent {
	private EventType event;
	private CustomerList customerList;

	public CustomerEvent(String msg) {
		super(msg);
	}

	public CustomerEvent(EventType event, String msg, CustomerList customerList, Integer page) {
		super(msg);
		this.event = event;
		this.customerList = customerList;
		this.page = page;
	}
	/**
	 * Unlike the four-argument form, this leaves the inherited page field at its default.
	 */
	public CustomerEvent(EventType event, String msg, CustomerList customerList) {
		super(msg);
		this.event = event;
		this.customerList = customerList;
	}

	public EventType getEvent() {
		return event;
	}

	public CustomerList getCustomerList() {
		return customerList;
	}

	public static enum EventType {
		FETCH_LIST_SUCCESS, FETCH_LIST_FAILED, 
		UPDATE_CUSTOMER_SUCCESS,UPDATE_CUSTOMER_FAILED,
		UPDATE_CUSTOMER_LABEL_SUCCESS,UPDATE_CUSTOMER_LABEL_FAILED, 
		INVITE_GO_SUCCESS,INVITE_GO_FAILED,
		PRODUCT_FORWARD_SUCCESS,PRODUCT_FORWARD_FAILED,
		RESOURCE_FORWARD_SUCCESS,RESOURCE_FORWARD_FAILED;
	}
}
