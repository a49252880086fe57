package com.sdk.exception;

/**
 * A failed request: its url, the HTTP status (or 500/501 for network and request errors) and the
 * message shown to the user.
 */
public class ResponseError extends Exception {
    private String url;
    private int code;

    public ResponseError(String url, int code, String message) {
        super(message);
        this.url = url;
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public int getCode() {
        return code;
    }
}
