/*
 * Declares the Retrofit contract for the SDK's HTTP API. Each method maps to one relative endpoint
 * path, and Retrofit turns its annotated arguments into a query string, a form body or a multipart
 * body, then returns the parsed result as an RxJava 1 Observable. Only getAccessToken and
 * refreshToken omit the Authorization header, and they are the only methods that return TokenVO;
 * every other method takes the header value as its first argument. Apart from the four multipart
 * methods, each call also carries timestamp and sign arguments. Three endpoints return a
 * JobIdResponse, and each is paired with a ByJobId method that takes a jobId and returns a
 * LoopResponse with the same payload type.
 */
package com.pririnex.icredit.appsdk.retroapi;

import com.android.icredit.appmodel.TokenVO;
import com.android.icredit.appmodel.enterprise.AnReportVO;
import com.android.icredit.appmodel.enterprise.AttentionByGroupVO;
import com.android.icredit.appmodel.enterprise.AttentionGroupVO;
import com.android.icredit.appmodel.enterprise.AttentionVO;
import com.android.icredit.appmodel.enterprise.ClaimStatusVO;
import com.android.icredit.appmodel.enterprise.InvestInfoVO;
import com.android.icredit.appmodel.enterprise.JudegVO;
import com.android.icredit.appmodel.enterprise.SendReportVO;
import com.android.icredit.appmodel.person.AppUpdateVO;
import com.android.icredit.appmodel.person.GoodsListVO;
import com.android.icredit.appmodel.person.PersonOrderVO;
import com.android.icredit.appmodel.person.PurchaseRecordVO;
import com.android.icredit.appmodel.person.VIPPrivilegeVO;
import com.android.icredit.appmodel.person.WeChatOrderVO;
import com.android.icredit.appmodel.result.AunceResultVO;
import com.android.icredit.appmodel.result.CertifiResultVO;
import com.android.icredit.appmodel.result.CommentResultVO;
import com.android.icredit.appmodel.result.CopyRightVO;
import com.android.icredit.appmodel.result.DisResultVO;
import com.android.icredit.appmodel.result.EntIndexVO;
import com.android.icredit.appmodel.result.LawSuitResultVO;
import com.android.icredit.appmodel.result.OperResultVO;
import com.android.icredit.appmodel.result.PatentResultVO;
import com.android.icredit.appmodel.result.SearchResultVO;
import com.android.icredit.appmodel.result.SearchTradeResultVO;
import com.android.icredit.appmodel.result.SenResultVO;
import com.android.icredit.appmodel.result.SummaryResultVO;
import com.android.icredit.appmodel.result.TradeResultVO;
import com.android.icredit.appmodel.search.EntDeepVO;
import com.pririnex.icredit.appsdk.apiresult.ApiResponse;
import com.pririnex.icredit.appsdk.apiresult.JobIdResponse;
import com.pririnex.icredit.appsdk.apiresult.LoopResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit implements this interface at runtime as a proxy, so there is no hand-written class
 * behind it. Returning rx.Observable needs an RxJava 1 call adapter on the Retrofit instance that
 * creates the proxy. The paths have no leading slash, so Retrofit resolves them relative to the
 * base URL, keeping any path segment that the base URL ends with.
 */
public interface SdkApiService {

    /**
     * Sends its seven values as an application/x-www-form-urlencoded POST body rather than in the
     * URL. It takes no Authorization header and returns TokenVO inside ApiResponse. timestamp is a
     * primitive long, so it is always written out as a decimal string. Retrofit leaves a null
     * String field out of the body entirely instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("v1/admin/getAccessToken")
    Observable<ApiResponse<TokenVO>> getAccessToken(@Field("appId") String appId,
                                                    @Field("deviceId") String deviceId,
                                                    @Field("version") String version,
                                                    @Field("deviceType") String deviceType,
                                                    @Field("os") String os,
                                                    @Field("timestamp") long timestamp,
                                                    @Field("sign") String sign);

    /**
     * 刷新Token
     */
    @FormUrlEncoded
    @POST("v1/admin/refreshToken")
    Observable<ApiResponse<TokenVO>> refreshToken(@Field("refreshToken") String refreshToken,
                                                  @Field("timestamp") long timestamp,
                                                  @Field("appId") String appId,
                                                  @Field("sign") String sign);

