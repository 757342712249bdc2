/*
 * Supports lawsuit search: it builds a query string, parses a named parameter list through
 * CommonUtils, calls the lawsuit search API, and refreshes the counts shown on province and group
 * lists. The search uses the deferred io-thread pattern with a token check and retry handler, and
 * it hands results to the main thread without a status check. The two count methods change the
 * lists they are given in place on an io thread, then call onResult with null on the main thread.
 * Each chain started here is added to the inherited subscriptions collection.
 */
package com.pririnex.icredit.appcore.actionimpl.searchimpl;

import android.content.Context;
import android.text.TextUtils;

import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.result.LawSuitResultVO;
import com.android.icredit.appmodel.search.ParamsVO;
import com.pririnex.icredit.appcore.action.searchaction.LawsuitSearchAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appcore.utils.CommonUtils;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import java.util.List;

import org.json.JSONException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LawsuitActionImpl extends BaseActionImpl implements LawsuitSearchAction {

    @Override
    public String buildQueryString(String searchKey, String isExactlySame, ParamsVO region
            , String searchType, int pageIndex) {
        // Each optional part appends its own trailing ampersand, and pageIndex always comes last
        // without one, so the string never ends with an ampersand. For example, searchKey abc,
        // isExactlySame null, region null, searchType 2 and pageIndex 1 give
        // searchKey=abc&searchType=2&pageIndex=1.
        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append("searchKey=")
                .append(searchKey)
                .append("&");

        if (isExactlySame != null) {
            stringBuffer.append("isExactlySame=")
                    .append(isExactlySame)
                    .append("&");
        }

        // Only the region's first item value is used as the province, and a null region leaves the
        // parameter out entirely.
        if (region != null) {
            stringBuffer.append("province=")
                    .append(region.getItemValue1())
                    .append("&");
        }

        if (searchType != null) {
            stringBuffer.append("searchType=")
                    .append(searchType)
                    .append("&");
        }

        stringBuffer.append("pageIndex=")
                .append(pageIndex);

        return stringBuffer.toString();
    }

    @Override
    public void loadProvinces(String name, final Context context, final ActionListener<List<ParamsVO>> listener) {
        // The name travels through the chain, so parsing runs on the io thread rather than the
        // caller's thread, and the parsed list reaches onResult on the main thread. Unlike the
        // search methods, no onStart is sent.
        Subscription subscription = Observable.just(name)
                .flatMap(new Func1<String, Observable<List<ParamsVO>>>() {
                    @Override
                    public Observable<List<ParamsVO>> call(String s) {
                        try {
                            return Observable.just(CommonUtils.loadParamsList(context, s));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Logger.error("parseAssertProvince", e);
                            return null;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<List<ParamsVO>>(new Action1<List<ParamsVO>>() {
                    @Override
                    public void call(List<ParamsVO> vos) {
                        if (listener != null) {
                            listener.onResult("", vos);
                        }
                    }
                }, listener));
        subscriptions.add(subscription);
    }

    @Override
    public void searchLawsuits(final String searchKey, final String isExactlySame, final ParamsVO region
            , final String searchType, final int pageIndex, final ActionListener<LawSuitResultVO> listener) {
        if (listener != null) {
            listener.onStart();
        }
        final SkdApiServiceImpl api = new SkdApiServiceImpl();
        Subscription subscription = Observable.just((Object) null)
                .switchMap(new Func1<Object, Observable<LawSuitResultVO>>() {
                    @Override
                    public Observable<LawSuitResultVO> call(Object o) {
                        // The province is taken from the region in the same way as in
                        // buildQueryString, and a null region sends a null province to the API.
                        String province = null;
                        if (region != null) {
                            province = region.getItemValue1();
                        }
                        // Only call the API once the SDK holds a usable access token
                        if (!SdkPreference.getInstance().hasToken() || token == null || TextUtils.isEmpty(token.getAccess_token())) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        }
                        return api.getLawSuits(token, searchKey, isExactlySame, province, searchType, pageIndex);
                    }
                }).retryWhen(new RetryWhenProcess("EntSearchActionImpl", api))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<LawSuitResultVO>(new Action1<LawSuitResultVO>() {
                    @Override
                    public void call(LawSuitResultVO result) {
                        if (listener != null) {
                            listener.onResult("", result);
                        }
                    }
                }, listener));
        subscriptions.add(subscription);
    }

    @Override
    public void updateProvinceCounts(final List<ParamsVO> provinces
            , final List<GroupVO.ItemsBean> groups, final ActionListener<Void> listener) {
        // Null or empty provinces return before any subscription is made, so the listener gets
        // neither onResult nor onError.
        if (provinces == null || provinces.size() == 0) {
            return;
        }
        Subscription subscription = Observable.just((Object) null)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Object, Object>() {
                    @Override
                    public Object call(Object o) {
                        // Clearing every value first means provinces that match no group end up
                        // showing an empty string rather than a count from an earlier update.
                        for (ParamsVO provinceVO : provinces) {
                            provinceVO.setItemValue2("");
                        }

                        // For each group, the first province whose first item value equals the
                        // group's value receives the count as a string. For example, a group with
                        // value 11 and count 7 sets that province's second item value to "7". A
                        // group with no matching province changes nothing.
                        for (GroupVO.ItemsBean itemsBean : groups) {
                            for (ParamsVO provinceVO : provinces) {
                                if (itemsBean.getValue().equals(provinceVO.getItemValue1())) {
                                    provinceVO.setItemValue2(itemsBean.getCount() + "");
                                    break;
                                }
                            }
                        }

                        // The map emits null, which reaches the listener as the Void result.
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        if (listener != null) {
                            listener.onResult("", v);
                        }
                    }
                }, listener));

        subscriptions.add(subscription);
    }

    @Override
    public void updateGroupCounts(final List<GroupVO.ItemsBean> targets
            , final List<GroupVO.ItemsBean> sources, final ActionListener<Void> listener) {
        // Same early return as updateProvinceCounts: null or empty targets start no work and send
        // no callback.
        if (targets == null || targets.size() == 0) {
            return;
        }
        Subscription subscription = Observable.just((Object) null)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Object, Object>() {
                    @Override
                    public Object call(Object o) {
                        // Counts are reset to 0 first, so targets that no source matches do not
                        // keep old values.
                        for (GroupVO.ItemsBean itemsBean : targets) {
                            itemsBean.setCount(0);
                        }

                        // Sources are matched to targets by value. The break stops at the first
                        // matching target, so among duplicate target values only the first is
                        // updated, while a later source with the same value overwrites an earlier
                        // one. For example, sources A with count 3 and then A with count 5 leave
                        // target A at 5.
                        for (GroupVO.ItemsBean sourceBean : sources) {
                            for (GroupVO.ItemsBean targetBean : targets) {
                                if (sourceBean.getValue().equals(targetBean.getValue())) {
                                    targetBean.setCount(sourceBean.getCount());
                                    break;
                                }

                            }
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        if (listener != null) {
                            listener.onResult("", v);
                        }
                    }
                }, listener));

        subscriptions.add(subscription);
    }
}
