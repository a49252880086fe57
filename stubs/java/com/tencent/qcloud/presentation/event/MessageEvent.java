// Stand-in for the Tencent IM demo module (com.tencent.qcloud): the IM message feed; no messages arrive in the stand-in.
package com.tencent.qcloud.presentation.event;

public class MessageEvent {

    private static final MessageEvent INSTANCE = new MessageEvent();

    public static MessageEvent getInstance() {
        return INSTANCE;
    }

    public void clear() {
    }
}