    @GET("v1/base/advancedSearch")
    Observable<ApiResponse<SearchResultVO>> advancedSearch(@Header("Authorization") String authorization,
                                                           @Query("searchKey") String searchKey,
                                                           @Query("province") String province,
                                                           @Query("pageIndex") int pageIndex,
                                                           @Query("industryCode") String industryCode,
                                                           @Query("subIndustryCode") String subIndustryCode,
                                                           @Query("timestamp") long timestamp,
                                                           @Query("sign") String sign);

    /**
     * Uses the same path and result type as advancedSearch, adding a search index, a city,
     * sorting, a start date range and a registered capital range. The range bounds and isSortAsc
     * are Strings, so any of them passed as null is left out of the query string. For example,
     * setting only startDateBegin sends that parameter with no startDateEnd beside it.
     */
    @GET("v1/base/advancedSearch")
    Observable<ApiResponse<SearchResultVO>> advancedSearchWithFilters(@Header("Authorization") String authorization,
                                                           @Query("searchKey") String searchKey,
                                                           @Query("searchIndex") String searchIndex,
                                                           @Query("province") String province,
                                                           @Query("cityCode") String cityCode,
                                                           @Query("pageIndex") int pageIndex,
                                                           @Query("sortField") String sortField,
                                                           @Query("isSortAsc") String isSortAsc,
                                                           @Query("startDateBegin") String startDateBegin,
                                                           @Query("startDateEnd") String startDateEnd,
                                                           @Query("registCapiBegin") String registCapiBegin,
                                                           @Query("registCapiEnd") String registCapiEnd,
                                                           @Query("industryCode") String industryCode,
                                                           @Query("subIndustryCode") String subIndustryCode,
                                                           @Query("timestamp") long timestamp,
                                                           @Query("sign") String sign);

    /**
     * Looks up a company by its unique value and returns a JobIdResponse rather than an
     * ApiResponse. The matching getEntDetailByJobId below takes extJob and a jobId instead, and
     * returns the same EntIndexVO payload inside a LoopResponse.
     */
    @GET("v1/base/getEntDetail")
    Observable<JobIdResponse<EntIndexVO>> getEntDetail(@Header("Authorization") String authorization,
                                                       @Query("unique") String unique,
                                                       @Query("timestamp") long timestamp,
                                                       @Query("sign") String sign);

    /**
     * Companion to getEntDetail: it carries the same EntIndexVO payload but addresses it by jobId
     * instead of unique. extJob is a primitive boolean, so Retrofit always sends it as the text
     * true or false and never omits it.
     */
    @GET("v1/base/getEntDetailByJobId")
    Observable<LoopResponse<EntIndexVO>> getEntDetailByJobId(@Header("Authorization") String authorization,
                                                             @Query("extJob") boolean extJob,
                                                             @Query("jobId") String jobId,
                                                             @Query("timestamp") long timestamp,
                                                             @Query("sign") String sign);

    /**
     * Has the same request shape as getEntDetail plus companyName, and the same JobIdResponse
     * result; its follow-up method is updateEntDataByJobId. A null companyName is dropped from the
     * query, leaving only unique to identify the company.
     */
    @GET("v1/base/updateEntData")
    Observable<JobIdResponse<EntIndexVO>> updateEntData(@Header("Authorization") String authorization,
                                                        @Query("unique") String unique,
                                                        @Query("companyName") String companyName,
                                                        @Query("timestamp") long timestamp,
                                                        @Query("sign") String sign);

    /**
     * Takes the same extJob, jobId, timestamp and sign arguments as getEntDetailByJobId and
     * returns the same LoopResponse type; the two methods differ only in their path.
     */
    @GET("v1/base/updateEntDataByJobId")
    Observable<LoopResponse<EntIndexVO>> updateEntDataByJobId(@Header("Authorization") String authorization,
                                                              @Query("extJob") boolean extJob,
                                                              @Query("jobId") String jobId,
                                                              @Query("timestamp") long timestamp,
                                                              @Query("sign") String sign);


    /**
     * Returns SendReportVO directly, with no ApiResponse wrapper, so the caller reads the outcome
     * from that type itself. The email address, report type and unique value all travel in the URL
     * query string, not in a request body.
     */
    @GET("v1/order/sendReport")
    Observable<SendReportVO> sendReport(@Header("Authorization") String authorization,
                                        @Query("email") String email,
                                        @Query("reportType") String reportType,
                                        @Query("unique") String unique,
                                        @Query("timestamp") long timestamp,
                                        @Query("sign") String sign);

