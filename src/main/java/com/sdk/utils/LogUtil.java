package com.sdk.utils;

/**
 * Logging setup for the slf4j backend (slf4j-simple when it is on the class path): info and above,
 * unless a level was already given as a system property.
 */
public class LogUtil {
    public static void configure() {
        if (System.getProperty("org.slf4j.simpleLogger.defaultLogLevel") == null) {
            System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        }
    }
}
