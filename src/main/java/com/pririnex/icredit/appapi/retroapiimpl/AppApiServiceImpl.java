/*
 * Builds one shared Retrofit client and AppApiService proxy in static fields, then exposes
 * per-endpoint instance methods whose Observables callers subscribe to. Each method reads the
 * inherited networkState, accessToken and appSecret when it is called, so those must be set first.
 * It also takes the timestamp at call time, so a subscription made later still carries that
 * earlier timestamp and its signature. With Retrofit's RxJava adapter the HTTP call starts only on
 * subscription. Most methods pass the result through getTransformer; getOrderList,
 * checkOrderStatus and getParamList return Retrofit's Observable as it is.
 */
package com.pririnex.icredit.appapi.retroapiimpl;

import com.android.icredit.appmodel.TokenVO;
import com.android.icredit.appmodel.enterprise.ParamListVO;
import com.android.icredit.appmodel.person.CheckOrderVO;
import com.android.icredit.appmodel.person.InvoiceVO;
import com.android.icredit.appmodel.person.LoginCheckVO;
import com.android.icredit.appmodel.person.LoginVO;
import com.android.icredit.appmodel.person.OrderListVO;
import com.android.icredit.appmodel.result.HomeResultVO;
import com.android.icredit.appmodel.result.LoginResultVO;
import com.android.icredit.appmodel.result.MsgResultVO;
import com.android.icredit.appmodel.result.NewEntResultVO;
import com.android.icredit.appmodel.result.ShareVO;
import com.pririnex.icredit.appapi.retroapi.AppApiService;
import com.pririnex.icredit.appsdk.SdkHelper;
import com.pririnex.icredit.appsdk.converter.GConverterFactory;
import com.pririnex.icredit.appsdk.interceptor.HttpLoggingInterceptor;
import com.pririnex.icredit.appsdk.retroapi.RetroBaseApi;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.pririnex.icredit.appsdk.utils.OkHttpUtils;

import java.io.File;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

/**
 * Wraps each AppApiService endpoint in one pattern. When networkState is "offline", the method
 * returns Observable.error(ConnectException) and sends nothing. Otherwise it takes the current
 * time, signs it, builds the Authorization header from tokenVO and calls the endpoint.
 * networkState, accessToken, appSecret and getTransformer come from RetroBaseApi.
 */
public class AppApiServiceImpl extends RetroBaseApi {

    /**
     * Shared by every instance; null until getApiService2 first runs, after which the same proxy
     * is returned.
     */
    private static AppApiService service;

    /**
     * Its own instance, so the two services keep their own base URLs.
     */
    private static Retrofit retrofit;

    /**
     * Every endpoint method calls this, so the first call from any of them builds the Retrofit
     * client and the proxy, and later calls reuse both.
     */
    public static AppApiService getApiService2() {
        if (service == null) {
            service = getRetrofit2().create(AppApiService.class);
        }
        return service;
    }

    /**
     * Built on the first call; later calls return the same instance.
     */
    protected static Retrofit getRetrofit2() {
        // The block runs once, so changing the system property after the first request has no
        // effect on the base URL.
        if (retrofit == null) {
            /**Http网络请求Log拦截器，打印网络请求Log*/
            HttpLoggingInterceptor interceptor =
                    new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(String message) {
                            // Each line from the HTTP logging interceptor is written at warn level
                            // under one fixed tag.
                            Logger.warn("iCredit APP", message);
                        }
                    });

            // HTTPS socket setup comes from OkHttpUtils; whatever certificate handling it
            // configures applies to every request this client sends.
            SSLSocketFactory sslSocketFactory = OkHttpUtils.createSslSocketFactory();
            // Only the connect timeout is set, to 5 seconds; read and write timeouts keep OkHttp's
            // defaults.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .sslSocketFactory(sslSocketFactory)//证书
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .build();

