/*
 * Shows a paged list of enterprises found for a keyword and lets the user narrow it by province
 * and city, by industry and sub-industry, and by extra "more" filters (search types, registration
 * year, registered capital), plus a sort order. The current filter choices are kept in fields:
 * selectedCity, industryCode, subIndustryCode, searchMode, selectedTags, yearParam, regCapiParam
 * and sortParam. Each filter change calls loadSearchResults, which sends all of these fields with
 * pageIndex to EntSearchActionImpl. showSearchResult then merges the returned page into
 * searchResults and updates the counts, the footer and the paging flags. The host activity must
 * implement both listener interfaces and supplies the option lists. EventBus events for a new
 * keyword or a network change reset the filters or reload the list.
 */
package com.android.icredit.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.icredit.R;
import com.android.icredit.adapter.EntPostSearchAdapter;
import com.android.icredit.adapter.MoreFilterAdapter;
import com.android.icredit.adapter.SearchCityAdapter;
import com.android.icredit.adapter.SearchIndustryAdapter;
import com.android.icredit.adapter.SearchProvinceAdapter;
import com.android.icredit.adapter.SearchSubIndAdapter;
import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.result.SearchResultVO;
import com.android.icredit.appmodel.search.CityVO;
import com.android.icredit.appmodel.search.EntSearchVO;
import com.android.icredit.appmodel.search.IndustryVO;
import com.android.icredit.appmodel.search.MoreParamVO;
import com.android.icredit.appmodel.search.ParamsVO;
import com.android.icredit.appmodel.search.SortVO;
import com.android.icredit.appmodel.search.SubIndustryVO;
import com.android.icredit.base.BaseFragment;
import com.android.icredit.db.SearchHistoryOperator;
import com.android.icredit.event.EntSearchEvent;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.SearchEvent;
import com.android.icredit.listener.IPostSearchListener;
import com.android.icredit.listener.ISearchParamsListener;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.DBConstants;
import com.android.icredit.utils.UMShareUtils;
import com.android.icredit.view.NetOrDataStatusLinearLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.actionimpl.searchimpl.EntSearchActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 企业搜索结果页面，提供地址、行业和更多条件的筛选
 */
public class PostEntSearchFragment extends BaseFragment {
    /**
     * Replaced by each EntSearchEvent and passed to every load, share, deep search and history
     * save.
     */
    String keyword; //搜索的关键字

    //搜索关键字搜索到的数据列表
    List<EntSearchVO> searchResults = new ArrayList<>();
    /**
     * Created lazily by the first successful result in showSearchResult.
     */
    EntPostSearchAdapter resultAdapter;

    /**
     * Group counts from the last result loaded with changeGroup set; applyGroupFilters splits them
     * into province and industry counts.
     */
    List<GroupVO> groupItems = new ArrayList<>();

    @Bind(R.id.tv_option_address)
    TextView tvAddress; //地址筛选
    @Bind(R.id.tv_option_industry)
    TextView tvIndustry; //行业筛选
    @Bind(R.id.tv_option_more)
    TextView tvOptionMore; //更多筛选
    @Bind(R.id.tv_postsearch_count)
    TextView tvSeaCount; //搜素到的数据
    @Bind(R.id.tv_search_deep)
    TextView tvSearchDeep; //深度查询
    @Bind(R.id.fl_postsearch_share)
    FrameLayout flShare;
    @Bind(R.id.tv_postsearch_share)
    TextView tvShare; //分享
    @Bind(R.id.lv_entsearch_postview)
    ListView lvPostview;


    /**
     * Both listeners are cast from the host activity in onAttach.
     */
    ISearchParamsListener searchParamsListener; //筛选选项的监听
    IPostSearchListener postSearchListener; //搜素页面的监听

    /**
     * Values passed to the search as searchMode. multicondition is used while at least one
     * search-type tag is selected.
     */
    final String defaultType="default"; //默认
    final String multiConditionType="multicondition"; //多条件筛选类型
    /**
     * 搜索模式，默认是default，选择了自定义查询类型时为multicondition
     */
    String searchMode = defaultType;
    /**
     * Index in searchTypeParams whose itemValue2 equals scopeType; initFilterParams adds it to
     * selectedTags as a preselected tag.
     */
    private int selectedSearchTypeIndex = -1; //选中的筛选类型，-1表示没有选中

    /**
     * Set by showSearchResult when another page exists. The scroll listener only loads the next
     * page when this is true.
     */
    protected boolean hasMore = false;
    /**
     * True from the request's onStart until showSearchResult runs, so a second scroll to the
     * bottom does not start a parallel page load.
     */
    protected boolean loading = false;
    /**
     * Compared with each search type's itemValue2 to preselect a tag; may be null.
     */
    private String scopeType; //深度搜索跳转到搜索结果页面，scopeType的值


    /**
     * The first two keys are matched against GroupVO keys in applyGroupFilters; the last three are
     * matched against MoreParamVO categories in initFilterParams.
     */
    public final String provinceKey="province"; //选标签的province
    public final String industryKey="industrycode"; //选择的标签industrycode
    public final String regTimeKey="RegTime"; //注册年限参数的过滤
    public final String regCapiKey="RegCapi"; //注册资本的过滤
    public final String searchTypeKey="SearchType"; //自定义查询类型

    /**
     * 分页查询，页码等的参数
     */
    EntSearchActionImpl searchAction;
    /**
     * Holds the page the next request fetches. It is reset to 1 for a new search and incremented
     * by showSearchResult after each full page.
     */
    int pageIndex;  //当前页码
    /**
     * Overwritten with the server's page size on every successful result. It is also used to tell
     * whether a page was full.
     */
    protected int pageSize = 20; //返回的每页数据量，默认

    /**
     * Positions in searchTypeParams of the chosen search-type tags. This set is shared with the
     * tag adapter on first build and is cleared on reset.
     */
    Set<Integer> selectedTags = new HashSet<>();  //多条件筛选默认的存储set
    //地址筛选的列表
    List<ParamsVO> provinceParams = new ArrayList<>();

