/*
 * Check-in event: an EventType tag plus either a CheckinIndex or an Integer payload.
 */
package com.sdk.event.checkin;

import com.sdk.bean.checkin.CheckinIndex;
import com.sdk.event.BaseEvent;

public class CheckinEvent extends BaseEvent {
	private EventType event;
	private CheckinIndex index;
	private Integer result;

	public CheckinEvent(String msg) {
		super(msg);
	}
	
	public CheckinEvent(EventType event, String msg, Object result) {
		super(msg);
		this.event = event;
		// The payload is sorted by runtime type: a CheckinIndex fills index, an Integer fills
		// result, and null or any other type leaves both null, e.g. passing 7 gives getResult() 7
		// and getIndex() null.
		if (result != null && result instanceof CheckinIndex) {
			this.index = (CheckinIndex) result;
		} else if (result != null && result instanceof Integer) {
			this.result = (Integer) result;
		}
	}

	public EventType getEvent() {
		return event;
	}

	public CheckinIndex getIndex() {
		return index;
	}
	
	public Integer getResult() {
		return result;
	}

	public static enum EventType{
		GET_INDEX_SUCCES,GET_INDEX_FAILED,CHECKIN_SUCCES,CHECKIN_FAILED,CHECKIN_GET7_SUCCES,CHECKIN_GET7_FAILED,CHECKIN_GET30_SUCCES,CHECKIN_GET30_FAILED;
	}
}
