/*
 * Declares the app's HTTP endpoints as a Retrofit interface whose methods return RxJava
 * Observables. Every method takes the Authorization header value, and all but changeFaceImg also
 * take a timestamp and sign. Those go out as query parameters on GET endpoints and as form fields
 * on the @FormUrlEncoded POST endpoints. Most results are wrapped in ApiResponse, while
 * getOrderList, checkOrderStatus and getParamList deserialize straight into their value objects.
 * Paths are relative, so they resolve against the base URL of whichever Retrofit instance creates
 * the interface.
 */
package com.pririnex.icredit.appapi.retroapi;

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
import com.pririnex.icredit.appsdk.apiresult.ApiResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface AppApiService {

    /**
     * pageIndex is an int here, so it is always present in the query; the body parses as an
     * ApiResponse carrying MsgResultVO.
     */
    @GET("v1/msg/getMsgList")
    Observable<ApiResponse<MsgResultVO>> getMsgList(
            @Header("Authorization") String authorization,
            @Query("pageIndex") int pageIndex,
            @Query("timestamp") long timestamp,
            @Query("sign") String sign);

    /**
     * Takes nothing beyond the shared header, timestamp and sign.
     */
    @GET("v1/extras/getHomepageContent")
    Observable<ApiResponse<HomeResultVO>> getHomepageContent(
            @Header("Authorization") String authorization,
            @Query("timestamp") long timestamp,
            @Query("sign") String sign);

    /**
     * Retrofit leaves out a query parameter whose value is null, so province, industryCode and
     * subIndustryCode can each be dropped; pageIndex, an int, is always sent.
     */
    @GET("v1/msg/getNewCompany")
    Observable<ApiResponse<NewEntResultVO>> getNewCompany (
            @Header("Authorization") String authorization,
            @Query("province") String province,
            @Query("pageIndex") int pageIndex,
            @Query("industryCode") String industryCode,
            @Query("subIndustryCode") String subIndustryCode,
            @Query("timestamp") long timestamp,
            @Query("sign") String sign);

    /**
     * telNo is the only lookup value; the result is parsed as LoginCheckVO.
     */
    @GET("v1/admin/checkLoginType")
    Observable<ApiResponse<LoginCheckVO>> checkLoginType(
            @Header("Authorization") String authorization,
            @Query("telNo") String telNo,
            @Query("timestamp") long timestamp,
            @Query("sign") String sign);

    @FormUrlEncoded
    @POST("v1/admin/changeTel")
    Observable<ApiResponse<Void>> changeTel(
            @Header("Authorization") String authorization,
            @Field("phoneNum") String phoneNum,
            @Field("identifyCode") String identifyCode,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign);

    /**
     * A GET endpoint, so orderId, email, uniques and telNo all travel in the URL query string
     * rather than in a body.
     */
    @GET("v1/order/resendReport")
    Observable<ApiResponse<Void>> resendReport(
            @Header("Authorization") String authorization,
            @Query("orderId") String orderId,
            @Query("email") String email,
            @Query("uniques") String uniques,
            @Query("telNo") String telNo,
            @Query("timestamp") long timestamp,
            @Query("sign") String sign);

    /**
     * Both new-password values, the old password and identifyCode are posted as given; nothing in
     * this declaration compares or checks them.
     */
    @FormUrlEncoded
    @POST("v1/admin/changePassword")
    Observable<ApiResponse<Void>> changePassword(
            @Header("Authorization") String authorization,
            @Field("account") String account,
            @Field("newPwd") String newPwd,
            @Field("newPwdConfirm") String newPwdConfirm,
            @Field("oldPwd") String oldPwd,
            @Field("identifyCode") String identifyCode,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign);

    /**
     * The token and key fields are form fields separate from the Authorization header, which this
     * call still requires.
     */
    @FormUrlEncoded
    @POST("v1/admin/login")
    Observable<ApiResponse<LoginResultVO>> login(
            @Header("Authorization") String authorization,
            @Field("loginType") String loginType,
            @Field("accountType") String accountType,
            @Field("account") String account,
            @Field("password") String password,
            @Field("identifyCode") String identifyCode,
            @Field("key") String key,
            @Field("token") String token,
            @Field("deviceToken") String deviceToken,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign);

    /**
     * Every invoice value, including invoiceAmt, is a String field; Retrofit drops a field whose
     * value is null from the form.
     */
    @FormUrlEncoded
    @POST("v1/order/addInvoice")
    Observable<ApiResponse<Void>> addInvoice(
            @Header("Authorization") String authorization,
            @Field("invoiceAmt") String invoiceAmt,
            @Field("invoiceType") String invoiceType,
            @Field("title") String title,
            @Field("content") String content,
            @Field("receiver") String receiver,
            @Field("telNo") String telNo,
            @Field("province") String province,
            @Field("city") String city,
            @Field("address") String address,
            @Field("postcode") String postcode,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign);

    @Multipart
    @POST("v1/admin/changeFaceImg")
    Observable<ApiResponse<String>> changeFaceImg(
            @Header("Authorization") String authorization,
            @PartMap Map<String, RequestBody> parts);

    /**
     * The count arrives as ApiResponse<Integer>.
     */
    @GET("v1/msg/getNewMsgCount")
    Observable<ApiResponse<Integer>> getNewMsgCount(
            @Header("Authorization") String authorization,
            @Query("timestamp") long timestamp,
            @Query("sign") String sign);

    /**
     * account is the single request-specific field.
     */
    @FormUrlEncoded
    @POST("v1/admin/sendValidateToken")
    Observable<ApiResponse<Void>> sendValidateToken(
            @Header("Authorization") String authorization,
            @Field("account") String account,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign);

    /**
     * pageIndex is a String here, unlike getMsgList; the body parses straight into OrderListVO
     * without the ApiResponse wrapper.
     */
    @GET("v1/order/getOrderList")
    Observable<OrderListVO> getOrderList(
            @Header("Authorization") String authorization,
            @Query("pageIndex") String pageIndex,
            @Query("apiStatus") String apiStatus,
            @Query("timestamp") long timestamp,
            @Query("sign") String sign);

    /**
     * The three scores are String fields; this declaration places no range on them.
     */
    @FormUrlEncoded
    @POST("v1/order/addOrderEvaluation")
    Observable<ApiResponse<Void>> addOrderEvaluation(
            @Header("Authorization") String authorization,
            @Field("orderNo") String orderNo,
            @Field("speedScore") String speedScore,
            @Field("layoutScore") String layoutScore,
            @Field("contentScore") String contentScore,
            @Field("content") String content,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign);

    /**
     * Eight descriptive fields go into the form; the answer is parsed into ShareVO.
     */
    @FormUrlEncoded
    @POST("v1/extras/addShareInfo")
    Observable<ApiResponse<ShareVO>> addShareInfo(
            @Header("Authorization") String authorization,
            @Field("shareId") String shareId,
            @Field("category") String category,
            @Field("key") String key,
            @Field("cityName") String cityName,
            @Field("provinceName") String provinceName,
            @Field("companyName") String companyName,
            @Field("searchType") String searchType,
            @Field("conditions") String conditions,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign);

    /**
     * Returns ApiResponse<Integer>, the same shape as getNewMsgCount.
     */
    @GET("v1/order/getInvoiceAmt")
    Observable<ApiResponse<Integer>> getInvoiceAmt(
            @Header("Authorization") String authorization,
            @Query("timestamp") long timestamp,
            @Query("sign") String sign);

    @FormUrlEncoded
    @POST("v1/msg/deleteMsg")
    Observable<ApiResponse<Void>> deleteMsg(
            @Header("Authorization") String authorization,
            @Field("msgId") String msgId,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign);

    @GET("v1/order/getLastInvoiceInfo")
    Observable<ApiResponse<InvoiceVO>> getLastInvoiceInfo(
            @Header("Authorization") String authorization,
            @Query("timestamp") long timestamp,
            @Query("sign") String sign);

    /**
     * msgId goes in the query; the response is declared as ApiResponse<Void>.
     */
    @GET("v1/msg/getMsgById")
    Observable<ApiResponse<Void>> getMsgById(
            @Header("Authorization") String authorization,
            @Query("msgId") String msgId,
            @Query("timestamp") long timestamp,
            @Query("sign") String sign);

    /**
     * Sends only the timestamp and sign fields besides the header.
     */
    @FormUrlEncoded
    @POST("v1/admin/loginOut")
    Observable<ApiResponse<Void>> loginOut(
            @Header("Authorization") String authorization,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign);

    @FormUrlEncoded
    @POST("v1/admin/changeEmail")
    Observable<ApiResponse<Void>> changeEmail(
            @Header("Authorization") String authorization,
            @Field("email") String email,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign);

    /**
     * The user record parses as LoginVO inside ApiResponse.
     */
    @GET("v1/admin/getUserInfo")
    Observable<ApiResponse<LoginVO>> getUserInfo(
            @Header("Authorization") String authorization,
            @Query("timestamp") long timestamp,
            @Query("sign") String sign);

    @FormUrlEncoded
    @POST("v1/admin/changeNickname")
    Observable<ApiResponse<Void>> changeNickname(
            @Header("Authorization") String authorization,
            @Field("nickname") String nickname,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign);

    /**
     * Unwrapped like getOrderList: the body parses directly into CheckOrderVO.
     */
    @GET("v1/order/checkOrderStatus")
    Observable<CheckOrderVO> checkOrderStatus(
            @Header("Authorization") String authorization,
            @Query("orderId") String orderId,
            @Query("timestamp") long timestamp,
            @Query("sign") String sign);

    /**
     * Also unwrapped; category is the only query value besides timestamp and sign.
     */
    @GET("v1/admin/getParamList")
    Observable<ParamListVO> getParamList(
            @Header("Authorization") String authorization,
            @Query("category") String category,
            @Query("timestamp") long timestamp,
            @Query("sign") String sign);
}
