/*
 * Wraps the customer endpoints of a gateway as fire-and-forget calls. Each method turns its
 * arguments into a string map, sends it through the shared HttpClient with getRequest, and returns
 * at once. The result is never returned; it reaches subscribers only as an event posted on the
 * default EventBus from the request callback. Read calls parse the JSON envelope, map its data
 * field to a bean, and post a success or failed event. Write calls post only a success or failed
 * type. Callers get the class through getInstance, which hands out a proxy made by
 * AsyncTaskProxyFactory rather than the bare object.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.bean.base.Response;
import com.sdk.bean.customer.Customer;
import com.sdk.bean.customer.CustomerDynamic;
import com.sdk.bean.customer.CustomerHistory;
import com.sdk.bean.customer.CustomerList;
import com.sdk.bean.customer.MyCustomer;
import com.sdk.event.customer.CustomerDynamicEvent;
import com.sdk.event.customer.CustomerEvent;
import com.sdk.event.customer.CustomerHistoryEvent;
import com.sdk.event.customer.CustomerInfoEvent;
import com.sdk.event.customer.MyCustomerEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.CustomerManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomerManagerImpl implements CustomerManager {

    /**
     * The logger is keyed on the CustomerManager interface rather than this class, so its output
     * appears under the interface's name.
     */
    private static final Logger logger = LoggerFactory.getLogger(CustomerManager.class);
    /**
     * Holds the proxy after the first getInstance call, not the CustomerManagerImpl itself, so
     * every caller shares that one proxy.
     */
    private static CustomerManager instance;
    private Context context;
    /**
     * Every method sends its request through this one HttpClient singleton, fetched when the
     * object is built.
     */
    HttpClient httpClient = HttpClient.getInstance();

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private CustomerManagerImpl() {
    }

    /**
     * Synchronized so that two threads making the first call cannot both see null and build two
     * instances with two proxies.
     */
    public static synchronized CustomerManager getInstance() {
        if (instance == null) {
            instance = new CustomerManagerImpl();
            // the singleton handed out is the async task proxy, not the plain instance
            instance = (CustomerManager) AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }

    /**
     * Does nothing, as does destroy, so calling them in any order, or not at all, has no effect on
     * the requests below.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void destroy() {
    }

    /**
     * Fetches one page of the customer list and reports it as a CustomerEvent carrying curPage.
     * For example, (null, 3, null, 1, 20) sends labelId=3, nickname=null, curPage=1 and
     * pageSize=20, with no period key at all.
     */
    @Override
    public void getCustomerFlow(Integer period,Integer labelId,String nickname,int curPage,int pageSize) {
        logger.debug("CustomerManager::getCustomerFlow()");
        Map<String, String> params = new HashMap<>();
        // period and labelId are boxed, so a null drops the key. nickname has no such check and is
        // put into the map even when null, which a HashMap allows.
        if (period != null) {
            params.put("period", String.valueOf(period));
        }
        if(labelId!=null){
            params.put("labelId", String.valueOf(labelId));
        }
        params.put("nickname", nickname);
        // Page numbers go out exactly as given; this code does not check that they are positive.
        params.put("curPage", String.valueOf(curPage));
        params.put("pageSize", String.valueOf(pageSize));

        httpClient.getRequest("gateway/customer/period", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                logger.debug("LoginManager::onResponse={}", response);
                // Reads only the envelope first, so isSuccess and getError can be checked before
                // the data field is touched.
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    try {
                        // optString returns an empty string when data is missing, and the bean
                        // mapping that follows then decides what happens. Any exception in this
                        // block ends in the failed event below.
                        String data = new JSONObject(response).optString("data");
                        CustomerList customerList = JsonUtil.jsonToObject(data, CustomerList.class);
                        // curPage is echoed back in the event, so a subscriber can tell which page
                        // a success or failure belongs to when several pages are in flight.
                        EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.FETCH_LIST_SUCCESS, null, customerList,curPage));
                    } catch (Exception e) {
                        // A malformed body or a data field that cannot be mapped to CustomerList
                        // gets the same fixed fallback message as a transport failure.
                        EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null,curPage));
                    }
                } else {
                    // The server answered but flagged failure, so its own error text is passed on
                    // instead of the fallback message.
                    EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.FETCH_LIST_FAILED, result.getError(), null,curPage));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Called when the request itself fails, with no response to read. The throwable is
                // not logged or forwarded; subscribers only see the fallback text.
                EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null,curPage));
            }
        });
    }

    /**
     * Same flow as getCustomerFlow, but it sends only the paging pair and posts a MyCustomerEvent
     * whose payload is a MyCustomer bean.
     */
    @Override
    public void getMyCustomer(int curPage, int pageSize) {
        logger.debug("CustomerManager::getCustomerFlow()");
        Map<String, String> params = new HashMap<>();
        params.put("curPage", String.valueOf(curPage));
        params.put("pageSize", String.valueOf(pageSize));
        httpClient.getRequest("gateway/my/customer", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                logger.debug("LoginManager::onResponse={}", response);
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    try {
                        String data = new JSONObject(response).optString("data");
                        MyCustomer myCustomer = JsonUtil.jsonToObject(data, MyCustomer.class);
                        EventBus.getDefault().post(new MyCustomerEvent(MyCustomerEvent.EventType.FETCH_LIST_SUCCESS, null, myCustomer,curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new MyCustomerEvent(MyCustomerEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null,curPage));
                    }
                } else {
                    EventBus.getDefault().post(new MyCustomerEvent(MyCustomerEvent.EventType.FETCH_LIST_FAILED, result.getError(), null,curPage));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new MyCustomerEvent(MyCustomerEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null,curPage));
            }
        });
    }

    /**
     * Requests a single customer by id with no paging. The result goes out as a CustomerInfoEvent,
     * which has no page field.
     */
    @Override
    public void getCustomerDetail(long customerId) {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", String.valueOf(customerId));
        httpClient.getRequest("gateway/customer/detail", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                logger.debug("LoginManager::onResponse={}", response);
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    try {
                        String data = new JSONObject(response).optString("data");
                        Customer customer = JsonUtil.jsonToObject(data, Customer.class);
                        // The success event reuses the FETCH_LIST_SUCCESS type even though the
                        // payload is a single Customer, so subscribers must match on that type.
                        EventBus.getDefault().post(new CustomerInfoEvent(CustomerInfoEvent.EventType.FETCH_LIST_SUCCESS, null, customer));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new CustomerInfoEvent(CustomerInfoEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    EventBus.getDefault().post(new CustomerInfoEvent(CustomerInfoEvent.EventType.FETCH_LIST_FAILED, result.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new CustomerInfoEvent(CustomerInfoEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * Pages through one customer's dynamic records. curPage is captured by the callback and
     * returned in every CustomerDynamicEvent, whether it succeeds or fails.
     */
    @Override
    public void getCustomerDynamic(long customerId, int curPage, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", String.valueOf(customerId));
        params.put("curPage", String.valueOf(curPage));
        params.put("pageSize", String.valueOf(pageSize));
        httpClient.getRequest("gateway/customer/dynamic", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                logger.debug("LoginManager::onResponse={}", response);
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    try {
                        String data = new JSONObject(response).optString("data");
                        CustomerDynamic customerDynamic = JsonUtil.jsonToObject(data, CustomerDynamic.class);
                        EventBus.getDefault().post(new CustomerDynamicEvent(CustomerDynamicEvent.EventType.FETCH_LIST_SUCCESS, null, customerDynamic,curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new CustomerDynamicEvent(CustomerDynamicEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null,curPage));
                    }
                } else {
                    EventBus.getDefault().post(new CustomerDynamicEvent(CustomerDynamicEvent.EventType.FETCH_LIST_FAILED, result.getError(), null,curPage));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new CustomerDynamicEvent(CustomerDynamicEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null,curPage));
            }
        });
    }

    /**
     * Same as getCustomerDynamic, but it calls the history endpoint and maps data to
     * CustomerHistory.
     */
    @Override
    public void getCustomerHistory(long customerId, int curPage, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", String.valueOf(customerId));
        params.put("curPage", String.valueOf(curPage));
        params.put("pageSize", String.valueOf(pageSize));
        httpClient.getRequest("gateway/customer/history", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                logger.debug("LoginManager::onResponse={}", response);
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    try {
                        String data = new JSONObject(response).optString("data");
                        CustomerHistory customerHistory = JsonUtil.jsonToObject(data, CustomerHistory.class);
                        EventBus.getDefault().post(new CustomerHistoryEvent(CustomerHistoryEvent.EventType.FETCH_LIST_SUCCESS, null, customerHistory,curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new CustomerHistoryEvent(CustomerHistoryEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null,curPage));
                    }
                } else {
                    EventBus.getDefault().post(new CustomerHistoryEvent(CustomerHistoryEvent.EventType.FETCH_LIST_FAILED, result.getError(), null,curPage));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new CustomerHistoryEvent(CustomerHistoryEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null,curPage));
            }
        });
    }

    /**
     * Write call: only success or failure matters, so the data field is never parsed and no try
     * block is needed.
     */
    @Override
    public void customerUpdateLabel(long customerId, int labelId) {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", String.valueOf(customerId));
        params.put("labelId", String.valueOf(labelId));
        httpClient.getRequest("gateway/customer/updateLabel", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                logger.debug("LoginManager::onResponse={}", response);
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    // Uses the three-argument CustomerEvent constructor, so this event carries no
                    // page number and no list.
                    EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.UPDATE_CUSTOMER_LABEL_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.UPDATE_CUSTOMER_LABEL_FAILED, result.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.UPDATE_CUSTOMER_LABEL_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * Sends every field, null or not. customerId is not checked the way invite checks it, and
     * String.valueOf on a null Long yields the text "null".
     */
    @Override
    public void customerUpdate(Long customerId, String username, int sex, String mobile, String homeAddress, String birthday, String remark) {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", String.valueOf(customerId));
        params.put("username", username);
        // sex is a primitive int, so it always goes out as a number, such as "0" when the caller
        // passes 0.
        params.put("sex", String.valueOf(sex));
        params.put("mobile", mobile);
        params.put("homeAddress", homeAddress);
        params.put("birthday", birthday);
        params.put("remark", remark);
        // The update travels as a GET like the reads; only the endpoint and the event types
        // differ.
        httpClient.getRequest("gateway/customer/update", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                logger.debug("LoginManager::onResponse={}", response);
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.UPDATE_CUSTOMER_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.UPDATE_CUSTOMER_FAILED, result.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.UPDATE_CUSTOMER_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * A null customerId sends an empty parameter map rather than no request; the call still
     * reaches gateway/invite/go.
     */
    @Override
    public void invite(Long customerId) {
        Map<String, String> params = new HashMap<>();
        if (customerId != null) {
            params.put("customerId", String.valueOf(customerId));
        }
        httpClient.getRequest("gateway/invite/go", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                logger.debug("LoginManager::onResponse={}", response);
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    // Success and failure for invite share CustomerEvent with the list and update
                    // calls, so subscribers tell them apart only by EventType.
                    EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.INVITE_GO_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.INVITE_GO_FAILED, result.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.INVITE_GO_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * Each id is added only when non-null. For example, (7L, null) sends just productId=7, and
     * (null, null) sends an empty map.
     */
    @Override
    public void productForward(Long productId, Long customerId) {
        Map<String, String> params = new HashMap<>();
        if (productId != null) {
            params.put("productId", String.valueOf(productId));
        }
        if (customerId != null) {
            params.put("customerId", String.valueOf(customerId));
        }
        httpClient.getRequest("gateway/product/forward", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                logger.debug("LoginManager::onResponse={}", response);
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    // The outcome comes back as PRODUCT_FORWARD_SUCCESS or PRODUCT_FORWARD_FAILED
                    // on CustomerEvent, with no payload.
                    EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.PRODUCT_FORWARD_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.PRODUCT_FORWARD_FAILED, result.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.PRODUCT_FORWARD_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * Mirrors productForward: it swaps productId for resourceId and calls
     * gateway/resource/forward.
     */
    @Override
    public void resourceForward(Long resourceId, Long customerId) {
        Map<String, String> params = new HashMap<>();
        if (resourceId != null) {
            params.put("resourceId", String.valueOf(resourceId));
        }
        if (customerId != null) {
            params.put("customerId", String.valueOf(customerId));
        }
        httpClient.getRequest("gateway/resource/forward", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                logger.debug("LoginManager::onResponse={}", response);
                Response result = JsonUtil.jsonToObject(response, Response.class);
                if (result.isSuccess()) {
                    EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.RESOURCE_FORWARD_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.RESOURCE_FORWARD_FAILED, result.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Like every other onFailure here, it posts the fixed fallback message and drops
                // the throwable.
                EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.RESOURCE_FORWARD_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }
}
