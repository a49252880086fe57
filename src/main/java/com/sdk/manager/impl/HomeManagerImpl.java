/*
 * Fetches home-screen data from several gateway endpoints and reports each outcome on the default
 * EventBus instead of returning it. Each fetch method builds a parameter map, issues a GET through
 * the shared HttpClient and supplies a RequestCallback. The callback turns the reply into a
 * HomeEvent whose type names both the request and whether it succeeded. Success events carry the
 * parsed bean and no message. Failure events carry no bean and either the server's error text or a
 * fixed fallback message. The singleton is created lazily and handed out wrapped by
 * AsyncTaskProxyFactory.
 */
package com.sdk.manager.impl;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.bean.base.Response;
import com.sdk.bean.home.AD;
import com.sdk.bean.home.Home;
import com.sdk.bean.home.HomeContent;
import com.sdk.bean.home.HomeInfo;
import com.sdk.event.home.HomeEvent;
import com.sdk.event.home.HomeEvent.EventType;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.HomeManager;
import com.sdk.manager.LoginManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeManagerImpl implements HomeManager {
	
	private static final Logger logger = LoggerFactory.getLogger(HomeManager.class);
	
	private Context context;
	/**
	 * Shared client singleton; every request in this class goes through it.
	 */
	HttpClient httpClient = HttpClient.getInstance();
	LoginManager loginManager = LoginManagerImpl.getInstance();
	
	private static HomeManager instance;
	
	private HomeManagerImpl(){
		
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one instance. The stored and
	 * returned object is the proxy from AsyncTaskProxyFactory, so callers never hold the raw
	 * HomeManagerImpl.
	 */
	public synchronized static HomeManager getInstance(){
		if(instance == null){
			instance = new HomeManagerImpl();
			// Replaces the raw instance with its proxy before the instance is returned to anyone.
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
	public void getHome() {
		// Empty map: the home request sends no query parameters.
		Map<String, String> params = new HashMap<String, String>();
		httpClient.getRequest("gateway/home", params, new RequestCallback() {
			
			@Override
			public void onResponse(String response) throws IOException {
				
				// The reply is parsed twice. First it goes into the generic Response envelope,
				// only to read the success flag and error text; then, below, it is parsed as a raw
				// JSONObject to pull out the data payload.
				Response result = JsonUtil.jsonToObject(response, Response.class);
				if(result.isSuccess()){
					try {
						JSONObject jsonObject = new JSONObject(response);
						// optString yields an empty string when data is absent, so a missing
						// payload reaches JsonUtil rather than throwing here. Any exception from
						// either parse lands in the catch and is reported as FETCH_DATA_FAILED
						// with the fallback message.
						String data = jsonObject.optString("data");
						Home entity = JsonUtil.jsonToObject(data, Home.class);
						EventBus.getDefault().post(new HomeEvent(EventType.FETCH_DATA_SUCCESS, entity, null));
					} catch (Exception e) {
						EventBus.getDefault().post(new HomeEvent(EventType.FETCH_DATA_FAILED, null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
					} 
				}else {
					 // Server-side failure: the envelope's own error text is forwarded to
					 // subscribers.
					 EventBus.getDefault().post(new HomeEvent(EventType.FETCH_DATA_FAILED, null, result.getError()));
				}
			}
			
			@Override
			public void onFailure(Throwable e) {
				 // Transport failure: the throwable itself is not forwarded, only the fallback
				 // message.
				 EventBus.getDefault().post(new HomeEvent(EventType.FETCH_DATA_FAILED, null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
			}
		});
	}
	
	@Override
	public void getHomeCpm() {
		Map<String, String> params = new HashMap<String, String>();
		httpClient.getRequest("gateway/home/cpm", params, new RequestCallback() {
			
			@Override
			public void onResponse(String response) throws IOException {
				
				Response result = JsonUtil.jsonToObject(response, Response.class);
				if(result.isSuccess()){
					
					try {
						JSONObject jsonObject = new JSONObject(response);
						String data = jsonObject.optString("data");
						// Same flow as getHome, except that data holds a JSON array, which is
						// mapped to a list of AD and reported with the CPM event types.
						List<AD> entity = JsonUtil.jsonToList(data, AD.class);
						EventBus.getDefault().post(new HomeEvent(EventType.FETCH_CPM_SUCCESS, entity, null));
					} catch (Exception e) {
						EventBus.getDefault().post(new HomeEvent(EventType.FETCH_CPM_FAILED, null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
					} 
					
				}else {
					EventBus.getDefault().post(new HomeEvent(EventType.FETCH_CPM_FAILED, null, result.getError()));
				}
			}
			
			@Override
			public void onFailure(Throwable e) {
				EventBus.getDefault().post(new HomeEvent(EventType.FETCH_CPM_FAILED, null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
			}
		});
	}
	
	@Override
	public void getHomeAd() {
		Map<String, String> params = new HashMap<String, String>();
		httpClient.getRequest("gateway/home/ad", params, new RequestCallback() {
			
			@Override
			public void onResponse(String response) throws IOException {
				
				Response result = JsonUtil.jsonToObject(response, Response.class);
				if(result.isSuccess()){

					try {
						JSONObject jsonObject = new JSONObject(response);
						String data = jsonObject.optString("data");
						// Identical to the CPM parsing; only the endpoint and event types differ,
						// so subscribers tell the two AD lists apart by event type alone.
						List<AD> entity = JsonUtil.jsonToList(data, AD.class);
						EventBus.getDefault().post(new HomeEvent(EventType.FETCH_AD_SUCCESS, entity, null));
					} catch (Exception e) {
						EventBus.getDefault().post(new HomeEvent(EventType.FETCH_AD_FAILED, null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
					} 
					
				}else {
					EventBus.getDefault().post(new HomeEvent(EventType.FETCH_AD_FAILED, null, result.getError()));
				}
			}
			
			@Override
			public void onFailure(Throwable e) {
				EventBus.getDefault().post(new HomeEvent(EventType.FETCH_AD_FAILED, null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
			}
		});
	}

	@Override
	public void getHomeContent(String moduleType) {
		Map<String, String> params = new HashMap<String, String>();
		// moduleType is sent as a query parameter and also chooses which event pair is posted.
		params.put("moduleType", moduleType);
		httpClient.getRequest("gateway/cms/content", params, new RequestCallback() {
			
			@Override
			public void onResponse(String response) {
				// Unlike the methods above, the whole reply is mapped straight to HomeContent. Its
				// own success field is a string compared against "true", and a null entity means
				// the mapping failed.
				HomeContent entity = JsonUtil.jsonToObject(response, HomeContent.class);
				if (entity == null) {
					// Only the exact value "01" selects the CONTENT1 events. Any other value
					// selects CONTENT2, null included, since TextUtils.equals accepts null; for
					// example, moduleType "02" posts FETCH_CONTENT2_FAILED here.
					EventType eventType = TextUtils.equals("01", moduleType) ? EventType.FETCH_CONTENT1_FAILED : EventType.FETCH_CONTENT2_FAILED;
					EventBus.getDefault().post(new HomeEvent(eventType, null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
				}else if (TextUtils.equals("true", entity.getSuccess())){
					EventType eventType = TextUtils.equals("01", moduleType) ? EventType.FETCH_CONTENT1_SUCCESS : EventType.FETCH_CONTENT2_SUCCESS;
					EventBus.getDefault().post(new HomeEvent(eventType, entity, null));
				}else {
					EventType eventType = TextUtils.equals("01", moduleType) ? EventType.FETCH_CONTENT1_FAILED : EventType.FETCH_CONTENT2_FAILED;
					// A reply whose success field is anything but "true" is a failure carrying the
					// server's result message.
					EventBus.getDefault().post(new HomeEvent(eventType, null, entity.getResultMsg()));
				}
			}
			
			@Override
			public void onFailure(Throwable e) {
				EventType eventType = TextUtils.equals("01", moduleType) ? EventType.FETCH_CONTENT1_FAILED : EventType.FETCH_CONTENT2_FAILED;
				EventBus.getDefault().post(new HomeEvent(eventType, null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
			}
		});
	}

	@Override
	public void getHomeInfo() {
		// Passes null rather than an empty map for parameters.
		httpClient.getRequest("gateway/cms/resource", null, new RequestCallback() {
			
			@Override
			public void onResponse(String response) {
				// Mapped directly, as in getHomeContent, with the same three outcomes: unparsable
				// reply, success, or server-reported failure.
				HomeInfo entity = JsonUtil.jsonToObject(response, HomeInfo.class);
				if (entity == null) {
					EventBus.getDefault().post(new HomeEvent(EventType.FETCH_INFO_FAILED, null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
				}else if (TextUtils.equals("true", entity.getSuccess())){
					EventBus.getDefault().post(new HomeEvent(EventType.FETCH_INFO_SUCCESS, entity, null));
				}else {
					EventBus.getDefault().post(new HomeEvent(EventType.FETCH_INFO_FAILED, null, entity.getResultMsg()));
				}
			}
			
			@Override
			public void onFailure(Throwable e) {
				EventBus.getDefault().post(new HomeEvent(EventType.FETCH_INFO_FAILED, null, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
			}
		});
	}

}
