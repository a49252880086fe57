package com.sdk.utils;

/**
 * String helpers that never throw on null or out-of-range input.
 */
public class StringUtil {
    /**
     * Like String.substring, with the bounds clamped into the string; null gives "".
     */
    public static String substring(String s, int start, int end) {
        if (s == null) {
            return "";
        }
        start = Math.max(0, start);
        end = Math.min(s.length(), end);
        return start < end ? s.substring(start, end) : "";
    }
}
