/*
 * Event carrying a fetched page as a jsoup Document along with a success or failure EventType; the
 * document is stored as passed, with no null check.
 */
package com.sdk.event.resource;

import com.sdk.event.BaseEvent;

import org.jsoup.nodes.Document;

public class HtmlEvent extends BaseEvent {
    private Document document;
    private EventType event;

    public HtmlEvent(String msg) {
        super(msg);
    }
    public HtmlEvent(EventType event, Document document, String msg) {
        super(msg);
        this.event = event;
        this.document = document;
    }

    public Document getDocument() {
        return document;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED;

    }
}
