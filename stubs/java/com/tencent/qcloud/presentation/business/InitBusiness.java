// Stand-in for the Tencent IM demo module (com.tencent.qcloud): starts the IM stand-in; there is no IM engine to set up.
package com.tencent.qcloud.presentation.business;

import android.content.Context;

public class InitBusiness {

    public static void start(Context context, int logLevel) {
    }
}