    /**
     * 获取企业对外投资
     */
    @GET("v1/base/getInvestments")
    Observable<ApiResponse<SearchResultVO>> getInvestments(@Header("Authorization") String authorization,
                                                           @Query("searchKey") String searchKey,
                                                           @Query("province") String province,
                                                           @Query("cityCode") String cityCode,
                                                           @Query("pageIndex") int pageIndex,
                                                           @Query("timestamp") long timestamp,
                                                           @Query("sign") String sign);

    /**
     * 人员查询
     */
    @GET("v1/base/personSearch")
    Observable<ApiResponse<SearchResultVO>> personSearch(@Header("Authorization") String authorization,
                                                         @Query("searchKey") String searchKey,
                                                         @Query("province") String province,
                                                         @Query("cityCode") String cityCode,
                                                         @Query("type") String type,
                                                         @Query("pageIndex") int pageIndex,
                                                         @Query("timestamp") long timestamp,
                                                         @Query("sign") String sign);

    /**
     * The third job-based endpoint. It returns a JobIdResponse whose payload is a list of
     * EntDeepVO, and depthSearchByJobId returns the same list type inside a LoopResponse.
     */
    @GET("v1/base/depthSearch")
    Observable<JobIdResponse<List<EntDeepVO>>> depthSearch(@Header("Authorization") String authorization,
                                                           @Query("searchKey") String searchKey,
                                                           @Query("province") String province,
                                                           @Query("timestamp") long timestamp,
                                                           @Query("sign") String sign);

    /**
     * Takes the same extJob, jobId, timestamp and sign arguments as the other ByJobId methods; it
     * differs from them only in its path and in the List<EntDeepVO> payload.
     */
    @GET("v1/base/depthSearchByJobId")
    Observable<LoopResponse<List<EntDeepVO>>> depthSearchByJobId(@Header("Authorization") String authorization,
                                                                 @Query("extJob") boolean extJob,
                                                                 @Query("jobId") String jobId,
                                                                 @Query("timestamp") long timestamp,
                                                                 @Query("sign") String sign);

    /**
     * Takes only the company's unique value, with no paging argument, and returns a list of
     * AnReportVO inside ApiResponse.
     */
    @GET("v1/base/getAnnualReport")
    Observable<ApiResponse<List<AnReportVO>>> getAnnualReport(@Header("Authorization") String authorization,
                                                              @Query("unique") String unique,
                                                              @Query("timestamp") long timestamp,
                                                              @Query("sign") String sign);

    /**
     * Paged by pageIndex alone. searchAnnouncements, on a separate path, adds pageSize and a sort
     * order; both methods return AunceResultVO.
     */
    @GET("v1/legal/getAnnouncementList")
    Observable<ApiResponse<AunceResultVO>> getAnnouncementList(@Header("Authorization") String authorization,
                                                               @Query("searchKey") String searchKey,
                                                               @Query("pageIndex") int pageIndex,
                                                               @Query("timestamp") long timestamp,
                                                               @Query("sign") String sign);

    /**
     * isSortAsc is a primitive boolean here, so a sort direction is always sent. pageSize is an
     * int and is also always present, so passing 0 sends pageSize=0 rather than omitting the
     * parameter.
     */
    @GET("v1/legal/searchAnnouncements")
    Observable<ApiResponse<AunceResultVO>> searchAnnouncements(@Header("Authorization") String authorization,
                                                               @Query("searchKey") String searchKey,
                                                               @Query("pageIndex") int pageIndex,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("isSortAsc") boolean isSortAsc,
                                                               @Query("timestamp") long timestamp,
                                                               @Query("sign") String sign);

    /**
     * 获取判决文书
     */
    @GET("v1/legal/getJudgment")
    Observable<ApiResponse<SenResultVO>> getJudgment(@Header("Authorization") String authorization,
                                                     @Query("searchKey") String searchKey,
                                                     @Query("province") String province,
                                                     @Query("sortField") String sortField,
                                                     @Query("isSortAsc") boolean isSortAsc,
                                                     @Query("pageIndex") int pageIndex,
                                                     @Query("caseType") String caseType,
                                                     @Query("timestamp") long timestamp,
                                                     @Query("sign") String sign);

