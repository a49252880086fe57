package com.sdk.bean;

import java.io.File;

/**
 * A file to upload: the local file, its business type (1 signature image, 2 voice recording) and,
 * once uploaded, its remote URL.
 */
public class Attachment {
    private File file;
    private int bizType;
    private String fileUrl;

    public Attachment(File file, int bizType) {
        this.file = file;
        this.bizType = bizType;
    }

    public File getFile() {
        return file;
    }

    public int getBizType() {
        return bizType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
