/*
 * Wraps a remote API service with one public method per endpoint, each returning an RxJava 1
 * Observable. Each method runs the same steps: if the inherited networkState equals "offline" it
 * returns a failing Observable at once; otherwise it reads the clock once, computes a sign from
 * the inherited accessToken, that timestamp as a decimal string and the inherited appSecret
 * through the encrypt listener held by the SdkHelper singleton, and builds the Authorization value
 * from the TokenVO. The service object from getApiService() then receives that header, the
 * endpoint arguments, the timestamp and the sign. Most results pass through
 * compose(getTransformer()), while all JobIdResponse and LoopResponse results, among others, are
 * returned as the service gives them. Four upload methods instead build an ordered map of
 * multipart parts, with timestamp and sign as parts and image files keyed so the file name rides
 * in the part header.
 */
package com.pririnex.icredit.appsdk.retroapiimpl;

import android.text.TextUtils;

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
import com.pririnex.icredit.appsdk.SdkHelper;
import com.pririnex.icredit.appsdk.apiresult.JobIdResponse;
import com.pririnex.icredit.appsdk.apiresult.LoopResponse;
import com.pririnex.icredit.appsdk.retroapi.RetroBaseApi;
import com.pririnex.icredit.appsdk.utils.GsonUtils;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.io.File;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Declares no fields of its own; networkState, accessToken, appSecret, getApiService() and
 * getTransformer() all come from RetroBaseApi, so every method depends on that base being set up
 * before it is called.
 */
public class SkdApiServiceImpl extends RetroBaseApi {

