/*
 * Check-in and points operations; CheckinManagerImpl reports each result as an EventBus event, not
 * a return value.
 */
package com.sdk.manager;

public interface CheckinManager extends BaseManager {

    void checkinIndex(int year, int day_index_begin, int day_index_end);

    void checkin();

    void checkinget7d();

    void checkinget30d();

    void dailyTask();

    void integralList(int curPage, int pageSize);
}
