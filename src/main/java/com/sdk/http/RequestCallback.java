package com.sdk.http;

import java.io.IOException;

/**
 * Result of one HTTP request: the body on success, a ResponseError (or other Throwable) on failure.
 */
public interface RequestCallback {
    void onResponse(String response) throws IOException;

    void onFailure(Throwable e);
}
