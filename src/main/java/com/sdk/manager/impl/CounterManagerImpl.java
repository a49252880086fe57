package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.bean.base.Response;
import com.sdk.event.system.CounterEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.CounterManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton holding badge counts by name; changes are announced with a CounterEvent that carries
 * the shared map.
 */
public class CounterManagerImpl implements CounterManager {

    private static final Logger logger = LoggerFactory.getLogger(CounterManager.class);
    private static CounterManager instance = null;

    HttpClient httpClient;
    /**
     * ConcurrentHashMap, because the network callback, the ASYNC logout subscriber and callers may
     * update it from different threads.
     */
    Map<String, Integer> counters;
    
    private Context context;

    private CounterManagerImpl() {
        httpClient = HttpClient.getInstance();
        // Registers the raw object, not the proxy, so the logout subscriber below runs on this
        // instance.
        EventBus.getDefault().register(this);
        counters = new ConcurrentHashMap<>();
        // Seed every known name with 0 so that decCounter, which ignores unknown names, works
        // before the first server update.
        counters.put("tab_activity", 0);
        counters.put("tab_msg", 0);
        counters.put("tab_my", 0);
        counters.put("tab_resource", 0);
        counters.put("nav_product", 0);
        counters.put("nav_text", 0);
        counters.put("nav_video", 0);
        counters.put("nav_voice", 0);
        counters.put("nav_saying", 0);
        counters.put("my_customer", 0);
        counters.put("my_order", 0);
        counters.put("my_recommend", 0);
        counters.put("my_wallet", 0);
        counters.put("system_notice", 0);
        counters.put("service_msg", 0);
    }

    public static synchronized CounterManager getInstance() {
        if(instance == null) {
            instance = new CounterManagerImpl();
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }

        return instance;
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void updateCounters() {
        Map<String, String> params = new HashMap<>();
        httpClient.postRequest("gateway/counter", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response resp = JsonUtil.jsonToObject(response, Response.class);
                if(resp.isSuccess()) {
                    try {
                        JSONObject r = new JSONObject(response);
                        JSONObject data = r.optJSONObject("data");
                        // With no data object the counts stay as they were and no event is posted.
                        if(data != null) {
                            counters.put("tab_resource", data.optInt("1", 0));
                            counters.put("tab_activity", data.optInt("2", 0));
                            counters.put("tab_my", data.optInt("4", 0));
                            counters.put("nav_product",  data.optInt("5", 0));
                            counters.put("nav_text",  data.optInt("6", 0));
                            counters.put("nav_video",  data.optInt("7", 0));
                            counters.put("nav_voice",  data.optInt("8", 0));
                            counters.put("nav_saying",  data.optInt("9", 0));
                            counters.put("my_customer",  data.optInt("10", 0));
                            counters.put("my_recommend",  data.optInt("11", 0));
                            counters.put("my_wallet",  data.optInt("12", 0));
                            counters.put("my_order",  data.optInt("13", 0));
                            counters.put("system_notice",  data.optInt("14", 0));
                            // Posted once, after all names are set, so listeners see a complete
                            // update.
                            EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null, counters));
                        }
                    } catch (Exception e) {
                        // Failures are only logged and no event is posted, so listeners keep the
                        // previous counts.
                        logger.error("Cannot update state.", e);
                    }
                } else {
                    logger.error("Cannot update state fail");
                }
            }

            @Override
            public void onFailure(Throwable error) {
                logger.error("Cannot update state.", error);
            }
        });
    }

    @Override
    public void resetCounter(String name) {
        logger.debug("CounterManager::resetCounter(), name={}", name);
        counters.put(name, 0);
        EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null, counters));
    }

    @Override
    public void decCounter(String name) {
        logger.debug("CounterManager::decCounter(), name={}", name);
        if(counters.containsKey(name)) {
            int count = counters.get(name);
            if(count > 0) {
                counters.put(name, --count);

                if(count == 0) {
                    EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null, counters));
                }
            }
        }
    }

    @Override
    public Map<String, Integer> getCounters() {
        return counters;
    }

    /**
     * Runs on a background thread. On logout every count is zeroed in place, and no change event
     * is posted.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDataSynEvent(LoginEvent loginEvent) {
        switch (loginEvent.getEvent()) {
            case LOGOUT:
                // ConcurrentHashMap allows put while iterating keySet. Only existing keys are
                // touched, so no entries are added.
                for(String k : counters.keySet()) {
                    counters.put(k, 0);
                }
                break;
            default:
                break;
        }
    }
}
