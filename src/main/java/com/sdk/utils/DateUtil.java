package com.sdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date text and month bounds in the device's time zone.
 */
public class DateUtil {

    public enum DatePattern {
        ONLY_DAY("yyyy-MM-dd"),
        ONLY_MINUTE("yyyy-MM-dd HH:mm");

        private final String pattern;

        DatePattern(String pattern) {
            this.pattern = pattern;
        }
    }

    public static String dateToString(Long millis, DatePattern p) {
        return dateToString(new Date(millis), p);
    }

    public static String dateToString(Date d, DatePattern p) {
        return new SimpleDateFormat(p.pattern).format(d);
    }

    public static String getNowDate(DatePattern p) {
        return dateToString(new Date(), p);
    }

    /**
     * Parses s with the pattern; text after the pattern is ignored. Null when s does not parse.
     */
    public static Date stringToDate(String s, DatePattern p) {
        try {
            return new SimpleDateFormat(p.pattern).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * First instant of the month offset months from the current one.
     */
    public static long getFirstDate(int offset) {
        return getFirstDate(new Date(), offset);
    }

    /**
     * Last instant of the month offset months from the current one.
     */
    public static long getLastDate(int offset) {
        return getFirstDate(offset + 1) - 1;
    }

    /**
     * First instant of the month offset months from the month of d.
     */
    public static long getFirstDate(Date d, int offset) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.MONTH, offset);
        return c.getTimeInMillis();
    }
}
