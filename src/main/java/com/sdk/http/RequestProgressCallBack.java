package com.sdk.http;

import java.io.File;
import java.io.IOException;

/**
 * Download callback: progress as (total, current) bytes, then the saved file.
 */
public interface RequestProgressCallBack extends RequestCallback {
    void onResponse(File file) throws IOException;

    void onProgress(long total, long current);
}