            // The icredit.api.url system property overrides the built-in default base URL.
            // Retrofit rejects a base URL that does not end in a slash, and the service's relative
            // paths are appended to it.
            retrofit = new Retrofit.Builder()
                    .client(client)//设置自定义客户端
                    .baseUrl(System.getProperty("icredit.api.url", "https://app.api-host.example/app/"))
                    .addConverterFactory(GConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public Observable<Void> logout(TokenVO tokenVO) {
        // networkState must be non-null, otherwise equals throws before any request. Any value
        // other than exactly "offline" counts as online.
        if (!this.networkState.equals("offline")) {
            // The same reading is signed as its decimal string and also sent as the timestamp
            // value, so both must come from this single call.
            long timestamp = System.currentTimeMillis();
            // The sign covers the inherited accessToken, the timestamp string and appSecret, and
            // is computed by the encrypt listener registered with SdkHelper. It does not use
            // tokenVO's token, so the signed token and the header token can differ.
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            // Token type, one space, access token: type Bearer with token abc gives "Bearer abc".
            // A null tokenVO throws here, and a null field is concatenated as the text null.
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // compose runs Retrofit's Observable through the inherited transformer. As the return
            // types show, that transformer turns Observable<ApiResponse<T>> into Observable<T>;
            // here ApiResponse<Void> becomes Observable<Void>. Nothing is sent until the result is
            // subscribed.
            return getApiService2().loginOut(authorization, timestamp, sign).compose(this.getTransformer());
        } else {
            // Subscribers receive onError with a ConnectException that has no message. tokenVO is
            // never read on this branch, so it may be null here.
            return Observable.error(new ConnectException());
        }
    }

    public Observable<MsgResultVO> getMsgList(TokenVO tokenVO, int pageIndex) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // Paging here uses an int pageIndex, unlike getOrderList, which takes a String.
            return getApiService2().getMsgList(authorization, pageIndex, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<LoginCheckVO> checkLoginType(TokenVO tokenVO, String telNo) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // telNo is forwarded unchanged; it is the only value besides the shared header,
            // timestamp and sign.
            return getApiService2().checkLoginType(authorization, telNo, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<NewEntResultVO> getNewCompany(TokenVO tokenVO, String province, int pageIndex, String industryCode, String subIndustryCode) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // Arguments map one-to-one onto the query in the order province, pageIndex,
            // industryCode, subIndustryCode; a null filter is simply absent from the URL.
            return getApiService2().getNewCompany(authorization, province, pageIndex, industryCode, subIndustryCode, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<Void> changeTel(TokenVO tokenVO, String phoneNum, String identifyCode) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // phoneNum and identifyCode are sent as given; no format check happens before the
            // request.
            return getApiService2().changeTel(authorization, phoneNum, identifyCode, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<Void> resendReport(TokenVO tokenVO, String orderId, String email, String uniques, String telNo) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // orderId, email, uniques and telNo are passed in declaration order, and the compiler
            // would not catch two of these String arguments being swapped.
            return getApiService2().resendReport(authorization, orderId, email, uniques, telNo, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<Void> changePassword(TokenVO tokenVO, String account, String newPwd, String newPwdConfirm, String oldPwd, String identifyCode) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // The new password and its confirmation are forwarded without being compared here.
            return getApiService2().changePassword(authorization, account, newPwd, newPwdConfirm, oldPwd, identifyCode, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    /**
     * Login also needs a non-null tokenVO when online, because the header and signature are built
     * the same way as for every other call.
     */
    public Observable<LoginResultVO> login(TokenVO tokenVO, String loginType, String accountType, String account, String password, String identifyCode, String key, String token, String deviceToken) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // key, token and deviceToken are form fields distinct from the tokenVO used for the
            // header.
            return getApiService2().login(authorization, loginType, accountType, account, password, identifyCode, key, token, deviceToken, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<Void> addInvoice(TokenVO tokenVO, String invoiceAmt, String invoiceType, String title, String content, String receiver, String telNo, String province, String city, String address, String postcode) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // Ten invoice strings follow the header in the interface's parameter order; invoiceAmt
            // is neither parsed nor range-checked.
            return getApiService2().addInvoice(authorization, invoiceAmt, invoiceType, title, content, receiver, telNo, province, city, address, postcode, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<HomeResultVO> getHomepageContent(TokenVO tokenVO) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // Only the shared header, timestamp and sign are sent.
            return getApiService2().getHomepageContent(authorization, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<Void> sendValidateToken(TokenVO tokenVO, String account) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // account is the single request-specific value.
            return getApiService2().sendValidateToken(authorization, account, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<OrderListVO> getOrderList(TokenVO tokenVO, String pageIndex, String apiStatus) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // No getTransformer here: subscribers get the OrderListVO exactly as Retrofit parsed
            // it, without the processing the other methods apply.
            return getApiService2().getOrderList(authorization, pageIndex, apiStatus, timestamp, sign);
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<Void> addOrderEvaluation(TokenVO tokenVO, String orderNo, String speedScore, String layoutScore, String contentScore, String content) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // The three scores are Strings and pass through unchecked.
            return getApiService2().addOrderEvaluation(authorization, orderNo, speedScore, layoutScore, contentScore, content, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<ShareVO> addShareInfo(TokenVO tokenVO, String shareId, String category, String key, String cityName, String provinceName, String companyName, String searchType, String conditions) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // All eight share fields are forwarded in the interface's order, and the ShareVO is
            // unwrapped by the transformer.
            return getApiService2().addShareInfo(authorization, shareId, category, key, cityName, provinceName, companyName, searchType, conditions, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<Integer> getNewMsgCount(TokenVO tokenVO) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // Subscribers receive the bare count as an Integer.
            return getApiService2().getNewMsgCount(authorization, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<Void> changeEmail(TokenVO tokenVO, String email) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // email is posted as the only changed value.
            return getApiService2().changeEmail(authorization, email, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<Integer> getInvoiceAmt(TokenVO tokenVO) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // Same shape as getNewMsgCount: the Integer comes unwrapped from ApiResponse.
            return getApiService2().getInvoiceAmt(authorization, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<Void> changeNickname(TokenVO tokenVO, String nickname) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // nickname is sent unchanged; empty or null values are not filtered here.
            return getApiService2().changeNickname(authorization, nickname, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<InvoiceVO> getLastInvoiceInfo(TokenVO tokenVO) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // Subscribers receive the InvoiceVO carried in the ApiResponse.
            return getApiService2().getLastInvoiceInfo(authorization, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<String> changeFaceImg(TokenVO tokenVO, String imagePath) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // timestamp and sign travel as text/plain parts inside the multipart body, since this
            // endpoint has no form fields.
            RequestBody timestampBody = RequestBody.create(MediaType.parse("text/plain"), timestamp + "");
            RequestBody signBody = RequestBody.create(MediaType.parse("text/plain"), sign);
            // The path is not checked here; RequestBody.create reads the file only when the
            // request body is written, so a missing file shows up as an error on the Observable.
            File imageFile = new File(imagePath);
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), imageFile);
            // Raw HashMap keyed by part name. With imagePath a/face.jpg the image key becomes
            // thumbnail"; filename="face.jpg, so the part is named thumbnail and carries that
            // filename.
            Map parts = new HashMap();
            parts.put("timestamp", timestampBody);
            parts.put("sign", signBody);
            // Retrofit appends the closing quote of the filename when it builds the part header
            parts.put("thumbnail\"; filename=\"" + imageFile.getName() + "", imageBody);
            // The multipart call still goes through getTransformer, so subscribers receive the
            // String result unwrapped.
            return getApiService2().changeFaceImg(authorization, parts).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<LoginVO> getUserInfo(TokenVO tokenVO) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // Subscribers receive the user record as LoginVO.
            return getApiService2().getUserInfo(authorization, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<Void> deleteMsg(TokenVO tokenVO, String msgId) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // msgId is posted as a form field here, whereas getMsgById sends it in the query.
            return getApiService2().deleteMsg(authorization, msgId, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<Void> getMsgById(TokenVO tokenVO, String msgId) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // The result type is Void, so any item emitted carries no message data.
            return getApiService2().getMsgById(authorization, msgId, timestamp, sign).compose(this.getTransformer());
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<CheckOrderVO> checkOrderStatus(TokenVO tokenVO, String orderId) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // Returned without getTransformer, like getOrderList, so subscribers get the
            // CheckOrderVO as parsed.
            return getApiService2().checkOrderStatus(authorization, orderId, timestamp, sign);
        } else {
            return Observable.error(new ConnectException());
        }
    }

    public Observable<ParamListVO> getParamList(TokenVO tokenVO, String category) {
        if (!this.networkState.equals("offline")) {
            long timestamp = System.currentTimeMillis();
            String sign = SdkHelper.getInstance().getEncryptListener().encrypt(this.accessToken, timestamp + "", this.appSecret);
            String authorization = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
            // Also returned without getTransformer; the ParamListVO reaches subscribers as parsed.
            return getApiService2().getParamList(authorization, category, timestamp, sign);
        } else {
            // As in every method here, the offline branch reads neither tokenVO nor the inherited
            // credentials.
            return Observable.error(new ConnectException());
        }
    }

}
