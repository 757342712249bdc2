/*
 * Rewrites caching headers on OkHttp responses and separately offers a connectivity check through
 * Android's ConnectivityManager. intercept lets the call finish first, then edits only the
 * response it hands back.
 */
package com.pririnex.icredit.appapi.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    public Boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return false;
        }
        return activeNetworkInfo.isAvailable();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String cacheControl = chain.request().cacheControl().toString();
        // An empty string means the request set no cache directives, so no-cache is used instead;
        // header() then replaces any Cache-Control the server sent.
        if (TextUtils.isEmpty(cacheControl)) {
            cacheControl = "no-cache";
        }
        return response.newBuilder()
                .header("Cache-Control", cacheControl)
                .removeHeader("Pragma")
                .build();
    }

}
