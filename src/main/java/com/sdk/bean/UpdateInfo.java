package com.sdk.bean;

/**
 * The newest client version; an empty downloadUrl means no update.
 */
public class UpdateInfo {
    private String downloadUrl;
    private String newVersion;
    private String newVersionDesc;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getNewVersionDesc() {
        return newVersionDesc;
    }
}
