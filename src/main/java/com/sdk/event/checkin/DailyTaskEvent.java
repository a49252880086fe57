/*
 * Event for daily-task requests that carries either a DailyTask or, for paged integral lists, an
 * IntegralList plus a page number.
 */
package com.sdk.event.checkin;

import com.sdk.bean.checkin.DailyTask;
import com.sdk.bean.checkin.IntegralList;
import com.sdk.event.BaseEvent;

public class DailyTaskEvent extends BaseEvent {
	private EventType event;
	private DailyTask task;
	private IntegralList integralList;

	public DailyTaskEvent(String msg) {
		super(msg);
	}
	
	public DailyTaskEvent(EventType event, String msg, Object result) {
		super(msg);
		this.event = event;
		// Only a DailyTask is kept here; an IntegralList passed to this constructor is dropped, so
		// list results need the four-argument constructor.
		if (result != null && result instanceof DailyTask) {
			this.task = (DailyTask) result;
		} 
	}
	public DailyTaskEvent(EventType event, String msg, Object result, int page) {
		super(msg);
		this.event = event;
		// page is the field inherited from BaseEvent; the three-argument constructor never sets
		// it.
		this.page = page;
		if (result != null && result instanceof IntegralList) {
			this.integralList = (IntegralList) result;
		} 
	}

	public EventType getEvent() {
		return event;
	}

	public DailyTask getTask() {
		return task;
	}

	public IntegralList getIntegralList() {
		return integralList;
	}

	public static enum EventType{
		GET_DATA_SUCCES,GET_DATA_FAILED,GET_INTEGRAL_LIST_SUCCES,GET_INTEGRAL_LIST_FAILED;
	}
}
