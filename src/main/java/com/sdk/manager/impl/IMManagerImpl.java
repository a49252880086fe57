/*
 * Requests instant-messaging credentials and customer records from the backend and delivers every
 * result as an IMEvent on the default EventBus. Each method sends a GET through the shared
 * HttpClient and checks the reply's success flag via the generic Response envelope. It then
 * re-parses the data field into the target type. IMEvent takes the message before the payload, so
 * failures fill the message and success fills the payload. Paged and lookup requests echo their
 * curPage or identify in the event, so subscribers can match replies to requests. The singleton is
 * served through AsyncTaskProxyFactory.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.bean.base.Response;
import com.sdk.bean.customer.Customer;
import com.sdk.bean.customer.MyCustomer;
import com.sdk.event.user.IMEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.IMManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IMManagerImpl implements IMManager {

	private static final Logger logger = LoggerFactory.getLogger(IMManager.class);

	private Context context;
	HttpClient httpClient = HttpClient.getInstance();

	private static IMManager instance;

	private IMManagerImpl() {

	}

	/**
	 * Lazily builds one instance under the class lock and keeps only the proxy returned by
	 * AsyncTaskProxyFactory.
	 */
	public synchronized static IMManager getInstance() {
		if (instance == null) {
			instance = new IMManagerImpl();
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
	public void getUserSign(long identifier) {
		Map<String, String> params = new HashMap<String, String>();
		// The numeric identifier is sent as its decimal string; for example, 1024 becomes "1024".
		params.put("identifier", String.valueOf(identifier));
		httpClient.getRequest("miniapp/im/msgPush/getUserSig", params, new RequestCallback() {

			@Override
			public void onResponse(String response) throws IOException {

				Response result = JsonUtil.jsonToObject(response, Response.class);
				if (result.isSuccess()) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						String data = jsonObject.optString("data");
						// data is converted again via JsonUtil to a String, and that string
						// becomes the success payload while the message slot stays null.
						String entity = JsonUtil.jsonToObject(data, String.class);
						EventBus.getDefault().post(new IMEvent(IMEvent.EventType.GETUSERSIG_SUCCESS, null, entity));
					} catch (Exception e) {
						EventBus.getDefault()
								.post(new IMEvent(IMEvent.EventType.GETUSERSIG_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
					}
				} else {
					EventBus.getDefault().post(new IMEvent(IMEvent.EventType.GETUSERSIG_FAILED, result.getError(), null));
				}
			}

			@Override
			public void onFailure(Throwable e) {
				EventBus.getDefault()
						.post(new IMEvent(IMEvent.EventType.GETUSERSIG_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null));
			}
		});
	}

	@Override
	public void getCustomerIM(int curPage, int pageSize) {
		Map<String, String> params = new HashMap<String, String>();
		// Paging values go out as strings. curPage is captured by the callback and echoed in every
		// event, success or failure, so a list view can tell which page a reply belongs to.
		params.put("curPage", String.valueOf(curPage));
		params.put("pageSize", String.valueOf(pageSize));
		httpClient.getRequest("gateway/my/customer/im", params, new RequestCallback() {

			@Override
			public void onResponse(String response) throws IOException {

				Response result = JsonUtil.jsonToObject(response, Response.class);
				if (result.isSuccess()) {

					try {
						JSONObject jsonObject = new JSONObject(response);
						String data = jsonObject.optString("data");
						MyCustomer entity = JsonUtil.jsonToObject(data, MyCustomer.class);
						// The MyCustomer bean is the payload; passing curPage uses the
						// four-argument IMEvent form.
						EventBus.getDefault().post(new IMEvent(IMEvent.EventType.FETCH_USER_SUCCESS, null, entity, curPage));
					} catch (Exception e) {
						EventBus.getDefault()
								.post(new IMEvent(IMEvent.EventType.FETCH_USER_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, curPage));
					}

				} else {
					EventBus.getDefault()
							.post(new IMEvent(IMEvent.EventType.FETCH_USER_FAILED, result.getError(), null, curPage));
				}
			}

			@Override
			public void onFailure(Throwable e) {
				EventBus.getDefault()
						.post(new IMEvent(IMEvent.EventType.FETCH_USER_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, curPage));
			}
		});
	}

	@Override
	public void getCustomerByIdentify(String identify) {
		Map<String, String> params = new HashMap<String, String>();
		// String.valueOf returns a non-null String unchanged, while a null identify is sent as the
		// text "null".
		params.put("identify", String.valueOf(identify));
		httpClient.getRequest("gateway/customer/detailByIdentify", params, new RequestCallback() {

			@Override
			public void onResponse(String response) throws IOException {

				Response result = JsonUtil.jsonToObject(response, Response.class);
				if (result.isSuccess()) {

					try {
						JSONObject jsonObject = new JSONObject(response);
						String data = jsonObject.optString("data");
						Customer entity = JsonUtil.jsonToObject(data, Customer.class);
						// identify is echoed so that a subscriber waiting on several lookups can
						// pair each Customer with its request.
						EventBus.getDefault().post(new IMEvent(IMEvent.EventType.FETCH_CUSTOMER_SUCCESS, null, entity, identify));
					} catch (Exception e) {
						EventBus.getDefault()
								.post(new IMEvent(IMEvent.EventType.FETCH_CUSTOMER_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, identify));
					}

				} else {
					EventBus.getDefault()
							.post(new IMEvent(IMEvent.EventType.FETCH_CUSTOMER_FAILED, result.getError(), null, identify));
				}
			}

			@Override
			public void onFailure(Throwable e) {
				// A transport failure also carries identify, so the failure can be matched to its
				// lookup.
				EventBus.getDefault()
						.post(new IMEvent(IMEvent.EventType.FETCH_CUSTOMER_FAILED, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, identify));
			}
		});
	}

}