    /**
     * 获取判决文书详情
     */
    @GET("v1/legal/getJudgmentDetailById/{judgeId}")
    Observable<ApiResponse<JudegVO>> getJudgmentDetailById(@Header("Authorization") String authorization,
                                                           @Path("judgeId") String judgeId,
                                                           @Query("timestamp") long timestamp,
                                                           @Query("sign") String sign);

    /**
     * 查询执行
     */
    @GET("v1/legal/getZhixing")
    Observable<ApiResponse<OperResultVO>> getZhixing(@Header("Authorization") String authorization,
                                                     @Query("name") String name,
                                                     @Query("province") String province,
                                                     @Query("isExactlySame") boolean isExactlySame,
                                                     @Query("pageIndex") int pageIndex,
                                                     @Query("timestamp") long timestamp,
                                                     @Query("sign") String sign);

    /**
     * Has the same argument list as getZhixing but a different path and a DisResultVO result.
     * isExactlySame is a primitive boolean here, so it always appears in the query.
     */
    @GET("v1/legal/getShixin")
    Observable<ApiResponse<DisResultVO>> getShixin(@Header("Authorization") String authorization,
                                                   @Query("name") String name,
                                                   @Query("province") String province,
                                                   @Query("isExactlySame") boolean isExactlySame,
                                                   @Query("pageIndex") int pageIndex,
                                                   @Query("timestamp") long timestamp,
                                                   @Query("sign") String sign);

    /**
     * Unlike getShixin and getZhixing, isExactlySame is a String here, so passing null omits the
     * parameter entirely. The search term is sent as searchKey rather than name, and the result is
     * a LawSuitResultVO.
     */
    @GET("v1/legal/zxsxSearch")
    Observable<ApiResponse<LawSuitResultVO>> zxsxSearch(@Header("Authorization") String authorization,
                                                        @Query("searchKey") String searchKey,
                                                        @Query("isExactlySame") String isExactlySame,
                                                        @Query("province") String province,
                                                        @Query("searchType") String searchType,
                                                        @Query("pageIndex") int pageIndex,
                                                        @Query("timestamp") long timestamp,
                                                        @Query("sign") String sign);

    /**
     * Every filter here is a String, including isSortAsc, so each one passed as null is left out
     * of the query. pageIndex and timestamp are primitives and always appear. The class filter is
     * sent under the name intCls, and Retrofit sends query names exactly as written.
     */
    @GET("v1/zscq/trademarkSearch")
    Observable<ApiResponse<SearchTradeResultVO>> trademarkSearch(@Header("Authorization") String authorization,
                                                                 @Query("searchKey") String searchKey,
                                                                 @Query("searchType") String searchType,
                                                                 @Query("intCls") String intCls,
                                                                 @Query("pageIndex") int pageIndex,
                                                                 @Query("status") String status,
                                                                 @Query("sortField") String sortField,
                                                                 @Query("isSortAsc") String isSortAsc,
                                                                 @Query("timestamp") long timestamp,
                                                                 @Query("sign") String sign);

    @GET("v1/zscq/getCopyrightList")
    Observable<ApiResponse<CopyRightVO>> getCopyrightList(@Header("Authorization") String authorization,
                                                          @Query("searchKey") String searchKey,
                                                          @Query("searchCategory") String searchCategory,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Query("timestamp") long timestamp,
                                                          @Query("sign") String sign);

    /**
     * isSortAsc is a primitive boolean, so a direction is always sent, even when sortField is null
     * and therefore dropped. appDateBegin and appDateEnd are independent Strings, so either one
     * can be omitted on its own.
     */
    @GET("v1/zscq/getPatentList")
    Observable<ApiResponse<PatentResultVO>> getPatentList(@Header("Authorization") String authorization,
                                                          @Query("searchKey") String searchKey,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Query("kindcode") String kindcode,
                                                          @Query("ipc") String ipc,
                                                          @Query("sortField") String sortField,
                                                          @Query("isSortAsc") boolean isSortAsc,
                                                          @Query("appDateBegin") String appDateBegin,
                                                          @Query("appDateEnd") String appDateEnd,
                                                          @Query("legalStatus") String legalStatus,
                                                          @Query("timestamp") long timestamp,
                                                          @Query("sign") String sign);

