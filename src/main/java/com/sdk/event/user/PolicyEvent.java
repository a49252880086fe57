/*
 * Carries policy list and policy detail outcomes tagged with an EventType. The tagged constructors
 * sort the untyped payload by runtime type into a Policy or a PolicyDetail field. At most one of
 * the two is set, and any other payload leaves both null.
 */
package com.sdk.event.user;

import com.sdk.bean.user.Policy;
import com.sdk.bean.user.PolicyDetail;
import com.sdk.event.BaseEvent;

public class PolicyEvent extends BaseEvent {

    private EventType event;
    private Policy policy;
    private PolicyDetail policyDetail;

    /**
     * Message-only form: the tag and both payload fields stay null.
     */
    public PolicyEvent(String msg) {
        super(msg);
    }

    public PolicyEvent(EventType event, String msg, Object obj) {
        super(msg);
        this.event = event;
        if (obj instanceof Policy) {
            policy = (Policy) obj;
        } else if (obj instanceof PolicyDetail) {
            policyDetail = (PolicyDetail) obj;
        }
    }

    /**
     * Same as the three-argument form, except that index is first stored in the inherited page
     * field.
     */
    public PolicyEvent(EventType event, String msg, Object obj, int index) {
        super(msg);
        this.event = event;
        this.page = index;
        if (obj instanceof Policy) {
            policy = (Policy) obj;
        } else if (obj instanceof PolicyDetail) {
            policyDetail = (PolicyDetail) obj;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public Policy getPolicy() {
        return policy;
    }


    public PolicyDetail getPolicyDetail() {
        return policyDetail;
    }

    public enum EventType {

        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
        FETCH_DETAIL_DATA_SUCCESS,
        FETCH_DETAIL_DATA_FAILED

    }
}
