package com.sdk.type;

/**
 * The "type" extra of a push message, telling the screen it opens.
 */
public enum PushType {
    WEB(1),
    IM(2),
    NOTICE(3),
    INVITE(4),
    WALLET(5),
    CUSTOMER(6);

    private final int value;

    PushType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
