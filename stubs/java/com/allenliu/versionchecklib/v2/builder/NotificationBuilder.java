// Stand-in for versionchecklib (com.allenliu): the look of a download notification.
package com.allenliu.versionchecklib.v2.builder;

public class NotificationBuilder {

    private boolean ringtone;
    private String contentTitle;
    private String contentText;

    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    public NotificationBuilder setRingtone(boolean ringtone) {
        this.ringtone = ringtone;
        return this;
    }

    /**
     * The icon is dropped here, unlike versionchecklib, which keeps it for the download
     * notification.
     */
    public NotificationBuilder setIcon(int icon) {
        return this;
    }

    /**
     * The ticker text is dropped here, unlike versionchecklib, which keeps it.
     */
    public NotificationBuilder setTicker(String ticker) {
        return this;
    }

    public NotificationBuilder setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    public NotificationBuilder setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public boolean isRingtone() {
        return ringtone;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentText() {
        return contentText;
    }
}