    /**
     * Stays null until applySort runs, and resetFilters sets it back to null.
     */
    ParamsVO sortParam;
    /**
     * 存放市的列表，默认为第一个省的市
     */
    List<CityVO> cityList = new ArrayList<>();
    SearchProvinceAdapter provinceAdapter; //省adapter
    SearchCityAdapter cityAdapter; //市adapter
    /**
     * Stays null until a city entry is tapped; loadSearchResults only changes the address label
     * when it is set.
     */
    CityVO selectedCity; //选中的城市,如果为全国则为空
    View addressPopupView, addressSpaceView; //地址筛选弹出和透明区
    ListView provinceListView, cityListView; //地址筛选的省、市列表
    PopupWindow addressPopup; //地址过滤的弹窗

    /**
     * 上拉加载更多的底部视图
     */
    protected View footerView;
    protected ProgressBar footerProgressBar;
    protected TextView footerTextView;

    //深度搜索区域
    private View deepContainer;
    NetOrDataStatusLinearLayout statusLayout;

    /**
     * 行业筛选参数
     */
    View industryPopupView, industrySpaceView;
    ListView industryListView, subIndustryListView;
    PopupWindow industryPopup;
    List<IndustryVO> industryList = new ArrayList<>(); //行业列表
    List<SubIndustryVO> subIndustryList = new ArrayList<>(); //子行业列表
    SearchIndustryAdapter industryAdapter; //行业adapter
    SearchSubIndAdapter subIndustryAdapter; //子行业adapter
    IndustryVO selectedIndustry; //选中的industry
    String industryCode = ""; //选中的主行业code
    String subIndustryCode = ""; //选中的子行业code

    PopupWindow morePopup;
    View morePopupView;
    TagFlowLayout searchTypeFlow;
    TagFlowLayout yearFlow;
    TagFlowLayout regCapiFlow;
    TextView filterCountView, filterConfirmView, filterResetView;
    View moreSpaceView; //更多筛选的透明区

    /**
     * Each holds the single selected tag's ParamsVO, or null when that filter is off.
     */
    ParamsVO yearParam, regCapiParam; //注册年限和注册资本的选择参数

    MoreFilterAdapter yearAdapter;
    MoreFilterAdapter regCapiAdapter;
    MoreFilterAdapter searchTypeAdapter;


    /**
     * Filled by initFilterParams from the host's more-params list. The tag positions in each flow
     * index into these lists.
     */
    List<ParamsVO> yearParams = new ArrayList<>();
    List<ParamsVO> regCapiParams = new ArrayList<>();
    List<ParamsVO> searchTypeParams = new ArrayList<>();


    UMShareUtils shareUtils;


    /**
     * @param searchKey  搜素的关键字，必须传
     * @param scopeType  搜索跳转过来搜索的类型，可以为空
     */
    public static PostEntSearchFragment newInstance(String searchKey, String scopeType) {
        PostEntSearchFragment postEntSearchFragment = new PostEntSearchFragment();
        // The argument keys must match the ones read back in getLayoutId.
        Bundle bundle = new Bundle();
        bundle.putSerializable("searchkey", searchKey);
        bundle.putSerializable("scopeType", scopeType);
        postEntSearchFragment.setArguments(bundle);
        return postEntSearchFragment;
    }