    /**
     * Uses the lower-case parameter name intcls, whereas trademarkSearch uses intCls. Retrofit
     * sends names exactly as annotated, so each method keeps its own spelling. Unlike
     * trademarkSearch, isSortAsc is a boolean here and is always present.
     */
    @GET("v1/zscq/getTrademarkList")
    Observable<ApiResponse<TradeResultVO>> getTrademarkList(@Header("Authorization") String authorization,
                                                            @Query("searchKey") String searchKey,
                                                            @Query("intcls") String intcls,
                                                            @Query("pageIndex") int pageIndex,
                                                            @Query("sortField") String sortField,
                                                            @Query("isSortAsc") boolean isSortAsc,
                                                            @Query("appDateBegin") String appDateBegin,
                                                            @Query("appDateEnd") String appDateEnd,
                                                            @Query("status") String status,
                                                            @Query("timestamp") long timestamp,
                                                            @Query("sign") String sign);


    /**
     * Returns GoodsListVO directly, not wrapped in ApiResponse, as every v1/order method in this
     * interface does. A null category is dropped from the query.
     */
    @GET("v1/order/getGoodsList")
    Observable<GoodsListVO> getGoodsList(@Header("Authorization") String authorization,
                                         @Query("category") String category,
                                         @Query("timestamp") long timestamp,
                                         @Query("sign") String sign);

    /**
     * pageIndex is a String here rather than an int, so the caller formats the page number itself,
     * and passing null sends no page parameter at all.
     */
    @GET("v1/order/getPurchaseRecord")
    Observable<PurchaseRecordVO> getPurchaseRecord(@Header("Authorization") String authorization,
                                                   @Query("pageIndex") String pageIndex,
                                                   @Query("category") String category,
                                                   @Query("timestamp") long timestamp,
                                                   @Query("sign") String sign);

    /**
     * Sits under v1/order rather than v1/base, takes both unique and companyName, and returns
     * InvestInfoVO with no wrapper.
     */
    @GET("v1/order/getInvestInfo")
    Observable<InvestInfoVO> getInvestInfo(@Header("Authorization") String authorization,
                                           @Query("unique") String unique,
                                           @Query("companyName") String companyName,
                                           @Query("timestamp") long timestamp,
                                           @Query("sign") String sign);

    @POST("v1/order/addOrder")
    Observable<PersonOrderVO> addOrder(@Header("Authorization") String authorization,
                                       @Query("goodsId") String goodsId,
                                       @Query("payType") String payType,
                                       @Query("quantity") String quantity,
                                       @Query("orderType") String orderType,
                                       @Query("telNo") String telNo,
                                       @Query("email") String email,
                                       @Query("goods") String goods,
                                       @Query("balanceId") String balanceId,
                                       @Query("amount") String amount,
                                       @Query("timestamp") long timestamp,
                                       @Query("sign") String sign);

    /**
     * Needs only the authorization value, timestamp and sign; it has no request-specific
     * parameters.
     */
    @GET("v1/order/getVIPPrivilege")
    Observable<VIPPrivilegeVO> getVIPPrivilege(@Header("Authorization") String authorization,
                                               @Query("timestamp") long timestamp,
                                               @Query("sign") String sign);

    /**
     * The query names order_id, product_name and spbill_create_ip are snake_case, while deviceType
     * stays camelCase. The wire names come only from the annotations, so the Java parameter names,
     * such as orderId, never reach the server.
     */
    @GET("v1/order/unifiedorder")
    Observable<WeChatOrderVO> unifiedOrder(@Header("Authorization") String authorization,
                                           @Query("order_id") String orderId,
                                           @Query("product_name") String productName,
                                           @Query("spbill_create_ip") String spbillCreateIp,
                                           @Query("deviceType") String deviceType,
                                           @Query("timestamp") long timestamp,
                                           @Query("sign") String sign);


    /**
     * The paged summary counterpart to getCertificationList below; it takes only searchKey and
     * pageIndex.
     */
    @GET("v1/other/getCertificationSummary")
    Observable<ApiResponse<SummaryResultVO>> getCertificationSummary(@Header("Authorization") String authorization,
                                                                     @Query("searchKey") String searchKey,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @Query("timestamp") long timestamp,
                                                                     @Query("sign") String sign);

