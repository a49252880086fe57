/*
 * Implements DataManager as a lazily created singleton whose shared instance is wrapped by
 * AsyncTaskProxyFactory. Each request method builds a map of string parameters, posts it through
 * the shared HttpClient to a gateway path, and reports the outcome only by posting an event to the
 * default EventBus; nothing is returned to the caller. A reply is first parsed into a Response to
 * test success, then the raw text is reparsed as a JSONObject so its "data" field can be mapped to
 * a bean or list. Paging and date arguments are echoed back in the events so subscribers can match
 * results to requests. fetchAddress reads a bundled asset on its own thread instead of using HTTP.
 */
package com.sdk.manager.impl;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.sdk.bean.Address;
import com.sdk.bean.Notice;
import com.sdk.bean.base.Response;
import com.sdk.bean.home.Behavior;
import com.sdk.bean.home.Dynamic;
import com.sdk.bean.home.Person;
import com.sdk.bean.user.Invite;
import com.sdk.event.system.AddressEvent;
import com.sdk.event.system.DeviceInfoEvent;
import com.sdk.event.system.DynamicEvent;
import com.sdk.event.system.NoticeEvent;
import com.sdk.event.user.InviteEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.DataManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataManagerImpl implements DataManager{
    
    private static final Logger logger = LoggerFactory.getLogger(DataManager.class);
    
    /**
     * Once getInstance has run, this holds the proxy returned by AsyncTaskProxyFactory, not the
     * bare DataManagerImpl.
     */
    private static DataManager instance;
    
    /**
     * Assigned once in the private constructor, so every request goes through the same HttpClient
     * instance.
     */
    HttpClient httpClient;
    
    private Context context;
    
    /**
     * @return the shared DataManager instance, wrapped in an async proxy.
     */
    public static synchronized DataManager getInstance() {
        
        // The method is synchronized, so concurrent first calls cannot build two instances.
        if (null == instance) {
            instance = new DataManagerImpl();
            // Reassigning replaces the raw object with its proxy, so callers of getInstance only
            // ever receive the wrapped form.
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }
    
    private DataManagerImpl(){
        httpClient = HttpClient.getInstance();
    }
    
    @Override
    public void init(Context context) {
    }
    
    @Override
    public void getDynamic(final int curPage, final int pageSize) {
        
        // Numbers are sent as strings because postRequest takes a String map; for example, curPage
        // 2 and pageSize 20 become "2" and "20".
        Map<String, String> map = new HashMap<String, String>();
        map.put("curPage", String.valueOf(curPage));
        map.put("pageSize", String.valueOf(pageSize));
        // curPage is final so both callbacks can capture it and return it in the event; that lets
        // a subscriber tell which page a reply belongs to.
        httpClient.postRequest("gateway/dynamic", map, new RequestCallback() {
            
            @Override
            public void onResponse(String context) throws IOException {
                // This parse sits outside the try, so only failures after the success check are
                // turned into FAILED events by the catch below.
                Response response = JsonUtil.jsonToObject(context, Response.class);
                if (response.isSuccess()) {
                    try{
                        // The body is parsed a second time to take the "data" field as text;
                        // optString yields an empty string when the key is absent.
                        JSONObject obj = new JSONObject(context);
                        Dynamic d = JsonUtil.jsonToObject(obj.optString("data"), Dynamic.class);
                        EventBus.getDefault().post(new DynamicEvent(DynamicEvent.EventType.FETCH_DATA_SUCCESS, null, d, curPage));
                    }catch(Exception e){
                        // Any exception while extracting the data or posting the success event
                        // becomes a failure event carrying the same fixed message used for
                        // transport errors.
                        EventBus.getDefault().post(new DynamicEvent(DynamicEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null, curPage));
                    }

                } else {
                    // On a non-success reply the server's own error text is passed on instead of
                    // the fixed message.
                    EventBus.getDefault().post(new DynamicEvent(DynamicEvent.EventType.FETCH_DATA_FAILED, response.getError(), null, curPage));
                }
            }
            
            @Override
            public void onFailure(Throwable error) {
                // Network-level failures never reach onResponse and are reported here with the
                // fixed message.
                EventBus.getDefault().post(new DynamicEvent(DynamicEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }

    @Override
    public void destroy() {
    }

	/**
	 * Only curPage is final because only it is echoed in NoticeEvent; pageSize is just sent with
	 * the request.
	 */
	@Override
	public void getSystemNotice(final int curPage, int pageSize) {
		Map<String, String> map = new HashMap<String, String>();
        map.put("curPage", String.valueOf(curPage));
        map.put("pageSize", String.valueOf(pageSize));
        httpClient.postRequest("gateway/system-notice/list", map, new RequestCallback() {
            
            @Override
            public void onResponse(String context) throws IOException {
                Response response = JsonUtil.jsonToObject(context, Response.class);
                if (response.isSuccess()) {
                    try{
                    	JSONObject obj = new JSONObject(context);
                    	Notice d = JsonUtil.jsonToObject(obj.optString("data"), Notice.class);
                    	EventBus.getDefault().post(new NoticeEvent(NoticeEvent.EventType.FETCH_DATA_SUCCESS, null, d,curPage));
                    }catch(Exception e){
                    	EventBus.getDefault().post(new NoticeEvent(NoticeEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null, curPage));
                    }

                } else {
                	EventBus.getDefault().post(new NoticeEvent(NoticeEvent.EventType.FETCH_DATA_FAILED, response.getError(), null, curPage));
                }
            }
            
            @Override
            public void onFailure(Throwable error) {
            	EventBus.getDefault().post(new NoticeEvent(NoticeEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
	}

	@Override
	public void inviteIndex() {
		Map<String, String> map = new HashMap<String, String>();
        // The type parameter is always sent as "1"; the method takes no arguments.
        map.put("type", "1");
        httpClient.postRequest("gateway/invite/index", map, new RequestCallback() {
            
            @Override
            public void onResponse(String context) throws IOException {
                Response response = JsonUtil.jsonToObject(context, Response.class);
                if (response.isSuccess()) {
                    try{
                    	JSONObject obj = new JSONObject(context);
                    	Invite i = JsonUtil.jsonToObject(obj.optString("data"), Invite.class);
                    	// InviteEvent carries no page or date, so there is nothing to echo back.
                    	EventBus.getDefault().post(new InviteEvent(InviteEvent.EventType.GET_INFO_SUCCES, null, i));
                    }catch(Exception e){
                    	EventBus.getDefault().post(new InviteEvent(InviteEvent.EventType.GET_INFO_FAILED, "请求失败,请稍后重试", null));
                    }

                } else {
                	EventBus.getDefault().post(new InviteEvent(InviteEvent.EventType.GET_INFO_FAILED, response.getError(), null));	
                }
            }
            
            @Override
            public void onFailure(Throwable error) {
            	EventBus.getDefault().post(new InviteEvent(InviteEvent.EventType.GET_INFO_FAILED, "请求失败,请稍后重试", null));	
            }
        });	
	}

	@Override
	public void uploadDeviceinfo(String deviceToken,String deviceId,String clientVersion) {
		Map<String, String> map = new HashMap<String, String>();
        // Platform is fixed at "2", and osVersion comes from the running device rather than from
        // the caller.
        map.put("platform", "2");
        map.put("osVersion", Build.VERSION.RELEASE);
        map.put("deviceToken", deviceToken);
        map.put("deviceId", deviceId);
        map.put("clientVersion",clientVersion);
        httpClient.postRequest("gateway/upload/deviceinfo", map, new RequestCallback() {
            
            @Override
            public void onResponse(String context) throws IOException {
                Response response = JsonUtil.jsonToObject(context, Response.class);
                // No "data" field is read here; success depends only on the Response flag, and the
                // event carries no payload.
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new DeviceInfoEvent(DeviceInfoEvent.EventType.UPLOAD_DEVICEINFO_SUCCESS,null));
                } else {
                	EventBus.getDefault().post(new DeviceInfoEvent(DeviceInfoEvent.EventType.UPLOAD_DEVICEINFO_FAILED,response.getError()));
                }
            }
            
            @Override
            public void onFailure(Throwable error) {
            	EventBus.getDefault().post(new DeviceInfoEvent(DeviceInfoEvent.EventType.UPLOAD_DEVICEINFO_FAILED,"请求失败,请稍后重试"));
            }
        });
	}

	@Override
	public void fetchAddress(final Context context,final String fileName) {
			// Each call starts a new raw thread, so the AddressEvent is posted from that
			// background thread, not from the caller's.
			new Thread(new Runnable() {
	            // The builder is a field of the anonymous Runnable; since a new Runnable is made
	            // per call, reads never share text.
	            StringBuilder sb = new StringBuilder();
				@Override
				public void run() {
					BufferedReader bufferedReader = null;
					try {
						InputStreamReader inputStreamReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
						bufferedReader = new BufferedReader(inputStreamReader);
						String line=null;
						// readLine drops line terminators, so the lines are joined with nothing
						// between them; "[{" then "\"a\":1}]" becomes "[{\"a\":1}]", which is
						// still valid JSON.
						while ((line=bufferedReader.readLine())!=null){
							sb.append(line);
						}
						// The whole file is expected to be a JSON array that maps to a list of
						// Address.
						List<Address> addresses = JsonUtil.jsonToList(sb.toString(), Address.class);
						EventBus.getDefault().post(new AddressEvent(AddressEvent.EventType.GET_DATA_SUCCES, null, addresses));
					} catch (Exception e) {
						e.printStackTrace();
						// Unlike the HTTP methods, this failure event carries no message.
						EventBus.getDefault().post(new AddressEvent(AddressEvent.EventType.GET_DATA_FAILED, null, null));
					} finally {
						// Closing the BufferedReader also closes the wrapped asset stream; if open
						// threw first, the reader is still null and nothing is closed.
						if (bufferedReader != null) {
							try {
								bufferedReader.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}).start();
		
	}

	@Override
	public void dynamicBehavior(final String beginDate, final String endDate) {
		Map<String, String> map = new HashMap<String, String>();
        // Dates are optional filters; only send them when given
        if (!TextUtils.isEmpty(beginDate)) {
            map.put("beginDate", beginDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            map.put("endDate", endDate);
        }
        httpClient.postRequest("gateway/dynamic/behavior", map, new RequestCallback() {
            
            @Override
            public void onResponse(String context) throws IOException {
                Response response = JsonUtil.jsonToObject(context, Response.class);
                if (response.isSuccess()) {
                    try{
                    	JSONObject obj = new JSONObject(context);
                    	List<Behavior> behaviors = JsonUtil.jsonToList(obj.optString("data"), Behavior.class);
                    	// The dates are echoed exactly as passed, including null or empty values
                    	// that were left out of the request.
                    	EventBus.getDefault().post(new DynamicEvent(DynamicEvent.EventType.FETCH_BEHAVIOR_SUCCESS, null, behaviors, beginDate, endDate));
                    }catch(Exception e){
                    	EventBus.getDefault().post(new DynamicEvent(DynamicEvent.EventType.FETCH_BEHAVIOR_FAILED, "请求失败,请稍后重试", null, beginDate, endDate));
                    }

                } else {
                	EventBus.getDefault().post(new DynamicEvent(DynamicEvent.EventType.FETCH_BEHAVIOR_FAILED, response.getError(), null, beginDate, endDate));
                }
            }
            
            @Override
            public void onFailure(Throwable error) {
            	EventBus.getDefault().post(new DynamicEvent(DynamicEvent.EventType.FETCH_BEHAVIOR_FAILED, "请求失败,请稍后重试", null, beginDate, endDate));
            }
        });
	}

	@Override
	public void dynamicPerson(final String beginDate, final String endDate, final int curPage, int pageSize) {
		Map<String, String> map = new HashMap<String, String>();
        // Same rule as dynamicBehavior: blank dates are omitted from the request, while paging is
        // always sent.
        if (!TextUtils.isEmpty(beginDate)) {
            map.put("beginDate", beginDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            map.put("endDate", endDate);
        }
        map.put("curPage", String.valueOf(curPage));
        map.put("pageSize", String.valueOf(pageSize));
        httpClient.postRequest("gateway/dynamic/person", map, new RequestCallback() {
            
            @Override
            public void onResponse(String context) throws IOException {
                Response response = JsonUtil.jsonToObject(context, Response.class);
                if (response.isSuccess()) {
                    try{
                    	JSONObject obj = new JSONObject(context);
                    	List<Person> persons = JsonUtil.jsonToList(obj.optString("data"), Person.class);
                    	// The event echoes curPage and both dates, but not pageSize, which is only
                    	// sent with the request.
                    	EventBus.getDefault().post(new DynamicEvent(DynamicEvent.EventType.FETCH_PERSON_SUCCESS, null, persons, curPage, beginDate, endDate));
                    }catch(Exception e){
                    	EventBus.getDefault().post(new DynamicEvent(DynamicEvent.EventType.FETCH_PERSON_FAILED, "请求失败,请稍后重试", null, curPage, beginDate, endDate));
                    }

                } else {
                	EventBus.getDefault().post(new DynamicEvent(DynamicEvent.EventType.FETCH_PERSON_FAILED, response.getError(), null, curPage, beginDate, endDate));
                }
            }
            
            @Override
            public void onFailure(Throwable error) {
            	// A transport failure reports the same page and date range as the request, so
            	// subscribers can drop or retry that exact query.
            	EventBus.getDefault().post(new DynamicEvent(DynamicEvent.EventType.FETCH_PERSON_FAILED, "请求失败,请稍后重试", null, curPage, beginDate, endDate));
            }
        });
	}

}
