/*
 * Base client for the SDK's HTTP API. On first use it builds a shared Retrofit and SdkApiService
 * whose methods return Observables of ApiResponse. Token calls sign the request through the
 * encrypt listener registered with SdkHelper, then call the service. They compose the result with
 * a transformer that unwraps each ApiResponse into its result or an ApiException. The static
 * appKey, appSecret and accessToken must be set before any token call.
 */
package com.pririnex.icredit.appsdk.retroapi;

import com.android.icredit.appmodel.TokenVO;
import com.pririnex.icredit.appsdk.SdkHelper;
import com.pririnex.icredit.appsdk.apiresult.ApiResponse;
import com.pririnex.icredit.appsdk.converter.GConverterFactory;
import com.pririnex.icredit.appsdk.interceptor.HttpLoggingInterceptor;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.pririnex.icredit.appsdk.utils.OkHttpUtils;

import java.net.ConnectException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

public class RetroBaseApi {
    protected static final String BASE_URL = "https://app.service.example/app/";
    /**
     * Holds the same value as max-stale in CACHE_CONTROL_OFFLINE.
     */
    protected static final long CACHE_MAX_AGE = 1209600L;
    protected static final String CACHE_CONTROL_OFFLINE = "only-if-cached, max-stale=1209600";
    protected static final String CACHE_CONTROL_NO_CACHE = "max-age=0";
    protected static Retrofit retrofit;
    /**
     * One raw transformer is shared by every call. getTransformer casts it to the caller's T,
     * which holds because ApiTransformer never inspects T.
     */
    final Observable.Transformer apiTransformer = new ApiTransformer(this);
    protected final String platform = "android";
    protected final String sdkVersion = "9.0.3";
    private static SdkApiService sdkApiService;
    /**
     * Static and shared by every instance. These credentials feed each request signature.
     */
    public static String appKey;
    public static String appSecret;
    public static String accessToken = "";
    /**
     * refreshToken compares this to "offline" exactly; any other value lets the request go out.
     */
    public static String networkState = "";

    public RetroBaseApi() {
    }

    /**
     * Built on the first call and cached in the static field. The system property and client
     * settings are therefore read only once.
     */
    protected static Retrofit getRetrofit() {
        if(retrofit == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Logger.warn("iCredit SDK", message);
                }
            });
            SSLSocketFactory sslSocketFactory = OkHttpUtils.createSslSocketFactory();
            // Every request passes through the logging interceptor. Its level is never set here,
            // so it stays at NONE and logs nothing.
            OkHttpClient client = (new OkHttpClient.Builder()).addInterceptor(loggingInterceptor).sslSocketFactory(sslSocketFactory).connectTimeout(10L, TimeUnit.SECONDS).build();
            // The icredit.api.url system property, when present, replaces the default base URL.
            // The RxJava adapter lets service methods return Observables.
            retrofit = (new Retrofit.Builder()).client(client).baseUrl(System.getProperty("icredit.api.url", "https://app.service.example/app/")).addConverterFactory(GConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        }

        return retrofit;
    }

    public static SdkApiService getApiService() {
        // Created lazily from the shared Retrofit, then reused.
        if(sdkApiService == null) {
            sdkApiService = (SdkApiService)getRetrofit().create(SdkApiService.class);
        }

        return sdkApiService;
    }

    /**
     * Each subscription to the returned Observable re-emits from the same response.
     */
    public <T> Observable<T> toObservable(ApiResponse<T> response) {
        return Observable.create(new ResponseOnSubscribe(this, response));
    }

    protected <T> Observable.Transformer<ApiResponse<T>, T> getTransformer() {
        return this.apiTransformer;
    }

    public Observable<TokenVO> getToken() {
        long timestamp = System.currentTimeMillis();
        // The signature covers the current access token, the timestamp as a decimal string and the
        // app secret. The same timestamp is sent with the request.
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, timestamp + "", appSecret);
        // compose turns the ApiResponse into a TokenVO or an ApiException error.
        return getApiService().getAccessToken(appKey, accessToken, sdkVersion, platform, "", timestamp, sign).compose((Observable.Transformer)this.getTransformer());
    }

    public Observable<TokenVO> refreshToken(TokenVO token) {
        // When offline, this fails at once with ConnectException without touching the network or
        // the token.
        if(networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        } else {
            long timestamp = System.currentTimeMillis();
            // The signature uses the current access token, not the refresh token. Only the refresh
            // token, timestamp, app key and signature are sent.
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, timestamp + "", appSecret);
            String refreshToken = token.getRefresh_token();
            return getApiService().refreshToken(refreshToken, timestamp, appKey, sign).compose((Observable.Transformer)this.getTransformer());
        }
    }
}
