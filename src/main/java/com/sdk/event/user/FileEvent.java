package com.sdk.event.user;

import com.sdk.event.BaseEvent;

public class FileEvent extends BaseEvent {

    private EventType event;
    private String avatarUrl;

    public FileEvent(String msg) {
        super(msg);
    }

    /**
     * Only a String payload is kept, as the avatar URL. Any other object, or null, leaves
     * getAvatarUrl returning null.
     */
    public FileEvent(EventType event, String msg, Object obj) {
        super(msg);
        this.event = event;
        if (obj instanceof String) {
            avatarUrl = (String) obj;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public enum EventType {

        UPLOAD_AVATAR_SUCCES,
        UPLOAD_AVATAR_FAILED,

        DOWNLAOD_FILE_SUCCES,
        DOWNLAOD_FILE_PROGRESS,
        DOWNLAOD_FILE_FAILED

    }
}
