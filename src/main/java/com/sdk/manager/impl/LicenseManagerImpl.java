/*
 * Wraps the server's "gateway/auth" endpoints for identity verification, province selection,
 * detail and upload updates, confirmation and signing, and reports every outcome on the default
 * EventBus instead of returning it. Each public method builds a string map of parameters and hands
 * it to the shared HttpClient with an anonymous RequestCallback. The callback first parses the
 * whole reply into a Response envelope. On success it extracts the "data" field and posts a
 * success event carrying it. On a server-side failure it posts the server's error text, and on a
 * transport failure or parse exception it posts a fixed retry message. Callers must therefore
 * subscribe to LicenseEvent, ProvinceEvent and AuthDetailEvent to see any result.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.bean.base.Response;
import com.sdk.bean.user.AuthDetail;
import com.sdk.bean.user.Province;
import com.sdk.event.license.AuthDetailEvent;
import com.sdk.event.license.LicenseEvent;
import com.sdk.event.user.ProvinceEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.LicenseManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LicenseManagerImpl implements LicenseManager {

    private static final Logger logger = LoggerFactory.getLogger(LicenseManager.class);

    private Context context;

    /**
     * Holds whatever AsyncTaskProxyFactory.getProxy returns, not the raw object, which is why it
     * is typed as the LicenseManager interface.
     */
    private static LicenseManager instance = null;

    /**
     * Captured once when the single instance is constructed; every request method below sends
     * through it.
     */
    HttpClient httpClient = HttpClient.getInstance();

    //禁用构造函数
    private LicenseManagerImpl() {
    }

    /**
     * 单例
     */
    public synchronized static LicenseManager getInstance() {
        // The synchronized method makes concurrent first callers construct only one object.
        if (instance == null) {
            instance = new LicenseManagerImpl();
            // The raw object is replaced by its proxy before being cached, so every caller of
            // getInstance, including the first, receives the proxy.
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }

    /**
     * Nothing to set up: no method here reads context or other per-session state.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void queryAuthstep() {
        // An empty map means the GET carries no parameters.
        HashMap<String, String> body = new HashMap<>();
        httpClient.getRequest("gateway/auth/queryAuthStep", body, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                // The envelope is parsed first so isSuccess decides the branch before the payload
                // is touched.
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    try {
                        // The raw reply is parsed again with org.json because only its "data"
                        // field is wanted; optString yields that field as text, which JsonUtil
                        // converts to the Integer sent as the event's third argument.
                        Integer data = JsonUtil.jsonToObject(new JSONObject(response).optString("data"), Integer.class);
                        EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.QUERY_STEP_SUCCES, null,data));
                    } catch (Exception e) {
                        // Any parse or conversion error is reported with the same fixed text as a
                        // network failure, so subscribers cannot tell the two apart.
                        EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.QUERY_STEP_FAILED, "请求失败,请稍后重试",null));
                    }

                } else {
                    // Server-reported failures pass the server's own error text through to
                    // subscribers.
                    EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.QUERY_STEP_FAILED, result.getError(),null));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.QUERY_STEP_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }

    @Override
    public void authIndex(String name, String identityCard, String provinceId) {
        Map<String, String> body = new HashMap<>();
        body.put("name", name);
        // The identityCard argument travels under the key "idNo".
        body.put("idNo", identityCard);
        body.put("provinceId", provinceId);
        httpClient.getRequest("gateway/auth/index", body, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    try {
                        // A null Boolean would throw on unboxing at the if below and land in the
                        // catch, producing INDEX_FAILED.
                        Boolean b = JsonUtil.jsonToObject(new JSONObject(response).optString("data"), Boolean.class);
                        // Both true and false are successful replies: "data":true posts
                        // INDEX_SUCCES and "data":false posts INDEX_NEXT, neither with a payload.
                        if(b){
                            EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.INDEX_SUCCES, null,null));
                        }else {
                            EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.INDEX_NEXT, null,null));
                        }

                    } catch (Exception e) {
                        EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.INDEX_FAILED, "请求失败,请稍后重试",null));
                    }

                } else {
                    EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.INDEX_FAILED, result.getError(),null));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.INDEX_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }

    @Override
    public void getProvince(int type) {
        Map<String, String> body = new HashMap<>();
        // The map holds only strings, so the int type is stringified; type 1 is sent as "1".
        body.put("type", String.valueOf(type));
        httpClient.postRequest("gateway/auth/queryProvince", body, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    try {
                        List<Province> list = JsonUtil.jsonToList(new JSONObject(response).optString("data"), Province.class);
                        // Sorts ascending by the natural order of getFirstLetter().
                        // Collections.sort is stable, so provinces sharing a first letter keep the
                        // server's order. A null first letter throws inside the try and becomes
                        // GET_INFO_FAILED.
                        Collections.sort(list, new Comparator<Province>() {
                            @Override
                            public int compare(Province o1, Province o2) {
                                return o1.getFirstLetter().compareTo(o2.getFirstLetter());
                            }
                        });
                        // The list is posted already sorted, so subscribers can show it directly.
                        EventBus.getDefault().post(new ProvinceEvent(ProvinceEvent.EventType.GET_INFO_SUCCES, null, list));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new ProvinceEvent(ProvinceEvent.EventType.GET_INFO_FAILED, "请求失败,请稍后重试", null));
                    }

                } else {
                    EventBus.getDefault().post(new ProvinceEvent(ProvinceEvent.EventType.GET_INFO_FAILED, result.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new ProvinceEvent(ProvinceEvent.EventType.GET_INFO_FAILED, "请求失败,请稍后重试", null));
            }
        });

    }

    @Override
    public void updateProvince(String provinceId) {
        Map<String, String> body = new HashMap<>();
        body.put("provinceId", provinceId);
        httpClient.postRequest("gateway/auth/updateProvince", body, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    // Only the outcome is reported; no province data comes back in the event.
                    EventBus.getDefault().post(new ProvinceEvent(ProvinceEvent.EventType.UPDATE_PROVINCE_SUCCES, null, null));
                } else {
                    EventBus.getDefault().post(new ProvinceEvent(ProvinceEvent.EventType.UPDATE_PROVINCE_FAILED, result.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new ProvinceEvent(ProvinceEvent.EventType.UPDATE_PROVINCE_FAILED, "请求失败,请稍后重试", null));
            }
        });

    }

    @Override
    public void queryDetail() {
        // A null body means the request carries no parameters.
        httpClient.postRequest("gateway/auth/queryAuthDetail", null, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    try {
                        // The "data" object is mapped onto AuthDetail and delivered inside an
                        // AuthDetailEvent rather than a LicenseEvent.
                        AuthDetail data = JsonUtil.jsonToObject(new JSONObject(response).optString("data"), AuthDetail.class);
                        EventBus.getDefault().post(new AuthDetailEvent(AuthDetailEvent.EventType.QUERY_DETAIL_SUCCES, null,data));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new AuthDetailEvent(AuthDetailEvent.EventType.QUERY_DETAIL_FAILED, "请求失败,请稍后重试",null));
                    }

                } else {
                    EventBus.getDefault().post(new AuthDetailEvent(AuthDetailEvent.EventType.QUERY_DETAIL_FAILED, result.getError(),null));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new AuthDetailEvent(AuthDetailEvent.EventType.QUERY_DETAIL_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void updateDetail(Map<String, String> param) {
        // The caller's map is the request payload as given. Unlike queryDetail, results arrive as
        // LicenseEvent, so a screen that queries and then updates details must subscribe to both
        // event types.
        httpClient.postJson("gateway/auth/updateDetail",param, null, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.UPDATE_DETAIL_SUCCES, null,null));
                } else {
                    EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.UPDATE_DETAIL_FAILED, result.getError(),null));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.UPDATE_DETAIL_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }

    @Override
    public void updateUpload(Map<String, String> param) {
        // Same shape as updateDetail; only the endpoint and the UPDATE_UPLOAD event types differ.
        httpClient.postJson("gateway/auth/updateUpload", param,null, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.UPDATE_UPLOAD_SUCCES, null,null));
                } else {
                    EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.UPDATE_UPLOAD_FAILED, result.getError(),null));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.UPDATE_UPLOAD_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }

    @Override
    public void authConfirm() {
        // Sends no parameters; only the success or failure of the confirmation is reported.
        httpClient.postRequest("gateway/auth/confirm", null, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.CONFIRM_SUCCES, null,null));
                }else {
                    EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.CONFIRM_FAILED, result.getError(),null));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.CONFIRM_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void sign(String path) {
        Map<String, String> param = new HashMap<>();
        // The path argument is sent under the key "signUrl".
        param.put("signUrl",path);
        httpClient.postRequest("gateway/auth/sign",param, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.SIGN_SUCCES, null,null));
                }else {
                    EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.SIGN_FAILED, result.getError(),null));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new LicenseEvent(LicenseEvent.EventType.SIGN_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }
}
