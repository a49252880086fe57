/*
 * An event giving the outcome of a file upload: its type, the message to show and the Attachment
 * it concerns. All three are set once in the constructor and only read afterward.
 */
package com.sdk.event.system;

import com.sdk.bean.Attachment;
import com.sdk.event.BaseEvent;

/**
 * Result of FileManager.uploadFile: on UPLOAD_COMPETED the attachment's fileUrl is the remote URL.
 */
public class UploadFileEvent extends BaseEvent {
    private EventType event;
    private Attachment attachment;

    public UploadFileEvent(EventType event, String msg, Attachment attachment) {
        super(msg);
        this.event = event;
        this.attachment = attachment;
    }

    public EventType getEvent() {
        return event;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public enum EventType {
        UPLOAD_COMPETED,
        UPLOAD_FAILED
    }
}
