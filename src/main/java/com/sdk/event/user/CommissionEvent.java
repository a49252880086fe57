/*
 * Carries the outcome of a commission request, tagged with an EventType. Each tagged constructor
 * sorts its untyped payload by runtime type into either the Commission or the CommissionDetail
 * field. The getters then expose whichever one was set, and the other stays null.
 */
package com.sdk.event.user;

import com.sdk.bean.user.Commission;
import com.sdk.bean.user.CommissionDetail;
import com.sdk.event.BaseEvent;

public class CommissionEvent extends BaseEvent {

    private EventType event;
    private Commission commission;
    private CommissionDetail commissionDetail;

    public CommissionEvent(String msg) {
        super(msg);
    }

    /**
     * Commission is tested first. A payload of neither type, or null, leaves both payload getters
     * returning null.
     */
    public CommissionEvent(EventType event, String msg, Object obj) {
        super(msg);
        this.event = event;
        if (obj instanceof Commission) {
            commission = (Commission) obj;
        } else if (obj instanceof CommissionDetail) {
            commissionDetail = (CommissionDetail) obj;
        }
    }

    /**
     * Sorts the payload the same way as the three-argument form, and also stores index in the
     * inherited page field.
     */
    public CommissionEvent(EventType event, String msg, Object obj, int index) {
        super(msg);
        this.event = event;
        this.page = index;
        if (obj instanceof Commission) {
            commission = (Commission) obj;
        } else if (obj instanceof CommissionDetail) {
            commissionDetail = (CommissionDetail) obj;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public Commission getCommission() {
        return commission;
    }

    public CommissionDetail getCommissionDetail() {
        return commissionDetail;
    }

    public enum EventType {

        GET_LIST_SUCCES,
        GET_LIST_FAILED,

        GET_LIST_MORE_SUCCES,
        GET_LIST_MORE_FAILED,

        GET_DETAIL_SUCCES,
        GET_DETAIL_FAILED

    }
}
