/*
 * Asks the server whether a newer client exists, sending the caller's version and a fixed platform
 * code. It reports the answer as an UpdateEvent on the default EventBus. getInstance returns a
 * single instance wrapped by AsyncTaskProxyFactory. The callback checks the Response envelope,
 * then maps its "data" field onto UpdateInfo.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.bean.UpdateInfo;
import com.sdk.bean.base.Response;
import com.sdk.event.system.UpdateEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.UpdateManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateManagerImpl implements UpdateManager {
    private static final Logger logger = LoggerFactory.getLogger(UpdateManager.class);
    private static UpdateManager instance;

    private Context context;

    HttpClient httpClient = HttpClient.getInstance();

    private UpdateManagerImpl() {

    }
    /**
     * Synchronized lazy creation, and callers receive the proxy rather than the raw object.
     */
    public static synchronized UpdateManager getInstance() {
        if (null == instance) {
            instance = new UpdateManagerImpl();
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getUpdateInfo(String version) {
        Map<String, String> params = new HashMap<>();
        params.put("clientVersion", version);
        // The platform code is a fixed literal sent with every check.
        params.put("platform", "1");
        httpClient.getRequest("gateway/upgrade/check", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                logger.debug("LoginManager::onResponse={}", responseBody);
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if(resp.isSuccess()){
                    try {
                        UpdateInfo info = JsonUtil.jsonToObject(new JSONObject(responseBody).optString("data"), UpdateInfo.class);
                        // UpdateEvent takes the message before the payload, the reverse of the
                        // resource events, so success passes null first and the info second.
                        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.EventType.GET_UPDATE_INFO_SUCCESS, null, info));
                    } catch (Exception e) {
                        // Failing to parse or map "data" gives the same fixed retry message as a
                        // network failure.
                        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.EventType.GET_UPDATE_INFO_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    EventBus.getDefault().post(new UpdateEvent(UpdateEvent.EventType.GET_UPDATE_INFO_FAILED, resp.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new UpdateEvent(UpdateEvent.EventType.GET_UPDATE_INFO_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }
}
