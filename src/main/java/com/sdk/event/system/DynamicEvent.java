/*
 * Event carrying one of three payloads: a Dynamic bean, a Behavior list or a Person list, along
 * with an EventType, a page number and optional start and end date strings. The Object overload
 * handles Dynamic. The List overloads sort the list by its first element, testing Behavior before
 * Person, so at most one list field is set. An argument whose static type is List picks a List
 * overload, since that is more specific than Object.
 */
package com.sdk.event.system;

import com.sdk.bean.home.Behavior;
import com.sdk.bean.home.Dynamic;
import com.sdk.bean.home.Person;
import com.sdk.event.BaseEvent;
import com.sdk.utils.CollectionUtil;

import java.util.List;

public class DynamicEvent extends BaseEvent {
    private List<Behavior> behaviors;
    private List<Person> personList;
    private Dynamic bean;
    private EventType event;
    private String startDate;
    private String endDate;


    public DynamicEvent(String msg) {
        super(msg);
    }

    /**
     * A bean that isn't a Dynamic leaves bean null; this includes a List whose static type is
     * Object.
     */
    public DynamicEvent(EventType event, String msg, Object bean, int page) {
        super(msg);
        this.event = event;
        this.page = page;
        if (bean instanceof Dynamic) {
            this.bean = (Dynamic) bean;
        }
    }

    public DynamicEvent(EventType event, String msg, List<?> bean, int page) {
        super(msg);
        this.event = event;
        this.page = page;
        // Example: a list whose first item is a Person fails the Behavior test and is stored in
        // personList. An empty list fills neither field.
        if (!CollectionUtil.isEmpty(bean) && bean.get(0) instanceof Behavior) {
            this.behaviors = (List<Behavior>) bean;
        } else if (!CollectionUtil.isEmpty(bean) && bean.get(0) instanceof Person) {
            this.personList = (List<Person>)bean;
        }
    }



    public DynamicEvent(EventType event, String msg, List<?> bean, int page, String startDate, String endDate) {
        super(msg);
        this.event = event;
        this.page = page;
        this.startDate = startDate;
        this.endDate = endDate;
        if (!CollectionUtil.isEmpty(bean) && bean.get(0) instanceof Behavior) {
            this.behaviors = (List<Behavior>) bean;
        } else if (!CollectionUtil.isEmpty(bean) && bean.get(0) instanceof Person) {
            this.personList = (List<Person>)bean;
        }
    }

    /**
     * Sorts the list the same way as the other List overloads, but page is not assigned here.
     */
    public DynamicEvent(EventType event, String msg, List<?> bean,String startDate, String endDate) {
        super(msg);
        this.event = event;
        this.startDate = startDate;
        this.endDate = endDate;
        if (!CollectionUtil.isEmpty(bean) && bean.get(0) instanceof Behavior) {
            this.behaviors = (List<Behavior>) bean;
        } else if (!CollectionUtil.isEmpty(bean) && bean.get(0) instanceof Person) {
            this.personList = (List<Person>)bean;
        }
    }

    public Dynamic getBean() {
        return bean;
    }

    public EventType getEvent() {
        return event;
    }

    public List<Behavior> getBehaviors() {
        return behaviors;
    }

    public List<Person> getPersonList() {
        return personList;
    }


    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
        FETCH_BEHAVIOR_SUCCESS,
        FETCH_BEHAVIOR_FAILED,
        FETCH_PERSON_SUCCESS,
        FETCH_PERSON_FAILED
    }
}
