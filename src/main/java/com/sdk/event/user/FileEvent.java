package com.sdk.event.user;

import com.sdk.event.BaseEvent;

import java.io.File;

public class FileEvent extends BaseEvent {

    private EventType event;
    private String avatarUrl;
    private File file;

    public FileEvent(String msg) {
        super(msg);
    }

    /**
     * A String payload is kept as the avatar URL and a File as the downloaded file. Any other
     * object, or null, leaves both getters returning null.
     */
    public FileEvent(EventType event, String msg, Object obj) {
        super(msg);
        this.event = event;
        if (obj instanceof String) {
            avatarUrl = (String) obj;
        } else if (obj instanceof File) {
            file = (File) obj;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public File getFile() {
        return file;
    }

    public enum EventType {

        UPLOAD_AVATAR_SUCCES,
        UPLOAD_AVATAR_FAILED,

        DOWNLAOD_FILE_SUCCES,
        DOWNLAOD_FILE_PROGRESS,
        DOWNLAOD_FILE_FAILED

    }
}
