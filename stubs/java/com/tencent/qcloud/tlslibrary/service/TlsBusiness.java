// Stand-in for the Tencent IM demo module (com.tencent.qcloud): sets up and clears the TLS sign-in of the IM stand-in.
package com.tencent.qcloud.tlslibrary.service;

import android.content.Context;

public class TlsBusiness {

    public static void init(Context context) {
    }

    public static void logout(String identifier) {
        TLSService.getInstance().forget(identifier);
    }
}
