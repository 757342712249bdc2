/*
 * Retrofit converter factory that uses Gson for both request and response bodies. For each type
 * Retrofit asks about, it gets a Gson TypeAdapter and wraps it in a request-body converter or in
 * GsonResponseBodyConverter, which also checks API status codes. create() builds a default Gson,
 * while create(Gson) uses the one supplied.
 */
package com.pririnex.icredit.appsdk.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static GConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GConverterFactory create(Gson gson) {
        return new GConverterFactory(gson);
    }

    private final Gson gson;

    private GConverterFactory(Gson gson) {
        // Rejecting null here makes a missing Gson fail when the factory is built rather than on
        // the first request.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Annotations are ignored and a converter is returned for every type, so this factory
        // accepts all types.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Only the adapter is passed on; the response converter does not receive the Gson
        // instance.
        return new GsonResponseBodyConverter<>(adapter);
    }
}
