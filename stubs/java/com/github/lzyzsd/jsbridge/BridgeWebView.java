// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a WebView whose page and Java call each other's handlers by name.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Page to Java: window.JsBridgeNative.send(handlerName, data, callbackId); the answer comes back as
 * JsBridge.reply(callbackId, data). Java to page: JsBridge.receive(handlerName, data, callbackId); the
 * page answers with JsBridgeNative.reply(callbackId, data).
 */
public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private int nextCallbackId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // The page reaches Java through a JavascriptInterface object; JsBridge instead has the
        // page send an iframe URL that its WebViewClient intercepts.
        addJavascriptInterface(new NativePort(), "JsBridgeNative");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String callbackId = "java_" + (++nextCallbackId);
        if (callBack != null) callbacks.put(callbackId, callBack);
        // Nothing is queued: if the page has not defined JsBridge yet, the call is not delivered,
        // whereas JsBridge keeps messages sent before the page has loaded and sends them
        // afterwards.
        evaluateJavascript("window.JsBridge && JsBridge.receive(" + JSONObject.quote(handlerName) + ","
                + JSONObject.quote(data) + "," + JSONObject.quote(callbackId) + ")", null);
    }

    private class NativePort {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            post(() -> {
                BridgeHandler handler = handlers.containsKey(handlerName) ? handlers.get(handlerName) : defaultHandler;
                handler.handler(data, response -> evaluateJavascript("window.JsBridge && JsBridge.reply("
                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(response) + ")", null));
            });
        }

        @JavascriptInterface
        public void reply(String callbackId, String data) {
            post(() -> {
                CallBackFunction callBack = callbacks.remove(callbackId);
                if (callBack != null) callBack.onCallBack(data);
            });
        }
    }
}
