/*
 * Implements the check-in and points calls as requests through HttpClient.getRequest, turning each
 * reply into an EventBus event instead of a return value. Each method builds a string parameter
 * map, sends it to a gateway path, and in the callback first reads the generic Response envelope
 * to test success. Successful replies are parsed a second time to pull the data field into a typed
 * bean. Success, server error, parse error and transport failure each post an event, so
 * subscribers, not callers, see results. Instances come only from getInstance, which hands out one
 * shared proxy.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.bean.base.Response;
import com.sdk.bean.checkin.CheckinIndex;
import com.sdk.bean.checkin.DailyTask;
import com.sdk.bean.checkin.IntegralList;
import com.sdk.event.checkin.CheckinEvent;
import com.sdk.event.checkin.DailyTaskEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.CheckinManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lazily created singleton; the constructor is private, so getInstance is the only way in.
 */
public class CheckinManagerImpl implements CheckinManager {

    /**
     * Logged under the CheckinManager interface name rather than this class.
     */
    private static final Logger logger = LoggerFactory.getLogger(CheckinManager.class);
    /**
     * Holds the proxy from AsyncTaskProxyFactory, not the bare implementation, once getInstance
     * has run.
     */
    private static CheckinManager instance = null;

    /**
     * Shared HttpClient singleton fetched once in the constructor; every request in this class
     * goes through it.
     */
    HttpClient httpClient;
    private Context context;

    private CheckinManagerImpl() {
        httpClient = HttpClient.getInstance();
    }

    /**
     * synchronized makes the null check and creation atomic, so concurrent first calls still build
     * a single instance.
     */
    public static synchronized CheckinManager getInstance() {
        if(instance == null) {
            instance = new CheckinManagerImpl();
            // The proxy overwrites the raw object, so every later caller receives the same proxy
            // and the raw instance is not kept.
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }

        return instance;
    }

