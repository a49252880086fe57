/*
 * Answers true for both a null and an empty collection or map, so callers need no separate null
 * check.
 */
package com.sdk.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness checks.
 */
public class CollectionUtil {
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }
}
