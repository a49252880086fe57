package com.ralrelix.garrevio.util;

public class Utility {
    /** A mainland China mobile number: 11 digits starting with 13 to 19. */
    public static boolean isChinaPhoneLegal(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
