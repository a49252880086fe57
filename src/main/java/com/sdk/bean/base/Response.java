package com.sdk.bean.base;

/**
 * The gateway's envelope {success, code, error, data}; data is read from the raw body by each
 * caller.
 */
public class Response {
    private boolean success;
    private int code;
    private String error;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError() {
        return error;
    }
}
