package com.sdk.event;

/**
 * Base of every SDK event: the message shown to the user and, for paged lists, the page it
 * answers (boxed, so it may be null).
 */
public class BaseEvent {
    protected String msg;
    protected Integer page;

    public BaseEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getPage() {
        return page;
    }
}
