package com.garrevio.app.util;

import android.text.TextUtils;

public class InfoDesensitization {

    /** Masks the middle four digits of an 11-digit mobile number: 138****5678. */
    public static String phoneNumDes(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