    @Override
    protected int getLayoutId() {
        // Reads the arguments and inflates the load-more footer. footerView must exist before
        // initViews adds it to the list.
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("searchkey");
            scopeType = bundle.getString("scopeType");
        }
        //上拉显示
        footerView = LayoutInflater.from(context).inflate(R.layout.footer_baselist_loadmore, null, false);
        // The footer's progress bar and text are switched by showSearchResult to show loading, no
        // more data, or nothing.
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_listfoot_loadmore);
        footerTextView = (TextView) footerView.findViewById(R.id.tv_listfoot_loadmore);

        return R.layout.fragment_entsearch_postview;
    }

    @Override
    protected void initViews(Context context) {
        // With no network, the status layout shows the offline state and the deep-search area is
        // hidden; otherwise the content and the deep-search area are shown. The network-change
        // event repeats this check.
        deepContainer = getRootView().findViewById(R.id.deep_container);
        statusLayout = (NetOrDataStatusLinearLayout) getRootView().findViewById(R.id.net_or_data_status_container);

        if (!CommonUtils.isNetworkAvailable(context)) {
            statusLayout.setNoAccessNet(null);
            deepContainer.setVisibility(View.GONE);
        } else {
            statusLayout.showContent();
            deepContainer.setVisibility(View.VISIBLE);
        }

        // The footer is added before any adapter is set, as older ListView versions require.
        lvPostview.addFooterView(footerView);
        lvPostview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap first hides the soft keyboard through the host.
                if (postSearchListener != null) {
                    postSearchListener.onSoftInputHidden();
                }

                // Opening an enterprise requires login; without it the login page opens instead.
                if (!UserPerference.getInstance().isLoggedIn()) {
                    startPage("com.android.icredit.ui.person.LoginActivity");
                } else {
                    // A tap on the footer returns null here because the footer was added without
                    // data, so it is skipped by the null check.
                    EntSearchVO entSearchVO = (EntSearchVO) parent.getItemAtPosition(position);
                    if (entSearchVO != null) {
                        // The keyword is saved to history and a SearchEvent is posted before the
                        // detail page opens with the enterprise key under "unique".
                        SearchHistoryOperator.getInstance().saveKeywordHistory(DBConstants.MODULE_CODE_001, keyword);
                        EventBus.getDefault().post(new SearchEvent());
                        Map<String, Object> params = new HashMap<>();
                        params.put("unique", entSearchVO.getKeyNo());
                        startPage("com.android.icredit.ui.enterpirse.EntInfoActivity", params);

                    }
                }
            }
        });

        // Without the host's params listener, no popups are built and no first load starts from
        // here.
        if (searchParamsListener != null) {
            if (searchParamsListener.getParamsList() != null) {
                provinceParams.addAll(searchParamsListener.getParamsList());

                if (provinceParams.size() > 0) {
                    // The city column starts with the first province's cities, matching the
                    // default province highlight.
                    cityList.addAll(provinceParams.get(0).getCityLists());

                    if (provinceParams.get(0).getCityLists().size() > 1) {
                        // The whole-province entry carries the province name, the name plus "全省",
                        // the province's itemValue1 and code 0. For example, a province with 3
                        // cities gets 4 entries with this one first. A province with a single city
                        // gets no extra entry.
                        cityList.add(0, new CityVO(provinceParams.get(0).getItemName(), provinceParams.get(0).getItemName() + "全省", provinceParams.get(0).getItemValue1(), 0));
                    }
                }
            }

            // With no provinces, addressPopup stays null and tapping the address tab shows
            // nothing.
            if (provinceParams.size() > 0) {
                initAddressPopup();
            }
            // initFilterParams also starts the first search, so the province and industry lists
            // must be filled before it runs.
            initIndustryData();
            initFilterParams();
        }

        // throttleFirst drops repeat taps within one second of the first, so the page opens once.
        RxView.clicks(tvSearchDeep).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1() {
            public void onDeepSearchClick(Void aVoid) {
                //获取省市
                if (!UserPerference.getInstance().isLoggedIn()) {
                    startPage("com.android.icredit.ui.person.LoginActivity");
                } else {
                    // fetchSearchKey resolves the keyword to a province value. A non-empty value
                    // opens deep search with it; an empty value sends the user to choose a
                    // province first.
                    searchAction.fetchSearchKey(keyword, new SimpleActionListener<String>() {
                        @Override
                        public void onResult(String method, String result) {
                            super.onResult(method, result);
                            if (!TextUtils.isEmpty(result)) { //存在这个搜索结果
                                Map<String, Object> params = new HashMap<String, Object>();
                                params.put("searchkey", keyword);
                                params.put("province", result);

                                startPage("com.android.icredit.ui.entsearch.EntDeepSearchActivity", params);
                            } else { //不存在,跳转到省份选择
                                Map<String, Object> params = new HashMap<String, Object>();
                                params.put("searchkey", keyword);

                                startPage("com.android.icredit.ui.entsearch.ProvinceChoiceActivity", params);
                            }

                        }
                    });
                }

            }

            @Override
            public void call(Object o) {
                // RxView click events carry Void, so the raw Action1 casts the object back before
                // delegating.
                onDeepSearchClick((Void) o);
            }
        });

        // The share tap is throttled to one per second like the deep-search tap.
        RxView.clicks(tvShare).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1() {
            public void onShareClick(Void aVoid) {
                if (postSearchListener != null) {
                    postSearchListener.onSoftInputHidden();
                }
                if (!UserPerference.getInstance().isLoggedIn()) {
                    startPage("com.android.icredit.ui.person.LoginActivity");
                } else {
                    //分享查询结果
                    shareUtils.setShareType("1");
                    // Example: keyword K with a chosen city C in province P gives
                    // "关键字“K”相关公司在“P-C”的查询结果". With a whole-province entry the city ends with
                    // "全省", so the trailing "-" is deleted and the text reads "…在“P”的查询结果". With
                    // no city chosen, the text uses "全国".
                    StringBuffer contentBuffer = new StringBuffer("关键字“" + keyword + "”相关");
                    shareUtils.setKeyword(keyword);

                    if (selectedCity != null) {
                        contentBuffer.append("公司在“" + selectedCity.getProvince() + "-");
                        shareUtils.setIndustry(selectedCity.getProvince());

                        if (!TextUtils.isEmpty(selectedCity.getCity()) && !selectedCity.getCity().endsWith("全省")) {
                            contentBuffer.append(selectedCity.getCity());
                            shareUtils.setProvince(selectedCity.getCity());
                        } else {
                            // Removes the "-" appended with the province name when no specific
                            // city follows it.
                            contentBuffer.deleteCharAt(contentBuffer.length()-1);
                        }

                        contentBuffer.append("”的查询结果");
                    } else {
                        contentBuffer.append("公司在“全国”的查询结果");
                    }

                    // Built from the same fields and pageIndex as loadSearchResults, so the shared
                    // data follows the filters currently applied.
                    String searchParams=searchAction.buildSearchParams(keyword, searchMode, searchTypeParams, selectedTags, selectedCity,
                            pageIndex, sortParam, yearParam, regCapiParam, industryCode, subIndustryCode);
                    shareUtils.setLegalPerson(searchParams);


                    shareUtils.shareWithTitle("", contentBuffer.toString());
                }
            }

            @Override
            public void call(Object o) {
                onShareClick((Void) o);
            }
        });
        // The scroll listener drives load-more paging and hides the keyboard on scroll.
        lvPostview.setOnScrollListener(scrollListener);
    }


    @Override
    protected void initData() {
        // Every load goes through searchAction, so it must exist before initViews triggers the
        // first search.
        searchAction = new EntSearchActionImpl();
        // Registers this fragment for EntSearchEvent and NetConnectChangedEvent; onDestroyView
        // unregisters it.
        EventBus.getDefault().register(this);

        shareUtils = new UMShareUtils(getActivity());
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host must implement both interfaces. A failed cast is rethrown with the activity's
        // description in the message.
        try {
            postSearchListener = (IPostSearchListener) activity;
            searchParamsListener = (ISearchParamsListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + "must implement IPostSearchListener");
        }

    }

    /**
     * @param keyword        关键字
     * @param changeGroup    是否改变分组
     * @param isRemoveResult 是否移除已有结果
     */
    private void loadSearchResults(String keyword, final boolean changeGroup, final boolean isRemoveResult) {
        // Both a new search and a group change restart at page 1. Otherwise pageIndex keeps the
        // value showSearchResult advanced, which fetches the next page.
        if (changeGroup || isRemoveResult) {
            pageIndex = 1; //分组切换或开启新的搜索
        }

        // The address tab shows the city when one is set, otherwise the province. For a
        // whole-province entry this is the name plus "全省".
        if (selectedCity != null) {
            if (!TextUtils.isEmpty(selectedCity.getCity())) {
                tvAddress.setText(selectedCity.getCity());
            } else {
                tvAddress.setText(selectedCity.getProvince());
            }
        }

        Logger.info("searchEntLists", keyword);
        // Every filter field is sent on every request, so one change keeps all other active
        // filters in force.
        searchAction.searchEnterprisesByFilter(keyword, searchMode, searchTypeParams, selectedTags, selectedCity,
                pageIndex, sortParam, yearParam, regCapiParam, industryCode, subIndustryCode, new SimpleActionListener<SearchResultVO>() {
                    @Override
                    public void onStart() {
                        super.onStart();

                        // loading is set here so the scroll listener ignores the bottom until this
                        // request settles.
                        if (postSearchListener != null) {
                            postSearchListener.onSearchCompleted();
                        }
                        loading = true; //开始加载

                    }

                    @Override
                    public void onError(ApiException exception) {
                        super.onError(exception);
                        // A null result makes showSearchResult clear loading and hide or trim the
                        // list as it does for an empty result.
                        showSearchResult(null, changeGroup, isRemoveResult);
                        showToast(exception.message);

                        if (!CommonUtils.isNetworkAvailable(context)) {

                            statusLayout.setNoAccessNet(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });

                        } else {
                            // With the network up, the error state and hidden share button are
                            // used only when nothing is loaded. A failed load-more keeps the
                            // existing rows visible.
                            if (searchResults==null|| searchResults.size() == 0) {
                                statusLayout.showError();
                                flShare.setVisibility(View.GONE);
                            }
                        }
                    }


                    @Override
                    public void onResult(String method, SearchResultVO searchResultVO) {
                        super.onResult(method, searchResultVO);
                        // Runs after showSearchResult has merged the page, so the empty check sees
                        // the updated list.
                        showSearchResult(searchResultVO, changeGroup, isRemoveResult);


                        //检测显示分享功能
                        if (searchResults==null|| searchResults.size() == 0) {
                            statusLayout.showError();
                            flShare.setVisibility(View.GONE);
                        } else {
                            statusLayout.showContent();
                            flShare.setVisibility(View.VISIBLE);
                        }
                    }


                });

    }

    public void showSearchResult(SearchResultVO searchResultVO, boolean changeGroup, boolean isRemoveResult) {
        if (postSearchListener != null) {
            // Runs for both success and failure before the result is applied.
            postSearchListener.onSearchCleared();
        }

        // Cleared first so later load-more requests can start even when this result is empty.
        loading = false;
        if (searchResultVO != null && searchResultVO.getResult() != null) {
            flShare.setVisibility(View.VISIBLE);
            // The server's page size replaces the default and is used below to tell whether this
            // page was full.
            pageSize = searchResultVO.getPaging().getPageSize();
            lvPostview.setVisibility(View.VISIBLE);
            // On the first result, searchResults is filled before the adapter is built around it.
            if (resultAdapter == null) {
                searchResults.addAll(searchResultVO.getResult());
                resultAdapter = new EntPostSearchAdapter(context, searchResults);
                lvPostview.setAdapter(resultAdapter);
            } else {
                // Only a new search drops old rows; a load-more page is appended below them.
                if (isRemoveResult) {
                    searchResults.clear(); //移除已有数据
                }

                searchResults.addAll(searchResultVO.getResult());
                resultAdapter.notifyDataSetChanged();

                //新的搜索回到列表顶部
                if (isRemoveResult) {
                    // After a new search, the list scrolls back to its top so the first result is
                    // visible.
                    lvPostview.smoothScrollToPositionFromTop(0, 0);
                }
            }

            // Group counts are replaced only on changeGroup loads (a new keyword, the first load,
            // or reconnect). Plain filter changes keep the earlier counts.
            if (changeGroup) { //改变分组才有的数据
                if (searchResultVO.getGroupItems() != null) {
                    groupItems.clear();
                    groupItems.addAll(searchResultVO.getGroupItems());
                    applyGroupFilters();
                }
            }

            StringBuffer countBf = new StringBuffer();
            countBf.append("搜索到");
            // The header caps its figure: a total of 7200 shows "超过 5000", while 340 shows 340.
            // The filter popup below always shows the exact total.
            if (searchResultVO.getPaging().getTotalRecords() >= 5000) {
                countBf.append("<font color=\"#ff7e00\">超过 5000 ");
            } else {
                countBf.append("<font color=\"#ff7e00\">" + searchResultVO.getPaging().getTotalRecords() + "");
            }
            countBf.append("</font>个公司");

            // filterCountView is created in initMorePopup, so this line expects the more-filters
            // popup to be built.
            filterCountView.setText(Html.fromHtml("已帮你过滤出<font color=\"#ff7e00\">" + searchResultVO.getPaging().getTotalRecords() + "</font>条数据"));
            tvSeaCount.setText(Html.fromHtml(countBf.toString()));

            // More pages exist when the pages so far cover fewer than the total and this page was
            // full. Example: page 2 with size 20 and a total of 55 gives 40 < 55 with 20 rows, so
            // pageIndex becomes 3. Page 3 returns 15 rows and 60 ≥ 55, so paging stops.
            if (searchResultVO.getPaging().getPageIndex() * searchResultVO.getPaging().getPageSize() < searchResultVO.getPaging().getTotalRecords()
                    && searchResultVO.getResult().size() == pageSize) { //存在分页数据
                pageIndex++;
                hasMore = true;
                footerProgressBar.setVisibility(View.VISIBLE);
                footerTextView.setText(R.string.baselist_listfoot_loadmore);
            } else { //没有数据
                hasMore = false;
                footerProgressBar.setVisibility(View.GONE);
                // "No more" text appears only after at least one full page; a single short page
                // leaves the footer blank.
                if (searchResults.size() >= pageSize) {
                    footerTextView.setText(R.string.footer_load_nomore);
                } else {
                    footerTextView.setText("");
                }
            }
        }else{
            // A null or empty result always ends paging.
            hasMore = false;
            // A failed or empty new search hides the list entirely.
            if(isRemoveResult){
                lvPostview.setVisibility(View.GONE);
            }else{
                // When a load-more fails or is empty, the list is hidden only if it holds nothing.
                if(searchResults!=null&&searchResults.size()==0){
                    lvPostview.setVisibility(View.GONE);
                }
                // With fewer rows than a page, the footer is removed; otherwise the footer stays
                // with "no more" text.
                if(searchResults!=null&&searchResults.size()<pageSize){ //没有数据了
                    lvPostview.removeFooterView(footerView);
                }else {
                    footerTextView.setText(R.string.footer_load_nomore);
                }
                footerProgressBar.setVisibility(View.GONE);
            }
        }
    }

    private void applyGroupFilters() {
        // Group items are split by key; groups with other keys or null items are ignored.
        List<GroupVO.ItemsBean> provinceItems = new ArrayList<>();
        List<GroupVO.ItemsBean> industryItems = new ArrayList<>();

        for (GroupVO groupVO : groupItems) {
            if (provinceKey.equals(groupVO.getKey())&&groupVO.getItems()!=null) {
                provinceItems.addAll(groupVO.getItems());
            } else if (industryKey.equals(groupVO.getKey())&&groupVO.getItems()!=null) {
                industryItems.addAll(groupVO.getItems());
            }
        }

        if (provinceItems.size() > 0) {
            // Passes provinceParams and the province group items to updateItemCounts, then redraws
            // the province adapter when it reports back, if the popup has been built.
            searchAction.updateItemCounts(provinceParams, provinceItems, new SimpleActionListener<Void>() {
                @Override
                public void onResult(String method, Void result) {
                    super.onResult(method, result);
                    if (provinceAdapter != null) {
                        provinceAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        if (industryItems.size() > 0) {
            // Does the same for industryList and the industry group items, then redraws the
            // industry column.
            searchAction.updateIndustryCounts(industryList, industryItems, new SimpleActionListener<Void>() {
                @Override
                public void onResult(String method, Void result) {
                    super.onResult(method, result);
                    if (industryAdapter != null) {
                        industryAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

    }


    /**
     * 初始化地区弹出筛选
     */
    private void initAddressPopup() {
        // The popup content has a space view, a province list and a city list; tapping the space
        // view dismisses the popup.
        addressPopupView = LayoutInflater.from(context).inflate(R.layout.popup_entsearch_address, null, false);
        addressSpaceView = addressPopupView.findViewById(R.id.v_entsearch_space);
        provinceListView = (ListView) addressPopupView.findViewById(R.id.lv_entsearch_province);
        cityListView = (ListView) addressPopupView.findViewById(R.id.lv_entsearch_city);

        provinceListView.setOnItemClickListener(provinceItemClickListener);
        cityListView.setOnItemClickListener(cityItemClickListener);
        addressSpaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressPopup != null && addressPopup.isShowing()) {
                    addressPopup.dismiss();
                }
            }
        });

        // The adapter reads provinceParams in place, so count updates from applyGroupFilters show
        // after notifyDataSetChanged.
        provinceAdapter = new SearchProvinceAdapter(context, provinceParams);
        if (provinceParams.size() > 0) {
            // The first province and its first city are highlighted by default, matching the
            // initial cityList.
            provinceAdapter.setSelectedName(provinceParams.get(0).getItemName());
        }

        cityAdapter = new SearchCityAdapter(context, cityList);
        if (cityList.size() > 0) {
            cityAdapter.setSelectedCity(cityList.get(0).getCity());
        }

        provinceListView.setAdapter(provinceAdapter);
        cityListView.setAdapter(cityAdapter);
        // -1 is MATCH_PARENT for both width and height, so the popup's space view covers the rest
        // of the screen.
        addressPopup = new PopupWindow(addressPopupView, -1, -1);
        // A background drawable is set so that touches outside and the back key dismiss the popup
        // on older platform versions.
        addressPopup.setOutsideTouchable(true);
        addressPopup.setFocusable(true);
        addressPopup.setBackgroundDrawable(new ColorDrawable(0));
        // The same dismiss listener is used by all three popups to clear every tab's selected
        // state.
        addressPopup.setOnDismissListener(dismissListener);

    }

    /**
     * Clears all three tab highlights whichever popup closed; onClick reselects the one being
     * opened.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            tvIndustry.setSelected(false);
            tvOptionMore.setSelected(false);
            tvAddress.setSelected(false);
        }
    };


    /**
     * 省列表点击,选择点击的省
     */
    private AdapterView.OnItemClickListener provinceItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping a province only rebuilds the city column and moves the highlight. No search
            // runs until a city is tapped.
            ParamsVO paramsVO = (ParamsVO) parent.getItemAtPosition(position);
            cityList.clear();
            cityList.addAll(paramsVO.getCityLists());

            if (paramsVO.getCityLists().size() > 1) {  //添加全省
                // Prepends the whole-province entry when the province has more than one city, as
                // initViews does for the first province.
                cityList.add(0, new CityVO(paramsVO.getItemName(), paramsVO.getItemName() + "全省", paramsVO.getItemValue1(), 0));
            }

            provinceAdapter.setSelectedName(paramsVO.getItemName());
            //市同步更新
            cityAdapter.notifyDataSetChanged();
            provinceAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 选择城市
     */
    private AdapterView.OnItemClickListener cityItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Picking a city highlights it, closes the popup and starts a new search from page 1
            // with this city as the address filter.
            CityVO cityVO = (CityVO) parent.getItemAtPosition(position);
            cityAdapter.setSelectedCity(cityVO.getCity());
            cityAdapter.notifyDataSetChanged();

            if (addressPopup != null && addressPopup.isShowing()) {
                addressPopup.dismiss();
            }
            // Must be set before loadSearchResults, which reads selectedCity for the request and
            // for the tab label.
            selectedCity = cityVO;

            //更新
            loadSearchResults(keyword, false, true);
        }
    };

    /**
     * 滚动平滑加载更多
     */
    protected AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Any scroll state change hides the soft keyboard through the host.
            if (postSearchListener != null) {
                postSearchListener.onSoftInputHidden();
            }

            try {
                // The check runs only when scrolling stops: if the footer is the last visible row,
                // the list has reached its bottom.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (footerView != null && view.getLastVisiblePosition() == view.getPositionForView(footerView)) {
                        // The next page loads only when the last result reported more and no
                        // request is in flight. This load keeps the current rows and groups.
                        if (hasMore && !loading) { //loading加载下一页数据
                            loadSearchResults(keyword, false, false);
                        }
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }

    };


    /**
     * 初始化行业筛选参数
     */
    private void initIndustryData() {
        // Copies the host's industry list once and seeds the sub-industry column from the first
        // industry.
        if (searchParamsListener.getIndustries() != null) {
            industryList.addAll(searchParamsListener.getIndustries());
            if (industryList.size() > 0) {
                subIndustryList.addAll(industryList.get(0).getSubIndustryList());
                // Index 0 is a synthetic entry with code 0 that stands for the whole industry. For
                // an industry named 制造业 it reads "所有制造业"; if the first industry is already named
                // 全部行业, the entry keeps that name.
                SubIndustryVO subIndustryVO = new SubIndustryVO();
                subIndustryVO.setCode(0);
                subIndustryVO.setName("全部行业");
                if ("全部行业".equals(industryList.get(0).getName())) {
                    subIndustryVO.setName("全部行业");
                } else {
                    subIndustryVO.setName("所有" + industryList.get(0).getName());
                }

                subIndustryList.add(0, subIndustryVO);
            }
        }

        // The popup is only built when industries exist, so industryPopup may stay null.
        if (industryList.size() > 0) {
            initIndustryPopup(); //初始化行业筛选窗口
        }
    }


    /**
     * 初始化行业筛选
     */
    private void initIndustryPopup() {
        industryPopupView = LayoutInflater.from(context).inflate(R.layout.popup_entsearch_industry, null, false);
        industryListView = (ListView) industryPopupView.findViewById(R.id.lv_entsearch_industry);
        subIndustryListView = (ListView) industryPopupView.findViewById(R.id.lv_entsearch_subindustry);
        industrySpaceView = industryPopupView.findViewById(R.id.v_entsearch_space);
        industryListView.setOnItemClickListener(industryItemClickListener);
        subIndustryListView.setOnItemClickListener(subIndustryItemClickListener);

        industrySpaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (industryPopup != null && industryPopup.isShowing()) {
                    industryPopup.dismiss();
                }
            }
        });

        // The first industry is highlighted and becomes selectedIndustry, so a sub-industry tap
        // works before any industry tap.
        industryAdapter = new SearchIndustryAdapter(context, industryList);
        if (industryList.size() > 0) {
            industryAdapter.setSelectedName(industryList.get(0).getName());
            selectedIndustry = industryList.get(0); //默认选择的主行业
        }
        subIndustryAdapter = new SearchSubIndAdapter(context, subIndustryList);

        industryListView.setAdapter(industryAdapter);
        subIndustryListView.setAdapter(subIndustryAdapter);

        // Uses the same full-screen, outside-dismiss setup as the address popup.
        industryPopup = new PopupWindow(industryPopupView, -1, -1);
        industryPopup.setOutsideTouchable(true);
        industryPopup.setFocusable(true);
        industryPopup.setBackgroundDrawable(new ColorDrawable(0));
        industryPopup.setOnDismissListener(dismissListener);
    }

    /*
    * 主行业列表点击
    * */
    private AdapterView.OnItemClickListener industryItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping an industry only swaps the sub-industry column and records selectedIndustry.
            // The search waits for a sub-industry tap.
            IndustryVO industryVO = (IndustryVO) parent.getItemAtPosition(position);
            industryAdapter.setSelectedName(industryVO.getName());

            selectedIndustry = industryVO;

            subIndustryList.clear();
            subIndustryList.addAll(industryVO.getSubIndustryList());

            // Rebuilds the code-0 "all" entry at index 0 for the chosen industry, named as in
            // initIndustryData.
            SubIndustryVO subIndustryVO = new SubIndustryVO();
            subIndustryVO.setCode(0);
            subIndustryVO.setName("全部行业");
            if ("全部行业".equals(industryVO.getName())) {
                subIndustryVO.setName("全部行业");
            } else {
                subIndustryVO.setName("所有" + industryVO.getName());
            }

            subIndustryList.add(0, subIndustryVO);

            if (industryAdapter != null) {
                industryAdapter.notifyDataSetChanged();
            }
            if (subIndustryAdapter != null) {
                subIndustryAdapter.notifyDataSetChanged();
            }
        }
    };

    /*子行业列表点击*/
    private AdapterView.OnItemClickListener subIndustryItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Picking a sub-industry fixes both codes, relabels the tab and starts a new search
            // from page 1.
            SubIndustryVO subIndustryVO = (SubIndustryVO) parent.getItemAtPosition(position);
            subIndustryAdapter.setSelectedName(subIndustryVO.getName());
            subIndustryAdapter.notifyDataSetChanged();

            if (industryPopup != null && industryPopup.isShowing()) {
                industryPopup.dismiss();
            }

            // industryCode comes from the industry highlighted last, even when the tap was on its
            // code-0 "all" entry.
            if (selectedIndustry != null) {
                industryCode = selectedIndustry.getCode();
            } else {
                industryCode = "";
            }

            tvIndustry.setText(subIndustryVO.getName());
            // Code 0 marks the whole-industry entry and sends an empty subIndustryCode. Code 1301,
            // for example, is sent as "1301".
            if (subIndustryVO.getCode() != 0) { //不是0，就是子行业
                subIndustryCode = subIndustryVO.getCode() + "";
            } else {
                subIndustryCode = "";
            }

            loadSearchResults(keyword, false, true);

        }
    };

    /**
     * 初始化筛选参数
     */
    private void initFilterParams() {
        // The more-params list is sorted by category into three lists; other categories are
        // ignored.
        if (searchParamsListener.getMoreParams() != null) {
            for (MoreParamVO moreParamVO : searchParamsListener.getMoreParams()) {
                //设置对应的集合
                if (regTimeKey.equals(moreParamVO.getCategory())) {
                    yearParams.addAll(moreParamVO.getValue());
                } else if (regCapiKey.equals(moreParamVO.getCategory())) {
                    regCapiParams.addAll(moreParamVO.getValue());
                } else if (searchTypeKey.equals(moreParamVO.getCategory())) {
                    searchTypeParams.addAll(moreParamVO.getValue());
                }
            }

            //获取到自定义搜索类型，
            for (int i = 0; i < searchTypeParams.size(); i++) {
                // The first search type whose itemValue2 equals a non-empty scopeType is
                // preselected.
                if (!TextUtils.isEmpty(scopeType) && scopeType.equals(searchTypeParams.get(i).getItemValue2())) {
                    selectedSearchTypeIndex = i;
                    break;
                }
            }


            // A preselected type switches the search into multi-condition mode before the first
            // load.
            if(selectedSearchTypeIndex != -1){ //存在需要加载的自定义标签,则调用加载方法
                selectedTags.add(selectedSearchTypeIndex);
                searchMode=multiConditionType;
            }

            //加载列表
            loadSearchResults(keyword, true, true);

            // The more popup is built after the tag preselection, so the flow can show the
            // preselected tag.
            initMorePopup();

        }
    }


    /**
     * 初始化更多栏的筛选
     */
    private void initMorePopup() {
        //初始化弹出栏
        morePopupView = LayoutInflater.from(context).inflate(R.layout.popup_entsearch_more, null, false);
        // The popup holds three tag flows, a count label, confirm and reset buttons, and a space
        // view that dismisses it.
        searchTypeFlow = (TagFlowLayout) morePopupView.findViewById(R.id.fl_filtermore_searchtype);
        yearFlow = (TagFlowLayout) morePopupView.findViewById(R.id.fl_filtermore_year);
        regCapiFlow = (TagFlowLayout) morePopupView.findViewById(R.id.fl_filtermore_regicapi);
        filterCountView = (TextView) morePopupView.findViewById(R.id.tv_filtermore_count);
        filterConfirmView = (TextView) morePopupView.findViewById(R.id.tv_filtermore_confirm);
        filterResetView = (TextView) morePopupView.findViewById(R.id.tv_filtermore_reset);
        moreSpaceView = morePopupView.findViewById(R.id.v_entsearch_space);

        moreSpaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (morePopup != null && morePopup.isShowing()) {
                    morePopup.dismiss();
                }
            }
        });

        //设置tag最大允许的数量
        searchTypeFlow.setMaxSelectCount(searchTypeParams.size());
        // Search types allow any number of tags. Year and capital allow one tag each, so their
        // selection sets hold at most one position.
        yearFlow.setMaxSelectCount(1);
        regCapiFlow.setMaxSelectCount(1);

        // Filters apply on every tag change, so confirm only closes the popup.
        filterConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (morePopup != null && morePopup.isShowing()) {
                    morePopup.dismiss();
                }
            }
        });
        //绑定监听
        searchTypeFlow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The selection set is replaced on each change. An empty selection returns to
                // default mode, and any tag switches to multi-condition mode.
                selectedTags.clear();
                if (selectPosSet != null && selectPosSet.size() > 0) {
                    selectedTags.addAll(selectPosSet);
                    searchMode = multiConditionType;
                } else {
                    searchMode = defaultType;
                }

                loadSearchResults(keyword, false, true);
            }
        });

        yearFlow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet != null && selectPosSet.size() > 0) {
                    // The single selected position indexes yearParams, which backs yearAdapter.
                    int pos = selectPosSet.iterator().next();
                    yearParam = yearParams.get(pos);
                } else {
                    yearParam = null;
                }


                loadSearchResults(keyword, false, true);
            }
        });

        regCapiFlow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // As with the year flow, the one selected position picks the ParamsVO from
                // regCapiParams.
                if (selectPosSet != null && selectPosSet.size() > 0) {
                    int pos = selectPosSet.iterator().next();
                    regCapiParam = regCapiParams.get(pos);
                } else {
                    regCapiParam = null;
                }

                loadSearchResults(keyword, false, true);
            }
        });
        filterResetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears only the more-popup filters and redraws the three flows; the city,
                // industry and sort choices stay in force.
                searchMode = defaultType;
                selectedTags.clear();

                yearParam = null;
                regCapiParam = null;
                regCapiFlow.getSelectedList().clear();
                regCapiAdapter.notifyDataChanged();

                yearFlow.getSelectedList().clear();
                yearAdapter.notifyDataChanged();

                searchTypeFlow.getSelectedList().clear();
                searchTypeAdapter.notifyDataChanged();

                loadSearchResults(keyword, false, true);
            }
        });

        // Each adapter wraps the list that the matching selection listener indexes into, so the
        // positions line up.
        yearAdapter = new MoreFilterAdapter(context, yearParams);
        regCapiAdapter = new MoreFilterAdapter(context, regCapiParams);
        searchTypeAdapter = new MoreFilterAdapter(context, searchTypeParams);

        searchTypeFlow.setAdapter(searchTypeAdapter);
        // Shows the tag preselected from scopeType, which is already in selectedTags.
        if(selectedTags!=null&&selectedTags.size()>0){
            searchTypeAdapter.setSelectedList(selectedTags);
            searchTypeAdapter.notifyDataChanged();
        }

        yearFlow.setAdapter(yearAdapter);
        regCapiFlow.setAdapter(regCapiAdapter);
        // Uses the same full-screen, outside-dismiss setup as the other popups.
        morePopup = new PopupWindow(morePopupView, -1, -1);
        morePopup.setOutsideTouchable(true);
        morePopup.setFocusable(true);
        morePopup.setBackgroundDrawable(new ColorDrawable(0));
        morePopup.setOnDismissListener(dismissListener);
    }

    @OnClick({R.id.tv_option_address, R.id.tv_option_industry, R.id.tv_option_more})
    public void onClick(View view) {
        // Each tab hides the keyboard, clears the other two tabs' highlight, toggles its own and
        // opens its popup 2 pixels below it.
        switch (view.getId()) {
            case R.id.tv_option_address: //地址
                if (postSearchListener != null) {
                    postSearchListener.onSoftInputHidden();
                }

                resetOptionSelection(1);
                tvAddress.setSelected(!tvAddress.isSelected());
                if (addressPopup != null) {
                    addressPopup.showAsDropDown(tvAddress, 0, 2);
                }
                break;
            case R.id.tv_option_industry: //行业
                if (postSearchListener != null) {
                    postSearchListener.onSoftInputHidden();
                }

                resetOptionSelection(2);
                tvIndustry.setSelected(!tvIndustry.isSelected());
                if (industryPopup != null) {
                    industryPopup.showAsDropDown(tvIndustry, 0, 2);
                } else {
                    // If the industry popup was never built, this tries to build it now and shows
                    // it only when that succeeds.
                    initIndustryData();
                    if (industryPopup != null) {
                        industryPopup.showAsDropDown(tvIndustry, 0, 2);
                    }
                }
                break;

            case R.id.tv_option_more: //更多
                if (postSearchListener != null) {
                    postSearchListener.onSoftInputHidden();
                }

                resetOptionSelection(3);
                tvOptionMore.setSelected(!tvOptionMore.isSelected());
                if (morePopup != null) {
                    morePopup.showAsDropDown(tvOptionMore, 0, 2);
                } else {
                    // Builds the more popup on demand when it does not exist yet. initFilterParams
                    // also starts a new first-page load.
                    initFilterParams();
                    if (morePopup != null) {
                        morePopup.showAsDropDown(tvOptionMore, 0, 2);
                    }
                }
                break;
        }
    }


    /**
     * 1 is address, 2 is industry and 3 is more; each case clears the other two tabs. Any other
     * value changes nothing.
     */
    private void resetOptionSelection(int type) {
        switch (type) {
            case 1:
                tvIndustry.setSelected(false);
                tvOptionMore.setSelected(false);
                break;
            case 2:
                tvAddress.setSelected(false);
                tvOptionMore.setSelected(false);
                break;
            case 3:
                tvAddress.setSelected(false);
                tvIndustry.setSelected(false);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the pending requests so their callbacks no longer reach destroyed views.
        if (searchAction != null) {
            searchAction.unsubscribe(); //销毁订阅
        }

        // Balances the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 重置筛选条件
     */
    private void resetFilters() {
        // Clears every filter field, including sort, then restores the first province and industry
        // as the popup defaults and resets both tab labels.
        selectedCity = null;
        searchMode = defaultType;
        selectedTags.clear();
        sortParam = null;
        yearParam = null;
        regCapiParam = null;
        industryCode="";
        subIndustryCode="";

        // Each flow and adapter is null-checked because the more popup may not have been built
        // yet.
        if (regCapiFlow != null) {
            regCapiFlow.getSelectedList().clear();
        }
        if (regCapiAdapter != null) {
            regCapiAdapter.notifyDataChanged();
        }

        if (yearFlow != null) {
            yearFlow.getSelectedList().clear();
        }

        if (yearAdapter != null) {
            yearAdapter.notifyDataChanged();
        }

        if (searchTypeFlow != null) {
            searchTypeFlow.getSelectedList().clear();
        }
        if (searchTypeAdapter != null) {
            searchTypeAdapter.notifyDataChanged();
        }


        // Rebuilds the sub-industry column exactly as initIndustryData does, so the code-0 "all"
        // entry is at index 0 and highlighted.
        if (industryList.size() > 0) {
            subIndustryList.clear();
            subIndustryList.addAll(industryList.get(0).getSubIndustryList());
            SubIndustryVO subIndustryVO = new SubIndustryVO();
            subIndustryVO.setCode(0);
            subIndustryVO.setName("全部行业");
            if ("全部行业".equals(industryList.get(0).getName())) {
                subIndustryVO.setName("全部行业");
            } else {
                subIndustryVO.setName("所有" + industryList.get(0).getName());
            }

            subIndustryList.add(0, subIndustryVO);
            subIndustryAdapter.setSelectedName(subIndustryList.get(0).getName());
            industryAdapter.setSelectedName(industryList.get(0).getName());

            selectedIndustry = industryList.get(0); //默认选择的主行业

            if (industryAdapter != null) {
                industryAdapter.notifyDataSetChanged();
            }
            if (subIndustryAdapter != null) {
                subIndustryAdapter.notifyDataSetChanged();
            }
        }

        // Restores the first province's cities, with its whole-province entry when it has more
        // than one city.
        if (provinceParams.size() > 0) {
            cityList.clear();
            cityList.addAll(provinceParams.get(0).getCityLists());

            if (provinceParams.get(0).getCityLists().size() > 1) {  //添加全省
                cityList.add(0, new CityVO(provinceParams.get(0).getItemName(), provinceParams.get(0).getItemName() + "全省", provinceParams.get(0).getItemValue1(), 0));
            }

            provinceAdapter.setSelectedName(provinceParams.get(0).getItemName());
            // A province may have no cities, so the city highlight is set only when the list is
            // not empty.
            if (cityList.size() > 0) { //可能存在为空的情况
                cityAdapter.setSelectedCity(cityList.get(0).getCity());
            }


            if (provinceAdapter != null) {
                provinceAdapter.notifyDataSetChanged();
            }
            if (cityAdapter != null) {
                cityAdapter.notifyDataSetChanged();
            }


        }
        tvAddress.setText(R.string.search_entpost_address);
        tvIndustry.setText(R.string.search_postoption_industry);
    }


    @Subscribe
    public void onEventMainThread(EntSearchEvent entSearchEvent) {
        // The keyword is stored before the reset and the reload, so later page loads, sharing and
        // deep search use the new one.
        keyword = entSearchEvent.getKeyword();
        resetFilters(); //重置条件
        // A new keyword starts at page 1 with group counts refreshed and all filters cleared.
        loadSearchResults(entSearchEvent.getKeyword(), true, true);
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent netConnectChangedEvent) {
        // Going offline shows the offline state and hides deep search. Coming back online restores
        // both and reloads from page 1 with the current filters.
        if (!CommonUtils.isNetworkAvailable(context)) {
            statusLayout.setNoAccessNet(null);
            deepContainer.setVisibility(View.GONE);
        } else {
            statusLayout.showContent();
            deepContainer.setVisibility(View.VISIBLE);
            loadSearchResults(keyword, true, true);
        }
    }

    /**
     * 重新排序，升序降序
     *
     * @param sortVO 排序条件
     */
    public void applySort(SortVO sortVO) {
        // The sort object is created on first use and reused. Its three values are copied from the
        // SortVO, and the list reloads from page 1.
        if (sortParam == null) {
            sortParam = new ParamsVO();
        }

        sortParam.setItemValue1(sortVO.getItemValue1());
        sortParam.setItemValue2(sortVO.getItemValue2());
        sortParam.setItemValue3(sortVO.getItemValue3());
        loadSearchResults(keyword,false,true);

    }
}
