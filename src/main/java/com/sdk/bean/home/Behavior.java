package com.sdk.bean.home;

/**
 * How often customers did one kind of action (type is a behaviour code).
 */
public class Behavior {
    private long type;
    private long cnt;

    public long getType() {
        return type;
    }

    public long getCnt() {
        return cnt;
    }
}
