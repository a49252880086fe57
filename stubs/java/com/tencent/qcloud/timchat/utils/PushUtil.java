// Stand-in for the Tencent IM demo module (com.tencent.qcloud): IM message notifications; none come in the stand-in.
package com.tencent.qcloud.timchat.utils;

public class PushUtil {

    private static final PushUtil INSTANCE = new PushUtil();

    public static PushUtil getInstance() {
        return INSTANCE;
    }
}