    /**
     * Adds certCategory and an effective date range, all as Strings, and each one is omitted when
     * null. pageIndex is always sent.
     */
    @GET("v1/other/getCertificationList")
    Observable<ApiResponse<CertifiResultVO>> getCertificationList(@Header("Authorization") String authorization,
                                                                  @Query("searchKey") String searchKey,
                                                                  @Query("certCategory") String certCategory,
                                                                  @Query("effectiveBegin") String effectiveBegin,
                                                                  @Query("effectiveEnd") String effectiveEnd,
                                                                  @Query("pageIndex") int pageIndex,
                                                                  @Query("timestamp") long timestamp,
                                                                  @Query("sign") String sign);

    /**
     * Returns a plain String payload inside ApiResponse rather than a VO, and the lookup is driven
     * by companyName alone.
     */
    @GET("v1/base/getProvinceByEntName")
    Observable<ApiResponse<String>> getProvinceByEntName(@Header("Authorization") String authorization,
                                                         @Query("companyName") String companyName,
                                                         @Query("timestamp") long timestamp,
                                                         @Query("sign") String sign);

    /**
     * Returns a list of AttentionVO inside ApiResponse, narrowed by searchType and groupId. Either
     * String filter can be dropped from the query by passing null.
     */
    @GET("v1/extent/getFocusList")
    Observable<ApiResponse<List<AttentionVO>>> getFocusList(@Header("Authorization") String authorization,
                                                            @Query("searchType") String searchType,
                                                            @Query("groupId") String groupId,
                                                            @Query("timestamp") long timestamp,
                                                            @Query("sign") String sign);


    /**
     * Takes no arguments besides the authorization value, timestamp and sign, and returns a single
     * AttentionGroupVO rather than a list.
     */
    @GET("v1/extent/getFocusGroupList")
    Observable<ApiResponse<AttentionGroupVO>> getFocusGroupList(@Header("Authorization") String authorization,
                                                                @Query("timestamp") long timestamp,
                                                                @Query("sign") String sign);

    /**
     * Sits under v1/extras and returns AppUpdateVO without a wrapper. platform and version are
     * sent as given, and a null for either leaves that parameter out of the query.
     */
    @GET("v1/extras/getVersion")
    Observable<AppUpdateVO> getVersion(@Header("Authorization") String authorization,
                                       @Query("platform") String platform,
                                       @Query("version") String version,
                                       @Query("timestamp") long timestamp,
                                       @Query("sign") String sign);

    /**
     * Returns AttentionByGroupVO unwrapped, unlike getFocusList, which wraps a list in
     * ApiResponse. It takes pageIndex as a String, so the caller formats the page number.
     */
    @GET("v1/extent/getFocusListByGroupId")
    Observable<AttentionByGroupVO> getFocusListByGroupId(@Header("Authorization") String authorization,
                                                         @Query("groupId") String groupId, @Query("pageIndex") String pageIndex,
                                                         @Query("timestamp") long timestamp,
                                                         @Query("sign") String sign);

    /**
     * A POST with query-only arguments and an ApiResponse<Void> result: the payload type is Void,
     * so the outcome can be read only from the ApiResponse wrapper. The four group and focus
     * methods that follow share the same shape.
     */
    @POST("v1/extent/cancelFocus")
    Observable<ApiResponse<Void>> cancelFocus(@Header("Authorization") String authorization,
                                          @Query("unique") String unique,
                                          @Query("timestamp") long timestamp,
                                          @Query("sign") String sign);

    /**
     * Sends both groupId and groupName in the URL; if either String is null, it is dropped from
     * the query.
     */
    @POST("v1/extent/delFocusGroup")
    Observable<ApiResponse<Void>> delFocusGroup(@Header("Authorization") String authorization,
                                            @Query("groupId") String groupId,
                                            @Query("groupName") String groupName,
                                            @Query("timestamp") long timestamp,
                                            @Query("sign") String sign);

    /**
     * Creates a group from groupName alone. Because the payload type is Void, this method's typed
     * result carries no group object back to the caller.
     */
    @POST("v1/extent/addFocusGroup")
    Observable<ApiResponse<Void>> addFocusGroup(@Header("Authorization") String authorization,
                                            @Query("groupName") String groupName,
                                            @Query("timestamp") long timestamp,
                                            @Query("sign") String sign);

