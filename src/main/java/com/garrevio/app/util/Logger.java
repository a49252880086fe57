/*
 * Each getLogger call makes a new Logger bound to one tag, and d writes a debug line under that
 * tag.
 */
package com.garrevio.app.util;

import android.util.Log;

/**
 * Debug log under a tag.
 */
public class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    public void d(String msg) {
        Log.d(tag, msg);
    }
}
