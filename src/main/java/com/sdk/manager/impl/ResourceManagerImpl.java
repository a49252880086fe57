/*
 * Wraps the server's resource endpoints: product and resource lists, activities, favourites,
 * search conditions, a share QR code, product types and raw HTML pages. Each public method fills a
 * String map of query parameters and hands it to the shared HttpClient with an anonymous callback,
 * then returns at once. Results never come back as return values. The callbacks post a typed event
 * (ProductEvent, ResourceEvent, CollectEvent and so on) on the default EventBus, marked as success
 * or failure. Most callbacks first read the body as a Response envelope and, on success, map the
 * envelope's "data" field onto a bean. Callers obtain the single instance through getInstance.
 */
package com.sdk.manager.impl;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.bean.base.Response;
import com.sdk.bean.resource.Activity;
import com.sdk.bean.resource.Collect;
import com.sdk.bean.resource.Condition;
import com.sdk.bean.resource.MyActivity;
import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.ProductType;
import com.sdk.bean.resource.Resource;
import com.sdk.event.resource.ActivityEvent;
import com.sdk.event.resource.CollectEvent;
import com.sdk.event.resource.ConditionEvent;
import com.sdk.event.resource.HtmlEvent;
import com.sdk.event.resource.ProductEvent;
import com.sdk.event.resource.ProductTypeEvent;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.JsoupCallBack;
import com.sdk.http.RequestCallback;
import com.sdk.manager.LoginManager;
import com.sdk.manager.ResourceManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.nodes.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResourceManagerImpl implements ResourceManager {
    /**
     * The logger is keyed by the ResourceManager interface, so this class's debug lines appear
     * under the interface's name.
     */
    private static final Logger logger = LoggerFactory.getLogger(ResourceManager.class);
    /**
     * Holds the object returned by AsyncTaskProxyFactory.getProxy, not the raw
     * ResourceManagerImpl, so every caller of getInstance goes through that proxy.
     */
    private static ResourceManager instance;

    private Context context;

    /**
     * Every request in this class goes through this one shared HttpClient instance.
     */
    HttpClient httpClient = HttpClient.getInstance();

    LoginManager loginManager = LoginManagerImpl.getInstance();

    private ResourceManagerImpl() {
    }

    /**
     * Synchronized, so concurrent first calls cannot build two instances. After the first call,
     * the same proxy is returned each time.
     */
    public static synchronized ResourceManager getInstance() {
        if (null == instance) {
            instance = new ResourceManagerImpl();
            // The raw object is replaced by its proxy before being published, so no caller ever
            // receives the unwrapped implementation.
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

    /**
     * The map must hold a numeric "curPage". Each callback branch converts it with Integer.valueOf
     * to tag the event with its page, so a missing or non-numeric value throws inside the callback
     * instead of posting an event.
     */
    @Override
    public void getProductList(final Map<String, String> params) {
        httpClient.getRequest("gateway/product/list", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                // The whole body is read first as the generic envelope, only to check its success
                // flag and error text.
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if(resp.isSuccess()){
                    try {
                        // The body is parsed a second time to pull out "data". optString yields an
                        // empty string when the key is absent, and the bean mapping of that string
                        // decides whether the catch below runs.
                        Product page = JsonUtil.jsonToObject(new JSONObject(responseBody).optString("data"), Product.class);
                        // The page number is echoed back so a subscriber can tell, for example, a
                        // page-1 refresh from a page-3 append.
                        EventBus.getDefault().post(new ProductEvent(ProductEvent.EventType.FETCH_DATA_SUCCESS, page, null, Integer.valueOf(params.get("curPage"))));
                    } catch (Exception e) {
                        // Any mapping failure becomes a failed event carrying a fixed retry
                        // message instead of the server's text.
                        EventBus.getDefault().post(new ProductEvent(ProductEvent.EventType.FETCH_DATA_FAILED, null, "请求失败,请稍后重试.", Integer.valueOf(params.get("curPage"))));
                    }
                } else {
                    EventBus.getDefault().post(new ProductEvent(ProductEvent.EventType.FETCH_DATA_FAILED, null, resp.getError(), Integer.valueOf(params.get("curPage"))));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Transport failures report the same fixed message as a mapping failure, so
                // subscribers cannot tell the two apart by the text.
                EventBus.getDefault().post(new ProductEvent(ProductEvent.EventType.FETCH_DATA_FAILED, null, "请求失败,请稍后重试.", Integer.valueOf(params.get("curPage"))));
            }
        });
    }

    /**
     * 标的资源
     *
     * @param insureType
     * @param period
     * @param curPage
     * @param pageSize
     */
    @Override
    public void getProductList(String insureType, Integer period, int curPage, int pageSize) {
        logger.debug("ResourceManager::getProductList()::p{}", curPage);
        // Builds the map for the map-based overload. curPage is always written, which meets that
        // overload's requirement.
        Map<String, String> params = new HashMap<>();
        // insureType is stored even when null, unlike period below.
        params.put("insureType", insureType);
        // A null period leaves the key out entirely rather than sending an empty value.
        if(null != period){
            params.put("period", String.valueOf(period));
        }
        params.put("curPage", String.valueOf(curPage));
        params.put("pageSize", String.valueOf(pageSize));
        // Delegates so both overloads share one request path and one set of event rules.
        getProductList(params);
    }

    /**
     * Same envelope-then-data flow as the product list, but each ResourceEvent also carries the
     * requested type.
     */
    @Override
    public void getResourceList(final Map<String, String> params) {
        // "type" is parsed before the request is sent, so a non-numeric value throws from this
        // method and nothing goes out. An absent or empty value gives null, while "3" gives 3.
        final Integer type = TextUtils.isEmpty(params.get("type")) ? null : Integer.valueOf(Integer.parseInt(params.get("type")));
        httpClient.getRequest("gateway/resource/list", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if(resp.isSuccess()){
                    try {
                        Resource page = JsonUtil.jsonToObject(new JSONObject(responseBody).optString("data"), Resource.class);
                        // type is captured from the enclosing method, so every branch reports the
                        // category that was asked for.
                        EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.FETCH_DATA_SUCCESS, page, null, Integer.valueOf(params.get("curPage")), type));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.FETCH_DATA_FAILED, null, "请求失败,请稍后重试", Integer.valueOf(params.get("curPage")), type));
                    }
                } else {
                    EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.FETCH_DATA_FAILED, null, resp.getError(), Integer.valueOf(params.get("curPage")), type));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.FETCH_DATA_FAILED, null, "请求失败,请稍后重试", Integer.valueOf(params.get("curPage")), type));
            }
        });
    }

    /**
     * 资源列表
     *
     * @param type
     * @param period
     * @param curPage
     * @param pageSize
     */
    @Override
    public void getResourceList(Integer type, Integer period, int curPage, int pageSize) {
        logger.debug("ResourceManager::getProductList()::p{}", curPage);
        Map<String, String> params = new HashMap<>();
        // Leaving "type" out makes the map overload tag its events with a null type.
        if(null != type){
            params.put("type", String.valueOf(type));
        }
        if(null != period){
            params.put("period", String.valueOf(period));
        }
        params.put("curPage", String.valueOf(curPage));
        params.put("pageSize", String.valueOf(pageSize));
        // Like the product overload, this always supplies curPage, which the map overload's
        // callbacks convert back to an Integer.
        getResourceList(params);
    }

    /**
     * 活动列表
     *
     * @param curPage
     * @param pageSize
     */
    @Override
    public void getActivityList(final int curPage, int pageSize) {
        logger.debug("ResourceManager::getProductList()::p{}", curPage);
        Map<String, String> params = new HashMap<>();
        params.put("curPage", String.valueOf(curPage));
        params.put("pageSize", String.valueOf(pageSize));
        // curPage is final so the callbacks can echo the int directly, without re-reading it from
        // the map.
        httpClient.getRequest("gateway/activity/list", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if(resp.isSuccess()){
                    try {
                        Activity page = JsonUtil.jsonToObject(new JSONObject(responseBody).optString("data"), Activity.class);
                        // Success and failure both carry curPage, which lets a paging list place
                        // or retry the right page.
                        EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_DATA_SUCCESS, page, null, curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_DATA_FAILED, null, "请求失败,请稍后重试.", curPage));
                    }
                } else {
                    EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_DATA_FAILED, null, resp.getError(), curPage));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_DATA_FAILED, null, "请求失败,请稍后重试.", curPage));
            }
        });
    }

    /**
     * 获取收藏列表
     *
     * @param type
     * @param curPage
     * @param pageSize
     */
    @Override
    public void getCollect(final int type, final int curPage, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("curPage", String.valueOf(curPage));
        params.put("pageSize", String.valueOf(pageSize));
        // type and curPage are captured so each CollectEvent names the favourite category and page
        // it answers.
        httpClient.getRequest("gateway/my/collect", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if(resp.isSuccess()){
                    try {
                        Collect page = JsonUtil.jsonToObject(new JSONObject(responseBody).optString("data"), Collect.class);
                        // On success the event's argument order is the same as in the failure
                        // branches: type first, then curPage.
                        EventBus.getDefault().post(new CollectEvent(CollectEvent.EventType.FETCH_DATA_SUCCESS, page, null, Integer.valueOf(type), Integer.valueOf(curPage)));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new CollectEvent(CollectEvent.EventType.FETCH_DATA_FAILED, null, "请求失败,请稍后重试", Integer.valueOf(type), Integer.valueOf(curPage)));
                    }
                } else {
                    EventBus.getDefault().post(new CollectEvent(CollectEvent.EventType.FETCH_DATA_FAILED, null, resp.getError(), Integer.valueOf(type), Integer.valueOf(curPage)));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new CollectEvent(CollectEvent.EventType.FETCH_DATA_FAILED, null, "请求失败,请稍后重试", Integer.valueOf(type), Integer.valueOf(curPage)));
            }
        });
    }

    /**
     * 查询收藏状态
     * @param type
     * @param targetId
     */
    @Override
    public void collectQuery(int type, long targetId) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("targetId", String.valueOf(targetId));
        // Asks whether one target of the given type is in the user's favourites. The answer is a
        // boolean under "data".
        httpClient.getRequest("gateway/collect/query", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if(resp.isSuccess()){
                    try {
                        // A missing or unparsable "data" maps to null here and is then treated
                        // like false.
                        Boolean bol = JsonUtil.jsonToObject(new JSONObject(responseBody).optString("data"), Boolean.class);
                        // Only a literal true counts as success. Both false and null post
                        // COLLECT_QUERY_FAILED with false and a null message, which separates "not
                        // collected" from a server or network error that carries text.
                        if(null != bol && bol){
                            EventBus.getDefault().post(new CollectEvent(CollectEvent.EventType.COLLECT_QUERY_SUCCESS, bol, null));
                        } else {
                            EventBus.getDefault().post(new CollectEvent(CollectEvent.EventType.COLLECT_QUERY_FAILED, false, null));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A rejected envelope posts the same event type as "not collected", but with
                    // the server's error text attached.
                    EventBus.getDefault().post(new CollectEvent(CollectEvent.EventType.COLLECT_QUERY_FAILED, false, resp.getError()));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new CollectEvent(CollectEvent.EventType.COLLECT_QUERY_FAILED, false, "请求失败,请稍后重试"));
            }
        });
    }

    /**
     * 添加收藏
     * @param type
     * @param targetId
     */
    @Override
    public void collectAdd(int type, long targetId) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("targetId", String.valueOf(targetId));
        // Adding a favourite only needs the envelope's success flag; no "data" is read.
        httpClient.getRequest("gateway/collect/add", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if(resp.isSuccess()){
                    // The success event carries neither payload nor message.
                    EventBus.getDefault().post(new CollectEvent(CollectEvent.EventType.COLLECT_ADD_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(new CollectEvent(CollectEvent.EventType.COLLECT_ADD_FAILED, null, resp.getError()));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new CollectEvent(CollectEvent.EventType.COLLECT_ADD_FAILED, null, "请求失败,请稍后重试"));
            }
        });
    }

    /**
     * 取消收藏
     *
     * @param type
     * @param targetId
     */
    @Override
    public void collectCancel(int type, long targetId) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("targetId", String.valueOf(targetId));
        // Mirrors collectAdd, using the cancel endpoint and the COLLECT_CANCEL_* event types.
        httpClient.getRequest("gateway/collect/cancel", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if(resp.isSuccess()){
                    EventBus.getDefault().post(new CollectEvent(CollectEvent.EventType.COLLECT_CANCEL_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(new CollectEvent(CollectEvent.EventType.COLLECT_CANCEL_FAILED, null, resp.getError()));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new CollectEvent(CollectEvent.EventType.COLLECT_CANCEL_FAILED, null, "请求失败,请稍后重试"));
            }
        });
    }

    /**
     * 搜索列表标签条件获取
     */
    @Override
    public void getConditionList() {
        // The condition endpoint takes no query parameters, so an empty map is sent.
        HashMap<String, String> params = new HashMap<>();
        httpClient.getRequest("gateway/label/condition", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if(resp.isSuccess()){
                    try {
                        Condition page = JsonUtil.jsonToObject(new JSONObject(responseBody).optString("data"), Condition.class);
                        // The mapped Condition bean is posted whole, with no paging information.
                        EventBus.getDefault().post(new ConditionEvent(ConditionEvent.EventType.FETCH_DATA_SUCCESS, page, null));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new ConditionEvent(ConditionEvent.EventType.FETCH_DATA_FAILED, null, "请求失败,请稍后重试."));
                    }
                } else {
                    EventBus.getDefault().post(new ConditionEvent(ConditionEvent.EventType.FETCH_DATA_FAILED, null, resp.getError()));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new ConditionEvent(ConditionEvent.EventType.FETCH_DATA_FAILED, null, "请求失败,请稍后重试."));
            }
        });
    }

    /**
     * 我的活动
     *
     * @param curPage
     * @param pageSize
     */
    @Override
    public void myActivity(final int curPage, int pageSize) {
        // Reuses ActivityEvent, but the FETCH_MYACTIVITY_* types keep these results apart from
        // getActivityList's FETCH_DATA_* events on the same bus.
        final Map<String, String> params = new HashMap<>();
        params.put("curPage", String.valueOf(curPage));
        params.put("pageSize", String.valueOf(pageSize));
        httpClient.getRequest("gateway/activity/my", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if(resp.isSuccess()){
                    try {
                        // The data maps onto MyActivity rather than Activity, so subscribers must
                        // cast the payload according to the event type.
                        MyActivity page = JsonUtil.jsonToObject(new JSONObject(responseBody).optString("data"), MyActivity.class);
                        EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_MYACTIVITY_SUCCESS, page, null, curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_MYACTIVITY_FAILED, null, "请求失败,请稍后重试.", curPage));
                    }
                } else {
                    EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_MYACTIVITY_FAILED, null, resp.getError(), curPage));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_MYACTIVITY_FAILED, null, "请求失败,请稍后重试.", curPage));
            }
        });
    }


    /**
     * 【功能说明】小程序二维码
     * @param shareCode
     */
    @Override
    public void minappQrcode(String shareCode) {
        logger.debug("ResourceManager::minappQrcode()::");
        Map<String, String> params = new HashMap<String, String>();
        params.put("shareCode", shareCode);
        // Posts no event on any path. Success or failure only shows up in the debug log.
        httpClient.getRequest("gateway/share/minappqrcode", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                // Only the envelope's success flag is logged; the body's data is not read.
                logger.debug("ResourceManager::minappQrcode()::response.isSuccess()" + "{}" ,  resp.isSuccess() );
            }

            @Override
            public void onFailure(Throwable throwable) {
                logger.debug("ResourceManager::minappQrcode()::fail ==>cause:{}" , throwable.getMessage());
            }
        });
    }



    /**
     * 【功能说明】获取链接的html
     * @param url
     */
    @Override
    public void getHtml(String url) {
        logger.debug("ResourceManager::getHtml()::" );
        Map<String, String> params = new HashMap<String, String>();
        // Goes through the Jsoup path of the client with the caller's full URL, not a gateway
        // endpoint path.
        httpClient.getContentByJsoup(url, new JsoupCallBack() {

            // The String form of onResponse has an empty body, so the page arrives only through
            // the Object overload below.
            @SuppressWarnings("unused")
            @Override
            public void onResponse(String responseBody) throws IOException {
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Unlike the other methods, a failure here carries no message text.
                EventBus.getDefault().post(new HtmlEvent(HtmlEvent.EventType.FETCH_DATA_FAILED, null, null));
            }

            @Override
            public void onResponse(Object content) {
                // The content is cast to a Jsoup Document, so the client must deliver a parsed
                // Document here. Any other type throws ClassCastException.
                EventBus.getDefault().post(new HtmlEvent(HtmlEvent.EventType.FETCH_DATA_SUCCESS, (Document) content, null));

            }
        });
    }

    /**
     * 标的类型查询
     *
     * @param code
     */
    @Override
    public void getProductType(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        // Looks up the sub-entries of a dictionary code and posts the whole parsed ProductType.
        httpClient.getRequest("gateway/dict/getSubDict", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) {
                // The body maps straight onto ProductType instead of the Response envelope, so
                // success is read from that bean's own fields.
                ProductType resp = JsonUtil.jsonToObject(responseBody, ProductType.class);
                // A body that does not map at all is reported with the same fixed message as a
                // network failure.
                if (null == resp) {
                    EventBus.getDefault().post(new ProductTypeEvent(ProductTypeEvent.EventType.FETCH_PRODUCT_TYPE_FAILED, null, "请求失败,请稍后重试"));
                } else {
                    // success is a String, and only the exact text "true" passes. TextUtils.equals
                    // also copes with null, which falls into the failure branch.
                    if (TextUtils.equals("true", resp.getSuccess())) {
                        EventBus.getDefault().post(new ProductTypeEvent(ProductTypeEvent.EventType.FETCH_PRODUCT_TYPE_SUCCESS, resp, null));
                    } else {
                        // Failure text comes from resultMsg here, not from getError as in the
                        // envelope-based methods.
                        EventBus.getDefault().post(new ProductTypeEvent(ProductTypeEvent.EventType.FETCH_PRODUCT_TYPE_FAILED, null, resp.getResultMsg()));
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new ProductTypeEvent(ProductTypeEvent.EventType.FETCH_PRODUCT_TYPE_FAILED, null, "请求失败,请稍后重试"));
            }
        });
    }

}