    /**
     * Takes the same arguments as delFocusGroup on a different path: the groupId to change and the
     * new groupName.
     */
    @POST("v1/extent/updateFocusGroup")
    Observable<ApiResponse<Void>> updateFocusGroup(@Header("Authorization") String authorization,
                                                @Query("groupId") String groupId,
                                                @Query("groupName") String groupName,
                                                @Query("timestamp") long timestamp,
                                                @Query("sign") String sign);

    /**
     * Pairs a company unique value with a groupId; cancelFocus takes only the unique value.
     */
    @POST("v1/extent/addFocus")
    Observable<ApiResponse<Void>> addFocus(@Header("Authorization") String authorization,
                                       @Query("unique") String unique,
                                       @Query("groupId") String groupId,
                                       @Query("timestamp") long timestamp,
                                       @Query("sign") String sign);

    /**
     * A paged thread listing filtered by category and the company unique value; it returns
     * CommentResultVO inside ApiResponse.
     */
    @GET("v1/threads/getThreadsList")
    Observable<ApiResponse<CommentResultVO>> getThreadsList(@Header("Authorization") String authorization,
                                        @Query("pageIndex") int pageIndex,
                                        @Query("category") String category,
                                        @Query("unique") String unique,
                                        @Query("timestamp") long timestamp,
                                        @Query("sign") String sign);

    /**
     * A multipart POST whose body is built solely from the map: each entry becomes one part named
     * by its key, with the RequestBody supplying both content and media type. No timestamp or sign
     * parameter is declared, so any such values have to be put in the map by the caller. A null
     * map, key or value makes Retrofit throw IllegalArgumentException when the request is built.
     */
    @Multipart
    @POST("v1/threads/addThreads")
    Observable<ApiResponse<Void>> addThreads(@Header("Authorization") String authorization,
                                                   @PartMap Map<String, RequestBody> param);

    /**
     * Follows the same multipart map convention as addThreads, on a v1/identify path: the keys
     * become the part names the server receives.
     */
    @Multipart
    @POST("v1/identify/completeCompanyInfo")
    Observable<ApiResponse<Void>> completeCompanyInfo(@Header("Authorization") String authorization,
                                             @PartMap Map<String, RequestBody> param);

    /**
     * Form-encoded, so threadId, unique, timestamp and sign travel in the POST body. The v1/extent
     * POST methods, by contrast, put their values in the URL.
     */
    @FormUrlEncoded
    @POST("v1/threads/deleteThreads")
    Observable<ApiResponse<Void>> deleteThreads(@Header("Authorization") String authorization,
                                                @Field("threadId") String threadId,
                                                @Field("unique") String unique,
                                                @Field("timestamp") long timestamp,
                                                @Field("sign") String sign);

    /**
     * Form-encoded like deleteThreads, but needs only threadId besides timestamp and sign.
     */
    @FormUrlEncoded
    @POST("v1/threads/addCommentFavour")
    Observable<ApiResponse<Void>> addCommentFavour(@Header("Authorization") String authorization,
                                                @Field("threadId") String threadId,
                                                @Field("timestamp") long timestamp,
                                                @Field("sign") String sign);

    /**
     * A multipart map upload like addThreads; the map's keys set the part names, and the
     * RequestBody values set each part's content type.
     */
    @Multipart
    @POST("v1/extras/addRespondError")
    Observable<ApiResponse<Void>> addRespondError(@Header("Authorization") String authorization,
                                             @PartMap Map<String, RequestBody> param);

    /**
     * Another multipart map upload on a v1/identify path; it returns ApiResponse<Void>, so the
     * only outcome comes from the wrapper.
     */
    @Multipart
    @POST("v1/identify/addIdentifyCompany")
    Observable<ApiResponse<Void>> addIdentifyCompany(@Header("Authorization") String authorization,
                                                       @PartMap Map<String, RequestBody> param);

    /**
     * A query-based lookup by unique that returns ClaimStatusVO inside ApiResponse. It sends no
     * multipart body, unlike the two v1/identify uploads above.
     */
    @GET("v1/identify/checkIdentify")
    Observable<ApiResponse<ClaimStatusVO>> checkIdentify(@Header("Authorization") String authorization,
                                                         @Query("unique") String unique,
                                                         @Query("timestamp") long timestamp,
                                                         @Query("sign") String sign);

}
