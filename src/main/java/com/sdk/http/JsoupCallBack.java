/*
 * Callback for Jsoup fetches, adding an onResponse overload for the parsed Document.
 */
package com.sdk.http;

public interface JsoupCallBack extends RequestCallback {
    void onResponse(Object document);
}
