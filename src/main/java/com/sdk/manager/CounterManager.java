/*
 * Counter operations; getCounters alone returns data, as a string-keyed integer map.
 */
package com.sdk.manager;

import java.util.Map;

public interface CounterManager extends BaseManager {
    void updateCounters();

    void resetCounter(String type);

    void decCounter(String logTypeId);

    Map<String, Integer> getCounters();
}