    /**
     * Nothing to set up or tear down: the only working state, httpClient, is set by the
     * constructor.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void destroy() {

    }

    /**
     * Requests check-in records for a range of day indexes and posts a CheckinEvent carrying a
     * CheckinIndex on success.
     */
    @Override
    public void checkinIndex(int curr_month, int day_index_begin, int day_index_end) {
        Map<String, String> params = new HashMap<>();
        // The first argument goes out under the year key, matching the interface's parameter name;
        // the day indexes are sent as decimal strings, e.g. 3 becomes "3".
        params.put("year", String.valueOf(curr_month));
        params.put("dayIndexBegin", String.valueOf(day_index_begin));
        params.put("dayIndexEnd", String.valueOf(day_index_end));
        httpClient.getRequest("gateway/checkin/index", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                logger.debug("CheckinManager::onResponse={}", response);
                // First pass reads only the common envelope to check success; an exception here
                // escapes onResponse, since only the data parsing below sits inside try.
                Response resp = JsonUtil.jsonToObject(response, Response.class);
                if(resp.isSuccess()) {
                    try {
                        // Second pass reparses the raw text to take the data field; optString
                        // yields an empty string rather than null when data is absent.
                        JSONObject r = new JSONObject(response);
                        CheckinIndex index = JsonUtil.jsonToObject(r.optString("data"), CheckinIndex.class);
                        EventBus.getDefault().post(new CheckinEvent(CheckinEvent.EventType.GET_INDEX_SUCCES, null, index));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new CheckinEvent(CheckinEvent.EventType.GET_INDEX_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    // Server-side failure: the envelope's own error text is forwarded as the event
                    // message.
                    EventBus.getDefault().post(new CheckinEvent(CheckinEvent.EventType.GET_INDEX_FAILED, resp.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Transport failures discard the Throwable and use the same fixed retry message.
                EventBus.getDefault().post(new CheckinEvent(CheckinEvent.EventType.GET_INDEX_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * Check-in sends no parameters; the data field is mapped to an Integer and carried as the
     * CHECKIN_SUCCES payload.
     */
    @Override
    public void checkin() {
        Map<String, String> params = new HashMap<>();
        httpClient.getRequest("gateway/checkin/check", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response resp = JsonUtil.jsonToObject(response, Response.class);
                if(resp.isSuccess()) {
                    try {
                        JSONObject r = new JSONObject(response);
                        Integer rst = JsonUtil.jsonToObject(r.optString("data"), Integer.class);
                        EventBus.getDefault().post(new CheckinEvent(CheckinEvent.EventType.CHECKIN_SUCCES, null, rst));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new CheckinEvent(CheckinEvent.EventType.CHECKIN_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    EventBus.getDefault().post(new CheckinEvent(CheckinEvent.EventType.CHECKIN_FAILED, resp.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new CheckinEvent(CheckinEvent.EventType.CHECKIN_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * Only the success flag is read; the success event carries neither message nor data, so
     * subscribers get a signal alone.
     */
    @Override
    public void checkinget7d() {
        Map<String, String> params = new HashMap<>();
        httpClient.getRequest("gateway/checkin/get7d", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response resp = JsonUtil.jsonToObject(response, Response.class);
                if(resp.isSuccess()) {
                    EventBus.getDefault().post(new CheckinEvent(CheckinEvent.EventType.CHECKIN_GET7_SUCCES, null, null));
                } else {
                    EventBus.getDefault().post(new CheckinEvent(CheckinEvent.EventType.CHECKIN_GET7_FAILED, resp.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new CheckinEvent(CheckinEvent.EventType.CHECKIN_GET7_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * Same shape as checkinget7d, with the CHECKIN_GET30 event pair.
     */
    @Override
    public void checkinget30d() {
        Map<String, String> params = new HashMap<>();
        httpClient.getRequest("gateway/checkin/get30d", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response resp = JsonUtil.jsonToObject(response, Response.class);
                if(resp.isSuccess()) {
                    EventBus.getDefault().post(new CheckinEvent(CheckinEvent.EventType.CHECKIN_GET30_SUCCES, null, null));
                } else {
                    EventBus.getDefault().post(new CheckinEvent(CheckinEvent.EventType.CHECKIN_GET30_FAILED, resp.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new CheckinEvent(CheckinEvent.EventType.CHECKIN_GET30_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * Daily tasks are reported as DailyTaskEvent rather than CheckinEvent; data maps to a
     * DailyTask bean.
     */
    @Override
    public void dailyTask() {
        Map<String, String> params = new HashMap<>();
        httpClient.getRequest("gateway/dailytask", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response resp = JsonUtil.jsonToObject(response, Response.class);
                if(resp.isSuccess()) {
                    try {
                        JSONObject r = new JSONObject(response);
                        DailyTask dailyTask = JsonUtil.jsonToObject(r.optString("data"), DailyTask.class);
                        EventBus.getDefault().post(new DailyTaskEvent(DailyTaskEvent.EventType.GET_DATA_SUCCES, null, dailyTask));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new DailyTaskEvent(DailyTaskEvent.EventType.GET_DATA_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    EventBus.getDefault().post(new DailyTaskEvent(DailyTaskEvent.EventType.GET_DATA_FAILED, resp.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new DailyTaskEvent(DailyTaskEvent.EventType.GET_DATA_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * Paged points history; results use DailyTaskEvent with the GET_INTEGRAL_LIST types.
     */
    @Override
    public void integralList(int curPage, int pageSize) {
        Map<String, String> params = new HashMap<>();
        // curPage and pageSize are sent as strings, e.g. page 2 of size 20 becomes curPage=2 and
        // pageSize=20.
        params.put("curPage",String.valueOf(curPage));
        params.put("pageSize",String.valueOf(pageSize));
        httpClient.getRequest("gateway/integral/list", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response resp = JsonUtil.jsonToObject(response, Response.class);
                if(resp.isSuccess()) {
                    try {
                        JSONObject r = new JSONObject(response);
                        IntegralList mList = JsonUtil.jsonToObject(r.optString("data"), IntegralList.class);
                        // curPage is captured by the callback and echoed in every outcome, so a
                        // subscriber can tell which page a result or failure belongs to.
                        EventBus.getDefault().post(new DailyTaskEvent(DailyTaskEvent.EventType.GET_INTEGRAL_LIST_SUCCES, null, mList,curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new DailyTaskEvent(DailyTaskEvent.EventType.GET_INTEGRAL_LIST_FAILED, "请求失败,请稍后重试", null,curPage));
                    }
                } else {
                    EventBus.getDefault().post(new DailyTaskEvent(DailyTaskEvent.EventType.GET_INTEGRAL_LIST_FAILED, resp.getError(), null,curPage));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new DailyTaskEvent(DailyTaskEvent.EventType.GET_INTEGRAL_LIST_FAILED, "请求失败,请稍后重试", null,curPage));
            }
        });
    }
}
