/*
 * Runs enterprise searches and loads search filter lists for an Android client. Each public method
 * except buildSearchParams builds an RxJava Observable that works on a new thread and delivers its
 * result to an ActionListener on the Android main thread. Remote searches first check the
 * inherited token and the SdkPreference token flag, emit a RefreshException when either is
 * missing, and send errors through RetryWhenProcess. Local loaders parse province, city, industry
 * and extra-parameter files through CommonUtils, and the two count methods change caller-owned
 * lists in place. Every Subscription is added to the inherited subscriptions collection;
 * buildSearchParams runs synchronously and returns a query string.
 */
package com.pririnex.icredit.appcore.actionimpl.searchimpl;

import android.content.Context;
import android.text.TextUtils;

import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.result.SearchResultVO;
import com.android.icredit.appmodel.search.CityVO;
import com.android.icredit.appmodel.search.IndustryVO;
import com.android.icredit.appmodel.search.MoreParamVO;
import com.android.icredit.appmodel.search.ParamsVO;
import com.pririnex.icredit.appcore.action.searchaction.EntSearchAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appcore.utils.CommonUtils;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.retroapiimpl.SkdApiServiceImpl;
import com.pririnex.icredit.appsdk.utils.GsonUtils;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class EntSearchActionImpl extends BaseActionImpl implements EntSearchAction {

    final String defaultSearchIndex = "default";
    /**
     * When enableTags equals this value, the keyword is turned into a JSON map keyed by the
     * selected tags, both in buildSearchParams and in searchEnterprisesByFilter.
     */
    final String multiConditionSearchIndex = "multicondition";

    /**
     * Looks up alias suggestions for a partial enterprise name and hands the server's string to
     * the listener. Unlike the search methods, it does not call onStart and does not reject an
     * empty name, so an empty string still reaches the API.
     */
    @Override
    public void fetchSearchKey(String entPartialName, ActionListener<String> searchActionListener) {
        final String entName = entPartialName;
        final ActionListener<String> listener = searchActionListener;
        final SkdApiServiceImpl api = new SkdApiServiceImpl();

        //call api to get search keyword
        final Subscription subscription = Observable.just(null)
                .subscribeOn(Schedulers.newThread())
                .flatMap(new Func1<Object, Observable<String>>() {
                    @Override
                    public Observable<String> call(Object o) {
                        // The token is checked at subscription time rather than when the method is
                        // called. If the preference flag is false, the token is null or its access
                        // token is empty, the chain emits a RefreshException instead of making a
                        // network call.
                        if (!SdkPreference.getInstance().hasToken() || token == null || TextUtils.isEmpty(token.getAccess_token())) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        } else {
                            return api.getEntityAlias(token, entName);
                        }
                    }
                })
                .retryWhen(new RetryWhenProcess("EntSearchActionImpl", api))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<String>(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The first argument of onResult is always an empty string in this class;
                        // only the payload carries data.
                        if (listener != null) listener.onResult("", s);
                    }
                }, listener));

        // Keeping the subscription in the inherited collection lets the base class reach it after
        // this method returns.
        subscriptions.add(subscription);
    }

    /**
     * Searches by full enterprise name and one page index. An empty or null name is rejected
     * synchronously before any thread or subscription is created.
     */
    @Override
    public void searchEnterprises(final String entFullName, final String enableTags, final int pageIndex, ActionListener<SearchResultVO> searchActionListener) {
        final ActionListener<SearchResultVO> listener = searchActionListener;
        if (TextUtils.isEmpty(entFullName)) {
            // Error code 100 is sent straight to onError, and onStart is never called on this
            // path, so the listener sees an error without a start.
            if (listener != null) listener.onError(new ApiException(100, ""));
            return;
        }

        // onStart fires on the caller's thread before the Observable is even built, so the
        // listener is told about the start before any background work begins.
        if (listener != null) listener.onStart();
        final SkdApiServiceImpl api = new SkdApiServiceImpl();
        final Subscription subscription = Observable.just(null)
                .subscribeOn(Schedulers.newThread())
                .switchMap(new Func1<Object, Observable<SearchResultVO>>() {
                    @Override
                    public Observable<SearchResultVO> call(Object o) {
                        if (!SdkPreference.getInstance().hasToken() || token == null || TextUtils.isEmpty(token.getAccess_token())) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        } else {
                            return api.searchEnterprises(token, entFullName, enableTags, pageIndex);
                        }
                    }
                })
                .retryWhen(new RetryWhenProcess("EntSearchActionImpl", api))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<SearchResultVO>(new Action1<SearchResultVO>() {
                    @Override
                    public void call(SearchResultVO searchResultVO) {
                        if (listener != null) listener.onResult("", searchResultVO);
                    }
                }, listener));

        subscriptions.add(subscription);
    }

    /**
     * Loads provinces and cities from two files in parallel and nests each city inside its
     * province. The province list goes to the listener with its city lists filled in.
     */
    @Override
    public void loadRegionParams(final String provinceFilePath, final String cityFilePath, final Context context, final ActionListener<List<ParamsVO>> searchActionListener) {
        final ActionListener<List<ParamsVO>> listener = searchActionListener;

        // The province file is parsed on its own new thread; a JSONException is logged and the
        // function returns null instead of an Observable.
        Observable<List<ParamsVO>> provinceJsonObservable = Observable.just(provinceFilePath).subscribeOn(Schedulers.newThread())
                .flatMap(new Func1<String, Observable<List<ParamsVO>>>() {
                    @Override
                    public Observable<List<ParamsVO>> call(String provinceFilePath) {
                        try {
                            return Observable.just(CommonUtils.loadParamsList(context, provinceFilePath));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Logger.info("parseAssertProvince", e);
                        }
                        return null;
                    }
                });
        // The city file is parsed the same way on a separate new thread, so both files can be read
        // at the same time.
        Observable<List<CityVO>> cityJosnObservable = Observable.just(cityFilePath).subscribeOn(Schedulers.newThread())
                .flatMap(new Func1<String, Observable<List<CityVO>>>() {
                    @Override
                    public Observable<List<CityVO>> call(String cityFilePath) {
                        try {
                            return Observable.just(CommonUtils.loadCityList(context, cityFilePath));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Logger.info("parseAssertCitys", e);
                        }
                        return null;
                    }
                });

        // attach each city to the province it belongs to
        final Subscription subscription = Observable.combineLatest(provinceJsonObservable, cityJosnObservable, new Func2<List<ParamsVO>, List<CityVO>, List<ParamsVO>>() {
            @Override
            public List<ParamsVO> call(List<ParamsVO> provinceList, List<CityVO> cityList) {
                // Each city is attached to the first province whose itemValue1 equals the city's
                // province code, and the inner loop then breaks. A city with no matching province
                // is dropped from the result. For example, a city with province code "11" lands
                // only in the province whose itemValue1 is "11".
                for (CityVO cityVO : cityList) {
                    for (ParamsVO paramsVO : provinceList) {
                        if (cityVO.getProvinceCode().equals(paramsVO.getItemValue1())) {
                            // This adds to the province's existing city list, so getCityLists must
                            // return a mutable, non-null list. Calling this method twice on the
                            // same ParamsVO objects would add cities twice, but each call parses
                            // fresh objects.
                            paramsVO.getCityLists().add(cityVO);
                            break;
                        }
                    }
                }
                // The province list is changed in place and returned, so no copy is made.
                return provinceList;
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<List<ParamsVO>>(new Action1<List<ParamsVO>>() {
                    @Override
                    public void call(List<ParamsVO> paramsVOs) {
                        if (listener != null) listener.onResult("", paramsVOs);
                    }
                }, listener));

        subscriptions.add(subscription);
    }

    /**
     * Parses only the province file and returns its ParamsVO list; no cities are attached, so any
     * city lists stay as the parser left them.
     */
    @Override
    public void loadProvinces(final String provinceFilePath, final Context context, final ActionListener<List<ParamsVO>> searchActionListener) {
        final ActionListener<List<ParamsVO>> listener = searchActionListener;
        Subscription subscription = Observable.just(provinceFilePath).subscribeOn(Schedulers.newThread())
                .flatMap(new Func1<String, Observable<List<ParamsVO>>>() {
                    @Override
                    public Observable<List<ParamsVO>> call(String provinceFilePath) {
                        try {
                            return Observable.just(CommonUtils.loadParamsList(context, provinceFilePath));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Logger.info("parseAssertProvince", e);
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<List<ParamsVO>>(new Action1<List<ParamsVO>>() {
                    @Override
                    public void call(List<ParamsVO> provinceList) {
                        if (listener != null) listener.onResult("", provinceList);
                    }
                }, listener));

        subscriptions.add(subscription);
    }

    /**
     * Parses only the city file and hands the flat CityVO list to the listener without grouping it
     * by province.
     */
    @Override
    public void loadCities(String cityFilePath, final Context context, final ActionListener<List<CityVO>> searchActionListener) {
        final ActionListener<List<CityVO>> listener = searchActionListener;
        Subscription subscription = Observable.just(cityFilePath).subscribeOn(Schedulers.newThread())
                .flatMap(new Func1<String, Observable<List<CityVO>>>() {
                    @Override
                    public Observable<List<CityVO>> call(String cityFilePath) {
                        try {
                            return Observable.just(CommonUtils.loadCityList(context, cityFilePath));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Logger.info("parseAssertCitys", e);
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<List<CityVO>>(new Action1<List<CityVO>>() {
                    @Override
                    public void call(List<CityVO> cityList) {
                        if (listener != null) listener.onResult("", cityList);
                    }
                }, listener));

        subscriptions.add(subscription);
    }

    /**
     * Builds a URL-style query string from the search filters without calling the network.
     * Parameters are joined with '&', and a null filter object omits its whole group.
     */
    @Override
    public String buildSearchParams(String entFullName, String enableTags, List<ParamsVO> searchEntityTags,
                                    Set<Integer> selectedTagsPos, CityVO selectedCity, int pageIndex, ParamsVO sortItem,
                                    ParamsVO startTimeSpan, ParamsVO capitalSpan, String industryCode, String subIndustryCode) {
        StringBuffer stringBuffer = new StringBuffer();
        String searchKey = entFullName;

        // In multicondition mode every selected tag position maps the tag's itemValue2 to the same
        // keyword. For example, positions {0, 2} with itemValue2 values "name" and "addr" and
        // keyword "X" give {"name":"X","addr":"X"}. A position outside the tag list throws, and
        // two tags sharing an itemValue2 collapse into one key.
        if (multiConditionSearchIndex.equals(enableTags)) {
            Map<String, String > params = new HashMap<>();
            for (int position : selectedTagsPos) {
                    params.put(searchEntityTags.get(position).getItemValue2(), entFullName);
            }
            // HashMap has no fixed order, so the key order in the JSON string can vary between
            // runs.
            searchKey = GsonUtils.gson.toJson(params);
            Logger.warn("getEntSearchInfoByFilter", searchKey);
        }
        // Values are appended as they are, without URL encoding, so any '&' or '=' inside them
        // goes into the result unchanged.
        stringBuffer.append("searchKey=").append(searchKey).append("&");
        stringBuffer.append("searchIndex=").append(enableTags).append("&");
        if (selectedCity != null) {
            stringBuffer.append("province=").append(selectedCity.getProvinceCode()).append("&");
            stringBuffer.append("cityCode=").append(selectedCity.getCityCode()).append("&");
        }

        // pageIndex is always appended, so the buffer always ends with at least one '&' before the
        // trim below.
        stringBuffer.append("pageIndex=").append(pageIndex).append("&");
        if (sortItem != null) {
            // The sort field comes from the item's name here, while searchEnterprisesByFilter
            // reads it from itemValue2.
            stringBuffer.append("sortField=").append(sortItem.getItemName()).append("&");
            stringBuffer.append("").append(sortItem.getItemValue1()).append("&");
        }
        if (startTimeSpan != null) {
            stringBuffer.append("startDateBegin=").append(startTimeSpan.getItemValue1()).append("&");
            stringBuffer.append("startDateEnd=").append(startTimeSpan.getItemValue2()).append("&");
        }
        if (capitalSpan != null) {
            stringBuffer.append("registCapiBegin=").append(capitalSpan.getItemValue1()).append("&");
            stringBuffer.append("registCapiEnd=").append(capitalSpan.getItemValue2()).append("&");
        }
        if (industryCode != null) {
            stringBuffer.append("industryCode=").append(industryCode).append("&");
        }
        if (subIndustryCode != null) {
            stringBuffer.append("subIndustryCode=").append(subIndustryCode).append("&");
        }
        // Removes the trailing '&' left by the last appended pair. For example,
        // "searchKey=X&searchIndex=default&pageIndex=1&" becomes
        // "searchKey=X&searchIndex=default&pageIndex=1".
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        return stringBuffer.toString();
    }

    /**
     * Runs the advanced search with all filters. Each optional filter object is unpacked into
     * separate final strings before the Observable is built, because the anonymous Func1 can only
     * capture final values.
     */
    @Override
    public void searchEnterprisesByFilter(final String entFullName, final String enableTags, final List<ParamsVO> allTags,
                                          final Set<Integer> selectedTagsPos, CityVO selectedCity, final int pageIndex, ParamsVO sortItem,
                                          ParamsVO startTimeSpan, ParamsVO capitalSpan, final String industryCode, final String subIndustryCode,
                                          final ActionListener<SearchResultVO> searchActionListener) {

        final String province;
        final String cityCode;
        final CityVO cityVO = selectedCity;
        if (cityVO != null) {
            province = cityVO.getProvinceCode();
            // A city code of 0 is sent as null, so choosing a province alone filters by province
            // only; any other code is sent as its decimal string.
            cityCode = cityVO.getCityCode() == 0 ? null : (cityVO.getCityCode() + "");
        } else {
            province = cityCode = null;
        }

        final String sortField;
        final String sortOrder;
        final ParamsVO sortItemVO = sortItem;
        if (sortItemVO != null) {
            // The sort field and direction come from itemValue2 and itemValue3. With no sort item
            // the field is null and the order defaults to the string "false".
            sortField = sortItemVO.getItemValue2();
            sortOrder = sortItemVO.getItemValue3();
        } else {
            sortField = null;
            sortOrder = "false";
        }

        final String startDateBegin;
        final String startDateEnd;
        final ParamsVO startTimeSpanVO = startTimeSpan;
        if (startTimeSpanVO != null) {
            // The date range is passed as the item's two raw values; a null span sends both bounds
            // as null.
            startDateBegin = startTimeSpanVO.getItemValue1();
            startDateEnd = startTimeSpanVO.getItemValue2();
        } else {
            startDateBegin = startDateEnd = null;
        }

        final String capiBegin;
        final String capiEnd;
        final ParamsVO capitalSpanVO = capitalSpan;
        if (capitalSpanVO != null) {
            // The registered-capital bounds come from itemValue1 and itemValue2 in the same way,
            // with null meaning no capital filter.
            capiBegin = capitalSpanVO.getItemValue1();
            capiEnd = capitalSpanVO.getItemValue2();
        } else {
            capiBegin = capiEnd = null;
        }

        final ActionListener<SearchResultVO> listener = searchActionListener;
        if (listener != null) listener.onStart();
        final SkdApiServiceImpl api = new SkdApiServiceImpl();
        final Subscription subscription = Observable.just(null)
                .subscribeOn(Schedulers.newThread())
                .switchMap(new Func1<Object, Observable<SearchResultVO>>() {
                    @Override
                    public Observable<SearchResultVO> call(Object o) {
                        String entName = entFullName;
                        // The multicondition JSON keyword is built on the background thread when
                        // the chain runs, not when the method is called. It is the same mapping
                        // buildSearchParams creates, so selectedTagsPos and allTags must not
                        // change before the subscription starts.
                        if (multiConditionSearchIndex.equals(enableTags)) {
                            Map<String, String > params = new HashMap<>();
                            for (int position : selectedTagsPos) {
                                params.put(allTags.get(position).getItemValue2(), entFullName);
                            }
                            entName = GsonUtils.gson.toJson(params);
                            Logger.warn("getEntSearchInfoByFilter", entName);
                        }
                        // The token is checked after the keyword is built, so a bad tag position
                        // throws before the registration check is reached.
                        if (!SdkPreference.getInstance().hasToken() || token == null || TextUtils.isEmpty(token.getAccess_token())) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        } else {
                            return api.searchEnterpriseAdvanced(token, entName, enableTags, province, cityCode, pageIndex,
                                    sortField, sortOrder, startDateBegin, startDateEnd,
                                    capiBegin, capiEnd, industryCode, subIndustryCode);
                        }
                    }
                })
                .retryWhen(new RetryWhenProcess("EntSearchActionImpl", api))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<SearchResultVO>(new Action1<SearchResultVO>() {
                    @Override
                    public void call(SearchResultVO searchResultVO) {
                        if (listener != null) listener.onResult("", searchResultVO);
                    }
                }, listener));

        subscriptions.add(subscription);
    }

    /**
     * Writes server statistic counts into the filter items' itemValue2 as strings. When the item
     * list is null or empty it returns at once and the listener gets no callback at all.
     */
    @Override
    public void updateItemCounts(final List<ParamsVO> totalItems, final List<GroupVO.ItemsBean> statisticItems,
                                 final ActionListener<Void> searchActionListener) {
        if (totalItems == null || totalItems.size() == 0) return;
        final ActionListener<Void> listener = searchActionListener;
        final Subscription subscription = Observable.just(null).subscribeOn(Schedulers.newThread()).map(new Func1<Object, Void>() {
            @Override
            public Void call(Object o) {
                // Every item is reset to an empty string first, so an item with no matching
                // statistic shows "" instead of a stale count from an earlier call.
                for (ParamsVO total : totalItems) {
                    total.setItemValue2("");
                }
                // Each statistic updates only the first item whose itemValue1 equals its value.
                // For example, items "A" and "B" with one statistic {value "B", count 5} end as ""
                // and "5". statisticItems must not be null, or the loop throws on the background
                // thread.
                for (GroupVO.ItemsBean statistic : statisticItems) {
                    for (ParamsVO vo : totalItems) {
                        if (statistic.getValue().equals(vo.getItemValue1())) {
                            vo.setItemValue2(statistic.getCount()+"");
                            break;
                        }
                    }
                }
                // The work is a side effect on the caller's lists, so the chain carries null and
                // onResult receives null.
                return null;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionSubscriber<Void>(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) listener.onResult("", aVoid);
            }
        }, listener));

        subscriptions.add(subscription);
    }

    /**
     * Same as loadProvinces, except it removes the province entry with an empty name before
     * delivering the list.
     */
    @Override
    public void loadFilteredProvinces(String provinceFilePath, Context context, ActionListener<List<ParamsVO>> searchActionListener) {
        final ActionListener<List<ParamsVO>> listener = searchActionListener;
        Subscription subscription = Observable.just(provinceFilePath).subscribeOn(Schedulers.newThread())
                .flatMap(new Func1<String, Observable<List<ParamsVO>>>() {
                    @Override
                    public Observable<List<ParamsVO>> call(String provinceFilePath) {
                        try {
                            return Observable.just(CommonUtils.loadParamsList(context, provinceFilePath));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Logger.info("parseAssertProvince", e);
                        }
                        return null;
                    }
                })
                .map(new Func1<List<ParamsVO>, List<ParamsVO>>() {
                    @Override
                    public List<ParamsVO> call(List<ParamsVO> provinceList) {
                        // Only the first province with an empty name is removed. The break right
                        // after remove ends the for-each loop, which would otherwise throw
                        // ConcurrentModificationException on its next step.
                        for (ParamsVO provinceVO : provinceList) {
                            if ("".equals(provinceVO.getItemName())) {
                                provinceList.remove(provinceVO);
                                break;
                            }
                        }
                        return provinceList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<List<ParamsVO>>(new Action1<List<ParamsVO>>() {
                    @Override
                    public void call(List<ParamsVO> provinceList) {
                        if (listener != null) listener.onResult("", provinceList);
                    }
                }, listener));

        subscriptions.add(subscription);
    }

    /**
     * Copies server statistic counts into the industry list in place and mirrors updateItemCounts,
     * using numeric counts keyed by industry code. An empty or null list returns with no listener
     * callback.
     */
    @Override
    public void updateIndustryCounts(final List<IndustryVO> totalIndustries, final List<GroupVO.ItemsBean> statisticItems,
                                     final ActionListener<Void> searchActionListener) {
        if (totalIndustries == null || totalIndustries.size() == 0) return;

        final ActionListener<Void> listener = searchActionListener;
        final Subscription subscription = Observable.just(null).subscribeOn(Schedulers.newThread()).map(new Func1<Object, Void>() {
            @Override
            public Void call(Object o) {
                for (IndustryVO total : totalIndustries) {
                    // Counts are reset to 0 so that industries missing from this statistics batch
                    // do not keep counts from an earlier batch.
                    total.setCount(0);
                }
                for (GroupVO.ItemsBean statistic : statisticItems) {
                    for (IndustryVO vo : totalIndustries) {
                        // Each statistic value is matched against industry codes, and the loop
                        // stops at the first match, so duplicate codes only update the first one.
                        if (statistic.getValue().equals(vo.getCode())) {
                            vo.setCount(statistic.getCount());
                            break;
                        }
                    }
                }
                return null;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionSubscriber<Void>(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) listener.onResult("", aVoid);
            }
        }, listener));

        subscriptions.add(subscription);
    }

    /**
     * Parses the industry file on a new thread and delivers the IndustryVO list as it is. A
     * JSONException is logged under the parseAssertIndustry tag.
     */
    @Override
    public void loadIndustryParams(String industryFilePath, final Context context, final ActionListener<List<IndustryVO>> searchActionListener) {
        final ActionListener<List<IndustryVO>> listener = searchActionListener;
        Subscription subscription = Observable.just(industryFilePath).subscribeOn(Schedulers.newThread())
                .flatMap(new Func1<String, Observable<List<IndustryVO>>>() {
                    @Override
                    public Observable<List<IndustryVO>> call(String industryFilePath) {
                        try {
                            return Observable.just(CommonUtils.loadIndustryList(context, industryFilePath));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Logger.info("parseAssertIndustry", e);
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<List<IndustryVO>>(new Action1<List<IndustryVO>>() {
                    @Override
                    public void call(List<IndustryVO> industries) {
                        if (listener != null) listener.onResult("", industries);
                    }
                }, listener));

        subscriptions.add(subscription);
    }

    /**
     * Parses the extra search parameter file on a new thread and delivers the MoreParamVO list as
     * it is, with the same logging on JSONException as the other loaders.
     */
    @Override
    public void loadMoreParams(String moreParamFilePath, final Context context, final ActionListener<List<MoreParamVO>> searchActionListener) {
        final ActionListener<List<MoreParamVO>> listener = searchActionListener;
        Subscription subscription = Observable.just(moreParamFilePath).subscribeOn(Schedulers.newThread())
                .flatMap(new Func1<String, Observable<List<MoreParamVO>>>() {
                    @Override
                    public Observable<List<MoreParamVO>> call(String moreParamFilePath) {
                        try {
                            return Observable.just(CommonUtils.loadMoreParamsList(context, moreParamFilePath));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Logger.info("parseAssertParams", e);
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<List<MoreParamVO>>(new Action1<List<MoreParamVO>>() {
                    @Override
                    public void call(List<MoreParamVO> moreParamVOs) {
                        if (listener != null) listener.onResult("", moreParamVOs);
                    }
                }, listener));

        subscriptions.add(subscription);
    }
}
