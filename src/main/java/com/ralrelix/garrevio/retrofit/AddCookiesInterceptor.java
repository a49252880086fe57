/*
 * Adds every cookie string stored in the shared preferences set under the "cookie" key to each
 * outgoing OkHttp request as its own Cookie header, then passes the rebuilt request down the
 * chain.
 */
package com.ralrelix.garrevio.retrofit;

import android.util.Log;

import com.ralrelix.garrevio.MpApplication;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        final Request.Builder builder = chain.request().newBuilder();
        // When the application's preferences helper is not yet set, the request proceeds with no
        // added headers.
        if (null != MpApplication.mSharedPreferencesHelper) {
            HashSet<String> preferences =
                (HashSet) MpApplication.mSharedPreferencesHelper.getSharedPreferences()
                    .getStringSet("cookie", new HashSet<String>());
            for (String cookie : preferences) {
                builder.addHeader("Cookie", cookie);
                Log.e("OkHttp", "Adding Header: Cookie");
            }
        }

        return chain.proceed(builder.build());
    }
}
