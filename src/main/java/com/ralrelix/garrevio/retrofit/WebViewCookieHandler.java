/*
 * Bridges OkHttp's cookie storage to the Android WebView CookieManager, so cookies set by HTTP
 * responses and by web pages share one store keyed by URL.
 */
package com.ralrelix.garrevio.retrofit;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class WebViewCookieHandler implements CookieJar {

    private CookieManager mCookieManager = CookieManager.getInstance();

    @Override public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        String urlString = url.toString();
        for (Cookie cookie : cookies) {
            this.mCookieManager.setCookie(urlString, cookie.toString());
        }
    }

    @Override public List<Cookie> loadForRequest(HttpUrl url) {
        String urlString = url.toString();
        // CookieManager returns all cookies matching the URL as one string such as "a=1; b=2", or
        // null when there are none.
        String cookiesString = this.mCookieManager.getCookie(urlString);

        if (cookiesString != null && !cookiesString.isEmpty()) {

            //转化cookies
            String[] cookieHeaders = cookiesString.split(";");
            List<Cookie> cookies = new ArrayList<>(cookieHeaders.length);
            for (String header : cookieHeaders) {
                // Each piece is parsed against the request URL, so attributes missing from the
                // piece, such as the domain, come from that URL.
                cookies.add(Cookie.parse(url, header));
            }
            return cookies;
        }
        return Collections.emptyList();
    }
}
