/*
 * Wraps one shared OkHttp client to send asynchronous GET, form POST, JSON POST, multipart image
 * upload and file download requests, and runs Jsoup page fetches on their own threads. init must
 * run before any request that uses a relative path, because it sets the base URL those paths are
 * joined to. Every OkHttp request is built by addHeaders, which adds keep-alive, the logged-in
 * user's token and any caller headers. For get, post and postJson, a 200 response body goes to
 * handleError, which parses the common response envelope and either passes the raw body to the
 * caller or posts a 401 event on EventBus. Download progress is posted through a Handler created
 * at construction.
 */
package com.sdk.http;

import android.content.Context;
import android.os.Handler;

import com.sdk.event.user.ErrorEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.exception.ResponseError;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.JsonUtil;
import com.sdk.utils.MD5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpClient {

    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls still produce a
     * single instance.
     */
    private static HttpClient instance = null;

    private static final Logger logger = LoggerFactory.getLogger(HttpClient.class);

    /**
     * get, post and postJson treat only exactly 200 as success, so a 204 goes to onFailure; upload
     * and download use isSuccessful, which accepts any 2xx.
     */
    private static final int HTTP_STATUS_OK = 200;
    /**
     * Timeouts are in seconds and are applied to the client in the constructor.
     */
    private static final int CONNECT_TIMEOUT = 15;
    private static final int READ_TIMEOUT = 15;
    private static final int WRITE_TIMEOUT = 15;

    /**
     * The default client from this initializer is replaced in the constructor by a client derived
     * through newBuilder with the timeouts set.
     */
    private OkHttpClient client = new OkHttpClient();

    /**
     * Body type used by postJson.
     */
    private static final MediaType MEDIA_POST_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Despite its name, this is the form-urlencoded type that post sends its key=value body with.
     */
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private static final MediaType MEDIA_OBJECT_STREAM = MediaType.parse("application/octet-stream");
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private static final MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpeg");
    private static final String CONTENT_TYPE_JSON = "application/json; charset=utf-8";
    private static final String CONTENT_TYPE_PB = "application/x-protobuf; charset=utf-8";

    private String hostUrl;
    private String apiVersion;

    private Context context;

    /**
     * Handler() binds to the Looper of the thread that first calls getInstance, so that thread
     * must have a Looper, and every onProgress runs on it.
     */
    private Handler okHttpHandler = new Handler();

    private static final int INIT_RESOLVE_INTERVAL = 60000;
    private static final int MAX_RESOLVE_INTERVAL_SECONDS = 600000;
    private static final int RESOLVE_INTERVAL_INC = 60000;

    /**
     * Synchronized so two threads racing on the first call cannot each construct an instance.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    private HttpClient() {
        // newBuilder keeps the original client's connection pool and dispatcher and changes only
        // the three timeouts.
        client = client.newBuilder()
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .build();
        // EventBus refuses to register an object with no @Subscribe method, so registration
        // depends on onDataSynEvent being present.
        EventBus.getDefault().register(this);
    }

    /**
     * Lets other code reuse the same configured client, with its pool and timeouts.
     */
    public OkHttpClient getClient() {
        return client;
    }

    /**
     * host must be given without a scheme. Stores the context and API version alongside the base
     * URL.
     */
    public void init(Context context, String host, int port, String apiVersion) {
        this.context = context;
        this.apiVersion = apiVersion;

        if (port == 443) {
            hostUrl = String.format("https://%s:%d", host, port);
        } else {
            hostUrl = String.format("http://%s:%d", host, port);
        }
    }

    /**
     * 发送GET请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public void getRequest(final String url, final Map<String, String> params, final RequestCallback callback) {
        get(url, params, null, callback);
    }

    /**
     * 发送GET请求
     *
     * @param url
     * @param params
     * @param headMap
     * @param callback
     */
    public void getRequestHeader(final String url,
                                 final Map<String, String> params,
                                 final Map<String, String> headMap,
                                 final RequestCallback callback) {
        get(url, params, headMap, callback);
    }

    /**
     * 发送GET请求
     *
     * @param url
     * @param params
     * @param headMap
     * @param callback
     */
    public void get(final String url,
                    final Map<String, String> params,
                    final Map<String, String> headMap,
                    final RequestCallback callback) {

        // Logs only the path as passed in; the query string is built afterwards.
        logger.debug("Send request: {}", url);

        try {
            Request request;
            // Pairs are built in the map's iteration order, for example {a:"1", b:"x y"} gives
            // "a=1&b=x+y". Values are URL-encoded as UTF-8 but keys are inserted as they are.
            StringBuilder sb = new StringBuilder("");
            int i = 0;
            if (!CollectionUtil.isEmpty(params)) {
                for (String key : params.keySet()) {
                    // Adds the separator before every pair except the first.
                    if (i > 0) {
                        sb.append("&");
                    }
                    // A null value makes URLEncoder.encode throw NullPointerException. The outer
                    // catch turns that into a 501 failure.
                    sb.append(String.format("%s=%s",key, URLEncoder.encode(params.get(key), "utf-8")));
                    i++;
                }
            }
            String urlParam;
            // Any url starting with "http", which covers https too, is used unchanged. Anything
            // else is joined to hostUrl. The "?" is always added, so with no params "gateway/home"
            // becomes hostUrl + "/gateway/home?".
            if (url.startsWith("http")) {
                urlParam = String.format("%s?%s", url, sb.toString());
            } else {
                urlParam = String.format("%s/%s?%s", hostUrl, url, sb.toString());
            }

            request = addHeaders(headMap)
                .url(urlParam)
                .build();

            // enqueue returns at once. Both callback methods run on OkHttp dispatcher threads, not
            // the caller's thread.
            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    // Transport errors such as timeouts or refused connections are reported with
                    // the fixed code 500, and the IOException itself is not passed on.
                    callback.onFailure(new ResponseError(url, 500, "网络连接失败(-500)"));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    logger.debug("Url: {}, Response status: {}, message: {}",
                        url, response.code(), response.message());

                    // Passes the real status code to the caller. The response is closed here
                    // because its body is never read, and closing frees the connection.
                    if (response.code() != HTTP_STATUS_OK) {
                        if (callback != null) {
                            callback.onFailure(new ResponseError(url, response.code(),
                                    "网络连接失败，请稍后再试"));
                        }
                        response.close();
                        return;
                    }

                    //接受服务器返回的数据
                    String result = response.body().string();
                    // string() reads the whole body and closes it. The text then goes through
                    // handleError rather than straight to the caller.
                    handleError(result, callback);
                }
            });
        } catch (Exception e) {
            // Failures while building the request, such as encoding errors or a URL that
            // Request.Builder rejects, are reported as 501. This separates them from 500 transport
            // failures.
            callback.onFailure(new ResponseError(url, 501, "网络连接失败(-501)"));
        }
    }

    /**
     * 发送post请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public void postRequest(final String url, final Map<String, String> params, final RequestCallback callback) {
        // Same as post with no extra headers. The token header is still added if a user is logged
        // in.
        post(url, params, null, callback);
    }

    /**
     * 发送post请求
     *
     * @param url
     * @param params
     * @param headMap
     * @param callback
     */
    public void postRequestHeader(final String url,
                                  final Map<String, String> params,
                                  final Map<String, String> headMap,
                                  final RequestCallback callback) {
        // Delegates unchanged to post.
        post(url, params, headMap, callback);
    }

    /**
     * 发送post请求
     *
     * @param url
     * @param params
     * @param headMap
     * @param callback
     */
    public void post(final String url, final Map<String, String> params,
        final Map<String, String> headMap, final RequestCallback callback) {

        logger.debug("Send request: {}", url);

        try {
            // With no params the body is an empty string, but the request is still sent as a POST.
            String content = "";
            int i = 0;
            if (!CollectionUtil.isEmpty(params)) {
                StringBuilder sb = new StringBuilder();
                for (String key : params.keySet()) {
                    if (i > 0) {
                        sb.append("&");
                    }
                    sb.append(String.format("%s=%s", key, URLEncoder.encode(params.get(key), "utf-8")));
                    i++;
                }
                content = sb.toString();
            }

            // The body holds the same "k=v&k2=v2" encoding that get uses for its query, labelled
            // form-urlencoded.
            RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, content);
            Request request;
            String urlParam;

            // Unlike get, no "?" or query string is added; parameters travel only in the body.
            if (url.startsWith("http")) {
                urlParam = url;
            } else {
                urlParam = String.format("%s/%s", hostUrl, url);
            }

            request = addHeaders(headMap)
                .url(urlParam)
                .post(body)
                .build();

            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFailure(new ResponseError(url, 500, "网络连接失败(-500)"));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    logger.debug("Url: {}, Response status: {}, message: {}",
                        url, response.code(), response.message());

                    if (response.code() != HTTP_STATUS_OK) {
                        if (callback != null) {
                            callback.onFailure(new ResponseError(url, response.code(),
                                "网络连接失败，请稍后再试"));
                        }
                        response.close();
                        return;
                    }

                    //接受服务器返回的数据
                    String result = response.body().string();

                    handleError(result, callback);
                }
            });
        } catch (Exception e) {
            callback.onFailure(new ResponseError(url, 501, "网络连接失败(-501)"));
        }
    }

    /**
     * 发送post json  请求
     *
     * @param url
     * @param params
     * @param headMap
     * @param callback
     */
    public void postJson(final String url, final Map<String, String> params,
        final Map<String, String> headMap, final RequestCallback callback) {

        logger.debug("Send request: {}", url);

        try {
            String content = "";
            if (!CollectionUtil.isEmpty(params)) {
                // An empty or null map leaves content as "", so an empty JSON body is posted.
                content = JsonUtil.objectToJson(params);
            }

            RequestBody body = RequestBody.create(MEDIA_POST_JSON, content);
            Request request;
            String urlParam;

            if (url.startsWith("http")) {
                urlParam = url;
            } else {
                urlParam = String.format("%s/%s", hostUrl, url);
            }

            request = addHeaders(headMap)
                .url(urlParam)
                .post(body)
                .build();

            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFailure(new ResponseError(url, 500, "网络连接失败(-500)"));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    logger.debug("Url: {}, Response status: {}, message: {}",
                        url, response.code(), response.message());

                    if (response.code() != HTTP_STATUS_OK) {
                        if (callback != null) {
                            callback.onFailure(new ResponseError(url, response.code(),
                                "网络连接失败，请稍后再试"));
                        }
                        response.close();
                        return;
                    }

                    //接受服务器返回的数据
                    String result = response.body().string();

                    //跳过JSON前面多余的内容
                    if(!result.startsWith("{")){
                        // Skips anything before the first "{", for example "abc{\"code\":0}" gives
                        // index 3 and the substring "{\"code\":0}". A body with no "{" at all is
                        // reported as a failure carrying the 200 code.
                        int firstIndex = result.indexOf("{");
                        if (firstIndex < 0) {
                            callback.onFailure(new ResponseError(url, response.code(),
                                "网络连接失败，请稍后再试"));
                            return;
                        }
                        String subJson = result.substring(firstIndex, result.length());
                        handleError(subJson, callback);
                    }else{
                        handleError(result, callback);
                    }

                }
            });
        } catch (Exception e) {
            callback.onFailure(new ResponseError(url, 501, "网络连接失败(-501)"));
        }
    }



    /**
     * 处理异常信息
     *
     * @param result
     * @param callback
     */
    private void handleError(final String result, final RequestCallback callback) {
        //解析json元素
        final com.sdk.bean.base.Response data = JsonUtil.jsonToObject(result, com.sdk.bean.base.Response.class);
        // A null parse result, meaning the body could not be mapped to the envelope, is reported
        // as a 500 failure with an empty url.
        if (data != null) {
            try {
                // On success the caller gets the original JSON text, not the parsed envelope, so
                // it must parse the text again.
                if (data.isSuccess()) {
                    callback.onResponse(result);
                } else {
                    // For envelope code 401 an ErrorEvent is posted instead and the callback gets
                    // neither onResponse nor onFailure. EventBus subscribers are left to react.
                    if (data.getCode() == 401) {
                        EventBus.getDefault().post(new ErrorEvent(ErrorEvent.EventType.ERROR_CODE_401,
                            data.getError()));
                    } else {
                        // Other business error codes are still passed to onResponse, so callers
                        // must check the envelope's success flag themselves.
                        callback.onResponse(result);
                    }
                }
            } catch (IOException e) {
                // Reached when an IOException is thrown inside the try, including one from the
                // caller's onResponse. It is then reported as a 500 failure.
                e.printStackTrace();
                callback.onFailure(new ResponseError("", 500, "网络连接失败，请稍后再试"));
            }
        } else {
            callback.onFailure(new ResponseError("", 500, "网络连接失败，请稍后再试"));
        }
    }

    /**
     * 添加http头
     *
     * @param headMap
     * @return
     */
    private Request.Builder addHeaders(Map<String, String> headMap) {
        // A fresh builder per request, so headers never carry over between calls.
        Request.Builder builder = new Request.Builder()
                .addHeader("Connection", "keep-alive");
        // The token header is sent only while a user is logged in; otherwise the request carries
        // no token.
        if(GlobalDbHelper.getInstance().getLoginUser() != null){
            builder.addHeader("token", GlobalDbHelper.getInstance().getLoginUser().getToken());
        }
        // Caller headers use addHeader, which appends rather than replaces. A caller-supplied
        // "token" is therefore sent alongside the stored one as two values.
        if (!CollectionUtil.isEmpty(headMap)) {
            for (Map.Entry<String, String> entry : headMap.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

    /**
     * ASYNC makes EventBus deliver on a background pool thread. The switch has only a default
     * branch, so every LoginEvent is received and ignored.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDataSynEvent(LoginEvent event) {
        switch (event.getEvent()) {
            default:
                break;
        }
    }

    /**
     * 上传文件
     *
     * @param actionUrl
     * @param file
     */
    public void upLoadFile(final String actionUrl, File file, final RequestCallback callBack) {
        // Chosen by a case-sensitive suffix check: "a.png" gives image/png, while "a.jpg", "a.gif"
        // or "A.PNG" all give image/jpeg.
        MediaType MEDIA_TYPE = MEDIA_TYPE_PNG;
        if (file.getName().endsWith("png")) {
            MEDIA_TYPE = MEDIA_TYPE_PNG;
        } else {
            MEDIA_TYPE = MEDIA_TYPE_JPG;
        }

        // Sends the file as a single multipart form part named "image_field", under the file's own
        // name.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("image_field", file.getName(),
                RequestBody.create(MEDIA_TYPE, file))
            .build();
        // actionUrl is always joined to hostUrl; unlike get and post, there is no check for an
        // absolute URL.
        Request request = addHeaders(null)
                .post(requestBody)
                .url(String.format("%s/%s", hostUrl, actionUrl))
                .build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(new ResponseError(actionUrl, 500, "请求失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The raw body goes straight to the caller without handleError, so a 401 envelope
                // here triggers no ErrorEvent.
                if(response.isSuccessful()){
                    callBack.onResponse(response.body().string());
                }else{
                    response.close();
                    callBack.onFailure(new ResponseError(actionUrl, 500, "请求失败"));
                }
            }
        });
    }

    /**
     * 下载文件
     *
     * @param fileUrl
     * @param destFileDir
     * @param callBack
     */
    public void downLoadFile(final String fileUrl, final String destFileDir, final RequestProgressCallBack callBack) {
        // The cache name is the MD5 of the URL with no extension, so the same URL always maps to
        // the same file in destFileDir.
        String fileName = MD5Util.getMD5(fileUrl);
        final File file = new File(destFileDir, fileName);
        // On a cache hit, onResponse runs synchronously on the caller's thread with no progress
        // calls, and anything it throws is only printed.
        if (file.exists()) {
            try {
                callBack.onResponse(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // fileUrl is used as given, so it must be absolute; hostUrl is not applied.
        final Request request = addHeaders(null).url(fileUrl).build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(new ResponseError(fileUrl, 500, "请求失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any non-2xx status is reported with the real code, after the unread response is
                // closed.
                if (!response.isSuccessful()) {
                    response.close();
                    callBack.onFailure(new ResponseError(fileUrl, response.code(), "请求失败"));
                    return;
                }
                InputStream is = null;
                // The body is copied in chunks of up to 2048 bytes.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // OkHttp returns -1 when the length is unknown, so onProgress can receive a
                    // total of -1.
                    long total = response.body().contentLength();

                    is = response.body().byteStream();

                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        sum += len;
                        fos.write(buf, 0, len);
                        // Reports the running byte count after each chunk. For a 5000-byte body,
                        // sums could be 2048, 4096, 5000, though read may return shorter chunks.
                        progressCallBack(total, sum, callBack);
                    }
                    // onResponse below runs on the OkHttp thread. It can therefore reach the
                    // caller before progress updates still queued on the Handler.
                    fos.flush();
                    // 下载完成
                    callBack.onResponse(file);
                } catch (IOException e) {
                    // Removes the partial file so a later call does not treat it as a finished
                    // cached download.
                    file.delete();
                    callBack.onFailure(new ResponseError(fileUrl, 500, "请求失败"));
                } finally {
                    // Errors while closing the streams are ignored; the outcome has already been
                    // reported.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {

                    }
                }
            }
        });
    }

    public void onDestroy() {
    }

    private <T> void progressCallBack(final long total, final long current, final RequestProgressCallBack callBack) {
        // Posting through the Handler moves onProgress onto the Handler's thread. A null callback
        // is simply skipped when the runnable runs.
        okHttpHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onProgress(total, current);
                }
            }
        });

    }

    /**
     * jsoup获取网页内容
     *
     * @param url
     * @param callback
     */
    public void getContentByJsoup(final String url, final JsoupCallBack callback) {
        // Jsoup.get() blocks, so each call starts a new thread, and both callbacks run on that
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {

                    // With no logged-in user the token stays "", so an empty header and cookie are
                    // sent.
                    String token = "";
                    if (GlobalDbHelper.getInstance().getLoginUser() != null) {
                        token = GlobalDbHelper.getInstance().getLoginUser().getToken();
                    }
                    // The token is sent both as a "token" header and as a "token" cookie.
                    Document document = Jsoup.connect(url)
                            // 在请求头和Cookie中带上登录token
                            .header("token", token)
                            .cookie("token", token)
                            .timeout(10000) // 设置超时时间
                            .get();
                    // A Document is not a String, so this call resolves to the onResponse(Object)
                    // overload declared in JsoupCallBack.
                    callback.onResponse(document);
                } catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                    callback.onFailure(e);
                }
            }
        }).start();

    }

}
