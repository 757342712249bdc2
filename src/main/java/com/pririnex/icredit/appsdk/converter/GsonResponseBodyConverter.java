/*
 * Parses a Retrofit response body with a Gson adapter and turns certain API statuses into
 * exceptions, so callers see them as errors rather than as returned objects. Status 40101 becomes
 * RefreshException and 40102 becomes AccessExection, for both LoopResponse and ApiResponse. A
 * LoopResponse with status 200 also throws LoopJobIdException when it lacks a result or carries a
 * jobId. Other objects are returned as parsed, and the reader is always closed.
 */
package com.pririnex.icredit.appsdk.converter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.pririnex.icredit.appsdk.apiresult.ApiResponse;
import com.pririnex.icredit.appsdk.apiresult.LoopResponse;
import com.pririnex.icredit.appsdk.exception.AccessExection;
import com.pririnex.icredit.appsdk.exception.LoopJobIdException;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.utils.GsonUtils;

import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final int refreshCode = 40101;
    private final int expiredCode = 40102;

    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return fromBody(value);
    }

    public T fromBody(ResponseBody responseBody) throws IOException {
        Reader reader = responseBody.charStream();
        T object;
        try {
            object = adapter.fromJson(reader);
            // LoopResponse is tested before ApiResponse because it is also an ApiResponse;
            // swapping the branches would skip the jobId check.
            if (object instanceof LoopResponse) {
                LoopResponse baseApiResponse = (LoopResponse) object;
                if (baseApiResponse.status == refreshCode) {
                    throw new RefreshException("Your SDK is not registered by service");
                } else if (baseApiResponse.status == expiredCode) {
                    throw new AccessExection("Your accessToken has expired.");
                } else if ((baseApiResponse.status == 200 && baseApiResponse.result == null) ||
                        (baseApiResponse.status == 200 && !TextUtils.isEmpty(baseApiResponse.jobId))) {
                    // For example, status 200 with jobId "j1" throws even when result is set,
                    // while status 200 with a result and an empty jobId is returned.
                    throw new LoopJobIdException("Query again according to jobId");
                }
            } else if (object instanceof ApiResponse) {
                ApiResponse baseApiResponse = (ApiResponse) object;
                if (baseApiResponse.status == refreshCode) {
                    throw new RefreshException("Your SDK is not registered by service");
                } else if (baseApiResponse.status == expiredCode) {
                    throw new AccessExection("Your accessToken has expired.");
                } else {
                    // Any other status is returned unchanged after the object is printed to
                    // standard output.
                    System.out.print(GsonUtils.gson.toJson("GsonResponseBodyConverter"+baseApiResponse));
                }
            }
            return object;
        } finally {
            // Errors from close are swallowed so they neither replace the parsed result nor hide
            // an exception thrown above.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