    /**
     * Calls the service's getFocusGroupList with no endpoint arguments, so the request carries
     * only the Authorization value, the timestamp and the sign.
     */
    public Observable<AttentionGroupVO> getAttentionGroups(TokenVO tokenVO) {
        // The offline check comes first, so when networkState is "offline" no sign is computed and
        // tokenVO is never read; the caller gets an Observable that delivers a ConnectException to
        // its subscriber instead of an exception thrown here.
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        // The clock is read once and the value reused: it goes to the service as a long and,
        // turned into a decimal string with + "", into the sign, so the timestamp sent and the one
        // signed are the same value. Reading the clock twice could let them differ.
        long currentTimestamp = System.currentTimeMillis();
        // The sign is built from the inherited accessToken and appSecret, not from the TokenVO's
        // token; the encrypt listener is fetched from the SdkHelper singleton on each call and its
        // encrypt method is called directly, so a listener has to be registered there before any
        // request is built.
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        // Joins token type and access token with one space: type "T" and token "X" give "T X".
        // String concatenation turns a null part into the text null rather than rejecting it.
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
        // The result goes through compose(getTransformer()). Methods that return the service Observable
        // directly skip that step.
        return getApiService().getFocusGroupList(authorizationHeader, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * Forwards topicType, keyword and pageSize to getThreadsList in that order between the header
     * and the timestamp; pageSize stays a String and is not parsed or checked here.
     */
    public Observable<CommentResultVO> getCommentList(TokenVO tokenVO, int topicType, String keyword, String pageSize) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
        return getApiService().getThreadsList(authorizationHeader, topicType, keyword, pageSize, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * Returns a JobIdResponse wrapper and skips compose(getTransformer()), so the caller receives the
     * service Observable as it is.
     */
    public Observable<JobIdResponse<EntIndexVO>> getEntIndex(TokenVO tokenVO, String keyword) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
        return getApiService().getEntDetail(authorizationHeader, keyword, currentTimestamp, sign);
    }

    /**
     * isDetail is an int forwarded unchanged to getAnnouncementList; getLatestAnnounce reaches a
     * different service method with fixed paging values instead.
     */
    public Observable<AunceResultVO> getAnnounceList(TokenVO tokenVO, String keyword, int isDetail) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
        return getApiService().getAnnouncementList(authorizationHeader, keyword, isDetail, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * Forwards all nine search arguments to getPatentList in declaration order, so the parameter
     * list and the call must be changed together; isDeep travels as a boolean and both date bounds
     * as strings with no format check here.
     */
    public Observable<PatentResultVO> searchPatents(
            TokenVO tokenVO, String keyword, int pageNo,
            String entName, String region, String category,
            boolean isDeep, String appDateStart,
            String appDateEnd, String sort) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
        return getApiService().getPatentList(authorizationHeader, keyword, pageNo, entName,
                region, category, isDeep, appDateStart, appDateEnd, sort,
                currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * Sends content and contract to the service's deleteThreads method; the Void result type
     * carries no typed payload, so the caller reads the outcome from completion or error.
     */
    public Observable<Void> submitSuggestion(TokenVO tokenVO, String content, String contract) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
        return getApiService().deleteThreads(authorizationHeader, content, contract, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * Passes two empty strings after pageNo, so callers of this method cannot set those two
     * advancedSearch arguments; searchFiltered and searchEnterpriseAdvanced reach other service
     * methods that take more filters.
     */
    public Observable<SearchResultVO> searchEnterprises(TokenVO tokenVO, String keyword, String region, int pageNo) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
        return getApiService().advancedSearch(authorizationHeader, keyword, region, pageNo, "", "", currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * The literal "judgedate" and false are fixed ahead of pageNo, so only keyword, region, pageNo
     * and field vary from one call to the next.
     */
    public Observable<SenResultVO> getSentenceList(TokenVO tokenVO, String keyword, String region, int pageNo, String field) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
        return getApiService().getJudgment(authorizationHeader, keyword, region, "judgedate", false, pageNo, field, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * The order changes on the way to the service: start and end move ahead of isDetail, so
     * getCertificationList receives keyword, region, start, end, isDetail.
     */
    public Observable<CertifiResultVO> getCertificates(TokenVO tokenVO, String keyword, String region, int isDetail, String start, String end) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
        return getApiService().getCertificationList(authorizationHeader, keyword, region, start, end, isDetail, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * All eight search values go to getTrademarkList in declaration order; type is an int and
     * isMortgage a boolean, the rest strings, with no checks or defaults applied here.
     */
    public Observable<TradeResultVO> searchTrades(TokenVO tokenVO, String searchKey,
                                                  String area, int type, String tradeType,
                                                  boolean isMortgage, String startDate,
                                                  String endDate, String sort) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
        return getApiService().getTrademarkList(authorizationHeader, searchKey, area, type, tradeType, isMortgage, startDate, endDate, sort, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * Skips compose(getTransformer()), so the SendReportVO Observable is returned as the service gives
     * it.
     */
    public Observable<SendReportVO> requestReport(TokenVO tokenVO, String companyName, String email, String auditContent) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
        // companyName, email and auditContent are forwarded in that order with no check on the
        // email text.
        return getApiService().sendReport(authorizationHeader, companyName, email, auditContent, currentTimestamp, sign);
    }

    /**
     * Calls the service's getInvestments with region before industry and pageNo last among the
     * endpoint arguments.
     */
    public Observable<SearchResultVO> searchEnterpriseByRange(TokenVO tokenVO, String keyword, String region, String industry, int pageNo) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
        return getApiService().getInvestments(authorizationHeader, keyword, region, industry, pageNo, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * Forwards keyword, region, industry, pageNo, start, end and order to trademarkSearch in that
     * order; searchTrades uses getTrademarkList with a different argument set.
     */
    public Observable<SearchTradeResultVO> searchTradeRecords(TokenVO tokenVO, String keyword, String region, String industry, int pageNo, String start, String end, String order) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
        return getApiService().trademarkSearch(authorizationHeader, keyword, region, industry, pageNo, start, end, order,
                currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * totalFee is passed on as the caller's string with no conversion. The result skips
     * compose(getTransformer()).
     */
    public Observable<WeChatOrderVO> createWeChatOrder(TokenVO tokenVO, String orderNo, String orderName, String totalFee, String productType) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
        // orderNo, orderName, totalFee and productType go to unifiedOrder in declaration order;
        // the order number comes from the caller and nothing here generates or checks it.
        return getApiService().unifiedOrder(authorizationHeader, orderNo, orderName, totalFee, productType,
                currentTimestamp, sign);
    }

    /**
     * Same arguments as searchEnterpriseByRange plus tag between industry and pageNo, but it calls
     * the service's personSearch.
     */
    public Observable<SearchResultVO> searchFiltered(TokenVO tokenVO, String keyword, String region, String industry, String tag, int pageNo) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
        return getApiService().personSearch(authorizationHeader, keyword, region, industry, tag, pageNo,
                currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * Forwards thirteen filter values to advancedSearchWithFilters in declaration order; qq, wx
     * and wb are passed as they stand, and no emptiness filtering happens here, unlike the
     * multipart builders below.
     */
    public Observable<SearchResultVO> searchEnterpriseAdvanced(TokenVO tokenVO, String keyword, String region, String industry, String tag, int pageNo, String shortname, String entRange, String telNo, String email, String qq, String wx, String wb, String product) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
        return getApiService().advancedSearchWithFilters(authorizationHeader, keyword, region, industry,
                tag, pageNo, shortname, entRange, telNo, email,
                qq, wx, wb, product, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * Builds a multipart request instead of plain arguments: each text value, timestamp and sign
     * included, becomes a text/plain part in a map that the service receives next to the
     * Authorization value.
     */
    public Observable<Void> submitContactInfo(TokenVO tokenVO, String unique, String operName, String telNo, String email, String path) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        // unique, operName, telNo and email are wrapped with no emptiness check, unlike
        // completeClaimInfo, so all four parts are put into the map on each call that gets this
        // far.
        RequestBody uniqueBody = RequestBody.create(MediaType.parse("text/plain"), unique);
        RequestBody operNameBody = RequestBody.create(MediaType.parse("text/plain"), operName);
        RequestBody telNoBody = RequestBody.create(MediaType.parse("text/plain"), telNo);
        RequestBody emailBody = RequestBody.create(MediaType.parse("text/plain"), email);
        // The timestamp part holds the same long that was signed, as a decimal string.
        RequestBody timestampBody = RequestBody.create(MediaType.parse("text/plain"), currentTimestamp + "");
        RequestBody signBody = RequestBody.create(MediaType.parse("text/plain"), sign);
        // LinkedHashMap keeps insertion order, so the parts are iterated as unique, operName,
        // telNo, email, timestamp, sign and then the optional image.
        Map<String, RequestBody> map = new LinkedHashMap<>();
        map.put("unique", uniqueBody);
        map.put("operName", operNameBody);
        map.put("telNo", telNoBody);
        map.put("email", emailBody);
        map.put("timestamp", timestampBody);
        map.put("sign", signBody);

        // The image is added only for a non-empty path; TextUtils.isEmpty treats null and ""
        // alike. The file's existence is not checked here, unlike completeClaimInfo.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            RequestBody fileRQ = RequestBody.create(MediaType.parse("image/*"), file);
            // the part key carries the file name into the multipart header
            map.put("image" + "\"; filename=\"" + file.getName() + "", fileRQ);
        }
        // addIdentifyCompany receives only the header and the map; timestamp and sign travel
        // inside the map rather than as separate arguments.
        return getApiService().addIdentifyCompany(authorizationHeader, map).compose(getTransformer());
    }

    /**
     * The nine filter strings are forwarded unchanged in signature order. The result skips
     * compose(getTransformer()).
     */
    public Observable<PersonOrderVO> getPersonOrders(TokenVO tokenVO, String code, String keyword, String productType, String paymentType, String timeType, String startDate, String endDate, String enterType, String orderType) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        // The nine filters are passed code first and orderType last, matching the parameter list;
        // since all are strings, reordering either side would shift values between fields with no
        // compile error.
        return getApiService().addOrder(authorizationHeader, code, keyword, productType, paymentType,
                timeType, startDate, endDate, enterType, orderType,
                currentTimestamp, sign);
    }

    /**
     * Each optional text field is added as a part only when non-empty, so a caller can send a
     * subset: passing null or "" for a field leaves its part out entirely. timestamp and sign are
     * appended after the text fields, then the image if one is usable.
     */
    public Observable<Void> completeClaimInfo(TokenVO tokenVO, String unique, String industry,
                                              String tag, String website, String shortName,
                                              String entRange, String telNo, String email,
                                              String qq, String wx, String wb, String product,
                                              String companyDesc, String path) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();

        // map keeps part order for the request; debugMap mirrors each text value only for the log,
        // and being a HashMap it prints in no fixed order and never holds the image.
        Map<String, RequestBody> map = new LinkedHashMap<>();
        Map<String, String> debugMap = new HashMap<>();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
        // With only industry and telNo non-empty, the parts become industry, telNo, timestamp,
        // sign, plus the image when present.
        if (!TextUtils.isEmpty(unique)) {
            RequestBody uniqueBody = RequestBody.create(MediaType.parse("text/plain"), unique);
            map.put("unique", uniqueBody);
            debugMap.put("unique", unique);
        }

        if (!TextUtils.isEmpty(industry)) {
            RequestBody industryBody = RequestBody.create(MediaType.parse("text/plain"), industry);
            map.put("industry", industryBody);
            debugMap.put("industry", industry);
        }

        if (!TextUtils.isEmpty(tag)) {
            RequestBody tagBody = RequestBody.create(MediaType.parse("text/plain"), tag);
            map.put("tag", tagBody);
            debugMap.put("tag", tag);
        }

        if (!TextUtils.isEmpty(website)) {
            RequestBody websiteBody = RequestBody.create(MediaType.parse("text/plain"), website);
            map.put("website", websiteBody);
            debugMap.put("website", website);
        }

        if (!TextUtils.isEmpty(shortName)) {
            RequestBody shortNameBody = RequestBody.create(MediaType.parse("text/plain"), shortName);
            map.put("shortName", shortNameBody);
            debugMap.put("shortName", shortName);
        }

        if (!TextUtils.isEmpty(entRange)) {
            RequestBody entRangeBody = RequestBody.create(MediaType.parse("text/plain"), entRange);
            map.put("entRange", entRangeBody);
            debugMap.put("entRange", entRange);
        }

        if (!TextUtils.isEmpty(telNo)) {
            RequestBody telNoBody = RequestBody.create(MediaType.parse("text/plain"), telNo);
            map.put("telNo", telNoBody);
            debugMap.put("telNo", telNo);
        }

        if (!TextUtils.isEmpty(email)) {
            RequestBody emailBody = RequestBody.create(MediaType.parse("text/plain"), email);
            map.put("email", emailBody);
            debugMap.put("email", email);
        }

        if (!TextUtils.isEmpty(qq)) {
            RequestBody qqBody = RequestBody.create(MediaType.parse("text/plain"), qq);
            map.put("qq", qqBody);
            debugMap.put("qq", qq);
        }

        if (!TextUtils.isEmpty(wx)) {
            RequestBody wxBody = RequestBody.create(MediaType.parse("text/plain"), wx);
            map.put("wx", wxBody);
            debugMap.put("wx", wx);
        }

        if (!TextUtils.isEmpty(wb)) {
            RequestBody wbBody = RequestBody.create(MediaType.parse("text/plain"), wb);
            map.put("wb", wbBody);
            debugMap.put("wb", wb);
        }

        if (!TextUtils.isEmpty(product)) {
            RequestBody productBody = RequestBody.create(MediaType.parse("text/plain"), product);
            map.put("product", productBody);
            debugMap.put("product", product);
        }

        if (!TextUtils.isEmpty(companyDesc)) {
            RequestBody companyDescBody = RequestBody.create(MediaType.parse("text/plain"), companyDesc);
            map.put("companyDesc", companyDescBody);
            debugMap.put("companyDesc", companyDesc);
        }

        // timestamp and sign are put after the optional fields, so they are present whatever
        // subset the caller filled in.
        RequestBody timestampBody = RequestBody.create(MediaType.parse("text/plain"), currentTimestamp + "");
        RequestBody signBody = RequestBody.create(MediaType.parse("text/plain"), sign);

        map.put("timestamp", timestampBody);
        debugMap.put("timestamp", currentTimestamp + "");
        map.put("sign", signBody);
        debugMap.put("sign", sign);

        // The image is sent only when path is non-empty and the file exists; a missing file is
        // dropped without error and the request still goes out without it.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
                map.put("image" + "\"; filename=\"" + file.getName() + "", fileRequestBody);
            }
        }
        // Logs debugMap as JSON at warn level under the tag completeClaimInfo before the call; the
        // logged text includes the sign and every text field that was sent.
        Logger.warn("completeClaimInfo", GsonUtils.gson.toJson(debugMap));
        // completeCompanyInfo receives only the header and the map.
        return getApiService().completeCompanyInfo(authorizationHeader, map).compose(getTransformer());
    }

    /**
     * Parameter names and part keys differ here: topicType is sent as topic, objectType as
     * category, objectId as unique, shareText as toUserId and linkUrl as toCommentId. The
     * service's addThreads gets these parts plus timestamp, sign and any images.
     */
    public Observable<Void> addCommentThread(TokenVO tokenVO, String topicType,
                                             String objectType, String objectId,
                                             String shareText, String linkUrl, File[] files) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();

        Map<String, RequestBody> map = new LinkedHashMap<>();
        Map<String, String> debugMap = new HashMap<>();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        // Each of the five text parts is added only when non-empty, so null and "" both omit the
        // part.
        if (!TextUtils.isEmpty(topicType)) {
            RequestBody topicTypeBody = RequestBody.create(MediaType.parse("text/plain"), topicType);
            map.put("topic", topicTypeBody);
            debugMap.put("topic", topicType);
        }

        if (!TextUtils.isEmpty(objectType)) {
            RequestBody objTypeBody = RequestBody.create(MediaType.parse("text/plain"), objectType);
            map.put("category", objTypeBody);
            debugMap.put("category", objectType);
        }

        if (!TextUtils.isEmpty(objectId)) {
            RequestBody objidBody = RequestBody.create(MediaType.parse("text/plain"), objectId);
            map.put("unique", objidBody);
            debugMap.put("unique", objectId);
        }

        if (!TextUtils.isEmpty(shareText)) {
            RequestBody sharetextBody = RequestBody.create(MediaType.parse("text/plain"), shareText);
            map.put("toUserId", sharetextBody);
            debugMap.put("toUserId", shareText);
        }

        if (!TextUtils.isEmpty(linkUrl)) {
            RequestBody linkBody = RequestBody.create(MediaType.parse("text/plain"), linkUrl);
            map.put("toCommentId", linkBody);
            debugMap.put("toCommentId", linkUrl);
        }

        RequestBody timestampBody = RequestBody.create(MediaType.parse("text/plain"), currentTimestamp + "");
        RequestBody signBody = RequestBody.create(MediaType.parse("text/plain"), sign);

        map.put("timestamp", timestampBody);
        debugMap.put("timestamp", currentTimestamp + "");
        map.put("sign", signBody);
        debugMap.put("sign", sign);

        // A null array means no image parts; each element must be non-null because exists() is
        // called on it directly.
        if (files != null) {
            // The key carries the array index, and the index still advances past a missing file:
            // with files[0] absent and files[1] at a path ending in b.jpg, the only image key is
            // image1"; filename="b.jpg and there is no image0.
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file.exists()) {
                    RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    map.put("image" + i + "\"; filename=\"" + file.getName() + "", fileRequestBody);
                }
            }
        }
        // Logs the text parts under the tag addCommentThread; file parts are not in debugMap.
        Logger.warn("addCommentThread", GsonUtils.gson.toJson(debugMap));
        return getApiService().addThreads(authorizationHeader, map).compose(getTransformer());
    }

    /**
     * Needs only the token; the VIPPrivilegeVO Observable is returned without
     * compose(getTransformer()).
     */
    public Observable<VIPPrivilegeVO> getVipPrivileges(TokenVO tokenVO) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        return getApiService().getVIPPrivilege(authorizationHeader, currentTimestamp, sign);
    }

    /**
     * judgeId is the only endpoint argument, forwarded to getJudgmentDetailById.
     */
    public Observable<JudegVO> getJudgeDetail(TokenVO tokenVO, String judgeId) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        return getApiService().getJudgmentDetailById(authorizationHeader, judgeId, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * groupId is sent before keyword to getFocusList; the list element type is whatever the
     * transformer chain delivers as List<AttentionVO>.
     */
    public Observable<List<AttentionVO>> getAttentions(TokenVO tokenVO, String groupId, String keyword) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        return getApiService().getFocusList(authorizationHeader, groupId, keyword, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * A fixed true sits between region and pageNo, the same shape getDisputes uses with getShixin.
     */
    public Observable<OperResultVO> getOperations(TokenVO tokenVO, String keyword, String region, int pageNo) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        return getApiService().getZhixing(authorizationHeader, keyword, region, true, pageNo, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * caseType and syncYear are strings forwarded as given; only pageNo is an int.
     */
    public Observable<LawSuitResultVO> getLawSuits(TokenVO tokenVO, String keyword, String region, String caseType, String syncYear, int pageNo) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        return getApiService().zxsxSearch(authorizationHeader, keyword, region, caseType, syncYear, pageNo,
                currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * Sends a correction as multipart: operName goes out under companyName and email under
     * content, and with telNo these three are optional, while unique and category are always
     * included.
     */
    public Observable<Void> correctEnterpriseInfo(TokenVO tokenVO, String category, String email, String unique, String operName, String telNo, File[] files) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();

        Map<String, RequestBody> map = new LinkedHashMap<>();
        Map<String, String> debugMap = new HashMap<>();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();
        if (!TextUtils.isEmpty(telNo)) {
            RequestBody telBody = RequestBody.create(MediaType.parse("text/plain"), telNo);
            map.put("telNo", telBody);
            debugMap.put("telNo", telNo);
        }
        if (!TextUtils.isEmpty(operName)) {
            RequestBody operNameBody = RequestBody.create(MediaType.parse("text/plain"), operName);
            map.put("companyName", operNameBody);
            debugMap.put("companyName", operName);
        }

        // unique and category are wrapped without an emptiness check, so both parts are put into
        // the map even when they hold empty strings.
        RequestBody uniqueBody = RequestBody.create(MediaType.parse("text/plain"), unique);
        if (!TextUtils.isEmpty(email)) {
            RequestBody emailBody = RequestBody.create(MediaType.parse("text/plain"), email);
            map.put("content", emailBody);
            debugMap.put("content", email);
        }
        RequestBody categoryBody = RequestBody.create(MediaType.parse("text/plain"), category);
        RequestBody timestampBody = RequestBody.create(MediaType.parse("text/plain"), currentTimestamp + "");
        RequestBody signBody = RequestBody.create(MediaType.parse("text/plain"), sign);


        // The map order is the optional telNo, companyName and content first, then unique,
        // category, timestamp, sign, then any images.
        map.put("unique", uniqueBody);
        debugMap.put("unique", unique);
        map.put("category", categoryBody);
        debugMap.put("category", category);
        map.put("timestamp", timestampBody);
        debugMap.put("timestamp", currentTimestamp + "");
        map.put("sign", signBody);
        debugMap.put("sign", sign);

        // Images follow the same index-keyed rule as addCommentThread, so a missing file leaves a
        // gap in the image numbering.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file.exists()) {
                    RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    map.put("image" + i + "\"; filename=\"" + file.getName() + "", fileRequestBody);
                }
            }
        }

        // The log tag is postEntCorrectInfo, not the method name, so logs for this call must be
        // searched under that tag.
        Logger.warn("postEntCorrectInfo", GsonUtils.gson.toJson(debugMap));
        return getApiService().addRespondError(authorizationHeader, map).compose(getTransformer());
    }

    /**
     * keyword is the only endpoint argument; the transformer chain produces the List<AnReportVO>.
     */
    public Observable<List<AnReportVO>> getAnnualReports(TokenVO tokenVO, String keyword) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        return getApiService().getAnnualReport(authorizationHeader, keyword, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * Returns a JobIdResponse wrapper without compose(getTransformer()).
     */
    public Observable<JobIdResponse<List<EntDeepVO>>> getDeepSearch(TokenVO tokenVO, String keyword, String region) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        // keyword and region are forwarded; getDeepLoop returns the same List<EntDeepVO> inside a
        // LoopResponse and takes keyword only.
        return getApiService().depthSearch(authorizationHeader, keyword, region, currentTimestamp, sign);
    }

    /**
     * A fixed true sits between region and pageNo, matching getOperations.
     */
    public Observable<DisResultVO> getDisputes(TokenVO tokenVO, String keyword, String region, int pageNo) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        return getApiService().getShixin(authorizationHeader, keyword, region, true, pageNo, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * The fixed 1, 1 and true after keyword mean the caller controls only keyword when calling
     * searchAnnouncements.
     */
    public Observable<AunceResultVO> getLatestAnnounce(TokenVO tokenVO, String keyword) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        return getApiService().searchAnnouncements(authorizationHeader, keyword, 1, 1, true, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * Differs from getEntIndex by also sending region. It returns a JobIdResponse without
     * compose(getTransformer()).
     */
    public Observable<JobIdResponse<EntIndexVO>> getEntIndexAsync(TokenVO tokenVO, String keyword, String region) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        // keyword then region go to updateEntData, a different service method from the one
        // getEntIndex calls.
        return getApiService().updateEntData(authorizationHeader, keyword, region, currentTimestamp, sign);
    }

    /**
     * keyword, region and pageNo are forwarded to getCopyrightList in that order.
     */
    public Observable<CopyRightVO> getCopyrights(TokenVO tokenVO, String keyword, String region, int pageNo) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        return getApiService().getCopyrightList(authorizationHeader, keyword, region, pageNo, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * A fixed 1 follows keyword, so the caller controls only keyword when calling
     * getCertificationSummary.
     */
    public Observable<SummaryResultVO> getSummary(TokenVO tokenVO, String keyword) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        return getApiService().getCertificationSummary(authorizationHeader, keyword, 1, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * Skips compose(getTransformer()), unlike getAttentions, which takes the same two strings in the
     * other order.
     */
    public Observable<AttentionByGroupVO> getAttentionsByGroup(TokenVO tokenVO, String keyword, String groupId) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        // keyword is sent before groupId to getFocusListByGroupId.
        return getApiService().getFocusListByGroupId(authorizationHeader, keyword, groupId, currentTimestamp, sign);
    }

    /**
     * recordId is the only endpoint argument, forwarded to the service's addCommentFavour.
     */
    public Observable<Void> removeAttention(TokenVO tokenVO, String recordId) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        return getApiService().addCommentFavour(authorizationHeader, recordId, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * oldName then newName go to delFocusGroup; updateAttentionGroup takes the same two parameters
     * but calls updateFocusGroup.
     */
    public Observable<Void> renameAttentionGroup(TokenVO tokenVO, String oldName, String newName) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        return getApiService().delFocusGroup(authorizationHeader, oldName, newName, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * recordId goes to getProvinceByEntName, and the transformer chain yields a String result.
     */
    public Observable<String> getEntityAlias(TokenVO tokenVO, String recordId) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        return getApiService().getProvinceByEntName(authorizationHeader, recordId, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * oldName then newName are forwarded to updateFocusGroup in that order.
     */
    public Observable<Void> updateAttentionGroup(TokenVO tokenVO, String oldName, String newName) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        return getApiService().updateFocusGroup(authorizationHeader, oldName, newName, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * The false before keyword is the same on every call. Returns a LoopResponse without
     * compose(getTransformer()).
     */
    public Observable<LoopResponse<List<EntDeepVO>>> getDeepLoop(TokenVO tokenVO, String keyword) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        // The fixed false precedes keyword in the call to depthSearchByJobId.
        return getApiService().depthSearchByJobId(authorizationHeader, false, keyword, currentTimestamp, sign);
    }

    /**
     * targetId then note are forwarded to the service's addFocus.
     */
    public Observable<Void> updateAttentionNote(TokenVO tokenVO, String targetId, String note) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        return getApiService().addFocus(authorizationHeader, targetId, note, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * Same shape as getEntIndexPolled, with a fixed false before keyword, but it calls a different
     * service method. No compose(getTransformer()) step.
     */
    public Observable<LoopResponse<EntIndexVO>> getEntIndexLoop(TokenVO tokenVO, String keyword) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        // The fixed false precedes keyword in the call to updateEntDataByJobId.
        return getApiService().updateEntDataByJobId(authorizationHeader, false, keyword, currentTimestamp, sign);
    }

    /**
     * Skips compose(getTransformer()). userId is sent as given, separate from the token in the
     * Authorization value.
     */
    public Observable<PurchaseRecordVO> getPurchaseRecords(TokenVO tokenVO, String userId, String productType) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        // userId then productType are forwarded to getPurchaseRecord.
        return getApiService().getPurchaseRecord(authorizationHeader, userId, productType, currentTimestamp, sign);
    }

    /**
     * Sends keyword with a fixed false ahead of it to getEntDetailByJobId and returns the
     * LoopResponse without compose(getTransformer()).
     */
    public Observable<LoopResponse<EntIndexVO>> getEntIndexPolled(TokenVO tokenVO, String keyword) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        return getApiService().getEntDetailByJobId(authorizationHeader, false, keyword, currentTimestamp, sign);
    }

    /**
     * Skips compose(getTransformer()). unique and regToNo are forwarded unchanged.
     */
    public Observable<InvestInfoVO> getInvestInfo(TokenVO tokenVO, String unique, String regToNo) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        // unique then regToNo are passed to the service's getInvestInfo in that order.
        return getApiService().getInvestInfo(authorizationHeader, unique, regToNo, currentTimestamp, sign);
    }

    /**
     * keyword is the only endpoint argument, forwarded to cancelFocus.
     */
    public Observable<Void> cancelAttention(TokenVO tokenVO, String keyword) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        return getApiService().cancelFocus(authorizationHeader, keyword, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * groupName is the only endpoint argument, forwarded to the service's addFocusGroup.
     */
    public Observable<Void> removeAttentionGroup(TokenVO tokenVO, String groupName) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        return getApiService().addFocusGroup(authorizationHeader, groupName, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * companyName is the only endpoint argument, forwarded to checkIdentify.
     */
    public Observable<ClaimStatusVO> getClaimStatus(TokenVO tokenVO, String companyName) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        return getApiService().checkIdentify(authorizationHeader, companyName, currentTimestamp, sign).compose(getTransformer());
    }

    /**
     * Skips compose(getTransformer()). type is forwarded unchanged.
     */
    public Observable<GoodsListVO> getGoodsList(TokenVO tokenVO, String type) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        // type is the only endpoint argument, forwarded to the service's getGoodsList.
        return getApiService().getGoodsList(authorizationHeader, type, currentTimestamp, sign);
    }

    /**
     * platformName is forwarded as given; the version argument comes from the fixed literal below,
     * not from the caller.
     */
    public Observable<AppUpdateVO> checkAppUpdate(TokenVO tokenVO, String platformName) {
        if (networkState.equals("offline")) {
            return Observable.error(new ConnectException());
        }
        long currentTimestamp = System.currentTimeMillis();
        String sign = SdkHelper.getInstance().getEncryptListener().encrypt(accessToken, currentTimestamp + "", appSecret);
        String authorizationHeader = tokenVO.getToken_type() + " " + tokenVO.getAccess_token();

        // "9.0.3" is sent on every call whatever the caller passes. The result skips
        // compose(getTransformer()).
        return getApiService().getVersion(authorizationHeader, platformName, "9.0.3", currentTimestamp, sign);
    }
}
