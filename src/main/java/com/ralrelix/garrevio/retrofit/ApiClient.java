/*
 * Builds a Retrofit instance for a base URL with Gson conversion and RxJava2 call adapters, on an
 * OkHttp client that uses a WebViewCookieHandler cookie jar. Every reply's Set-Cookie headers are
 * also merged into the stored "cookie" string set, each replacing any entry with the same name, so
 * later requests and the web view see the latest value.
 */
package com.ralrelix.garrevio.retrofit;

import com.ralrelix.garrevio.MpApplication;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static Retrofit retrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new WebViewCookieHandler())
                .addInterceptor(new AddCookiesInterceptor())
                .addInterceptor(chain -> saveCookies(chain.proceed(chain.request())))
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Keeps each Set-Cookie of a reply in the "cookie" set that AddCookiesInterceptor and the web view read. */
    private static Response saveCookies(Response response) {
        if (MpApplication.mSharedPreferencesHelper != null && !response.headers("Set-Cookie").isEmpty()) {
            // Copied into a new HashSet, because the set that getStringSet returns must not be
            // modified.
            Set<String> cookies = new HashSet<>(MpApplication.mSharedPreferencesHelper.getSharedPreferences().getStringSet("cookie", new HashSet<>()));
            for (String header : response.headers("Set-Cookie")) {
                // The cookie name is the text before the first '='; e.g. "sid=abc; Path=/" gives
                // "sid", so any stored "sid=..." entry is removed before the new header is added.
                String name = header.split("=", 2)[0].trim();
                for (Iterator<String> it = cookies.iterator(); it.hasNext(); ) {
                    if (it.next().split("=", 2)[0].trim().equals(name)) {
                        it.remove();
                    }
                }
                cookies.add(header);
            }
            // apply() writes asynchronously; the reply is passed on without waiting for the write.
            MpApplication.mSharedPreferencesHelper.getSharedPreferences().edit().putStringSet("cookie", cookies).apply();
        }
        return response;
    }
}
