/*
 * Shows person search results for a keyword as a paged list, with a province and city filter popup
 * and a share button. searchPersons asks PersonActionImpl for one page and hands it to showResult,
 * which rebuilds or appends the list, updates the count text and uses the paging data to decide
 * whether the load-more footer stays. The scroll listener calls searchPersons again for the next
 * page. Region lists loaded from two asset files feed initAddressPopup, and a city pick sets
 * currentCity and restarts at page 1. pageIndex, loading, hasMore, entList and currentCity are
 * shared by all these paths, and EventBus events rerun setup or start a fresh search.
 */
package com.android.icredit.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.adapter.PersonSearchAdapter;
import com.android.icredit.adapter.SearchCityAdapter;
import com.android.icredit.adapter.SearchProvinceAdapter;
import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.result.SearchResultVO;
import com.android.icredit.appmodel.search.CityVO;
import com.android.icredit.appmodel.search.EntSearchVO;
import com.android.icredit.appmodel.search.ParamsVO;
import com.android.icredit.base.BaseFragment;
import com.android.icredit.db.SearchHistoryOperator;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.PersonSearchEvent;
import com.android.icredit.event.SearchEvent;
import com.android.icredit.listener.IPostSearchListener;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.DBConstants;
import com.android.icredit.utils.UMShareUtils;
import com.android.icredit.view.NetOrDataStatusLinearLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.actionimpl.searchimpl.PersonActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 *个人查询-法人查询
 */
public class PostPersonFragment extends BaseFragment {

    @Bind(R.id.ll_seaperson_address)
    LinearLayout llAddress;
    @Bind(R.id.tv_seaperson_address)
    TextView tvAddress;
    @Bind(R.id.tv_postsearch_count)
    TextView tvCount;
    @Bind(R.id.tv_postsearch_share)
    TextView tvShare;
    @Bind(R.id.fl_postsearch_share)
    FrameLayout flPShare;
    @Bind(R.id.lv_entsearch_postview)
    ListView lvPostview;

    PersonSearchAdapter personAdapter;
    SearchProvinceAdapter provinceAdapter;
    SearchCityAdapter cityAdapter;
    IPostSearchListener listener;

    PersonActionImpl personAction;
    UMShareUtils shareUtils;
    NetOrDataStatusLinearLayout statusLayout;

    PopupWindow addressPopup;
    View popupView;
    View spaceView;
    ListView provinceListView;
    ListView cityListView;
    /**
     * provinceList is built from the provinces asset file. cityList backs the popup's city column
     * and is refilled in place whenever a province is picked, so cityAdapter keeps the same list
     * object.
     */
    List<ParamsVO> provinceList;
    List<CityVO> cityList;
    /**
     * Created once together with personAdapter in showResult and afterwards only cleared or
     * appended in place, so the adapter always sees this same list.
     */
    List<EntSearchVO> entList;
    /**
     * Group facets from the latest first-page search; only the group keyed "province" is read, by
     * loadCityLists.
     */
    List<GroupVO> groupList = new ArrayList<GroupVO>();
    String keyword;
    String region;
    /**
     * Page the next request asks for. showResult increments it after each full page, and it
     * returns to 1 when searchPersons gets either flag set, or in resetAddress.
     */
    int pageIndex = 1;

    protected View footerView;
    /**
     * Starts at 20 and is overwritten by the server's page size on every result with rows; it
     * decides when the footer loader is kept or dropped.
     */
    protected int pageSize = 20;
    /**
     * hasMore and loading gate the scroll listener: another page is requested only when hasMore is
     * true and no request is running.
     */
    protected boolean hasMore = false;
    protected boolean loading = false;
    protected ProgressBar footerProgress;
    protected TextView footerText;

    /**
     * Region filter sent with each search. The default has 全国 in both name fields and an empty
     * code, so the address label shows 全国 until the user picks a region.
     */
    CityVO currentCity = new CityVO("全国", "全国", "", 0);
    /**
     * Requests page pageIndex for word in currentCity and region; either flag restarts at page 1.
     * The label above the list shows the city, else the province, else the default prompt.
     * Example: a scroll load passes false, false and keeps pageIndex at 2 after a full first page.
     */
    private void searchPersons(String word, boolean showGroups, boolean showHeader){
        if(showGroups || showHeader){
            pageIndex = 1;
        }
        if(currentCity != null && !TextUtils.isEmpty(currentCity.getCity())) {
            tvAddress.setText(currentCity.getCity());
        }else if(currentCity != null && !TextUtils.isEmpty(currentCity.getProvince())){
            tvAddress.setText(currentCity.getProvince());
        }else {
            tvAddress.setText(R.string.search_entpost_address);
        }
        Logger.log("searchPersonLists",word);
        personAction.searchPersons(word,currentCity,region,pageIndex, new SimpleActionListener<SearchResultVO>() {
            @Override
            public void onStart() {
                super.onStart();
                // Marks a request as running so the scroll listener cannot start a second one
                // before showResult clears the flag.
                loading = true;
                if (listener != null) listener.onSearchCompleted();
            }

            @Override
            public void onSuccess(String requestName, SearchResultVO result) {
                super.onSuccess(requestName, result);
                showResult(result, showGroups, showHeader);
                // The status layout and share bar follow entList, not just this page, so an empty
                // next page still leaves earlier rows visible.
                if (entList == null || entList.size() == 0) {
                    statusLayout.showError();
                    flPShare.setVisibility(View.GONE);
                } else {
                    statusLayout.showContent();
                    flPShare.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // A failed request goes to showResult as null, so flags and footer are settled the
                // same way as for an empty result.
                showResult(null, showGroups, showHeader);
                // Without a network the no-network view is shown; otherwise the error view only
                // replaces an empty list, so a failed next-page load keeps the rows already shown.
                if (!CommonUtils.isNetworkAvailable(context)) {
                    statusLayout.setNoAccessNet(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else if (entList == null || entList.size() == 0) {
                    statusLayout.showError();
                    flPShare.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Copies the items of the first group keyed "province" from the latest search and has
     * PersonActionImpl fill per-province counts into provinceList, then redraws the province
     * column. No request is made when the result had no such group or it held no items.
     */
    private void loadCityLists(){
        List<GroupVO.ItemsBean> items = new ArrayList<GroupVO.ItemsBean>();
        for (GroupVO groupVO : groupList){
            if("province".equals(groupVO.getKey()) && groupVO.getItems() != null){
                items.addAll(groupVO.getItems());
                break;
            }
        }
        if(items.size() > 0){
            personAction.fillGroupCounts(provinceList, items, new SimpleActionListener<Void>() {
                @Override
                public void onSuccess(String requestName, Void result) {
                    super.onSuccess(requestName, result);
                    if(provinceAdapter != null) {
                        provinceAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Stores the keyword under "searchkey" in the arguments, where getLayoutId reads it back.
     */
    public static PostPersonFragment newInstance(String word) {
        PostPersonFragment fragment = new PostPersonFragment();
        Bundle args = new Bundle();
        args.putSerializable("searchkey", word);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Besides returning the layout, reads the keyword from the arguments and inflates the
     * load-more footer with its spinner and text, which initViews and showResult later add, remove
     * and update.
     */
    @Override
    protected int getLayoutId() {
        Bundle bundle = getArguments();
        if(bundle != null){
            keyword = bundle.getString("searchkey");
        }
        footerView = LayoutInflater.from(context).inflate(R.layout.footer_baselist_loadmore,null,false);
        footerProgress = (ProgressBar)footerView.findViewById(R.id.pb_listfoot_loadmore);
        footerText = (TextView)footerView.findViewById(R.id.tv_listfoot_loadmore);
        return R.layout.fragment_seaperson_postview;
    }

    /**
     * With no network, shows the no-network view and hides the address bar and share bar without
     * wiring anything. Otherwise it attaches the footer once, starts the first search at page 1
     * with groups, throttles address and share clicks to one per second, loads the region lists
     * from two asset files and wires the list listeners.
     */
    @Override
    protected void initViews(Context context) {
        statusLayout = (NetOrDataStatusLinearLayout) getRootView().findViewById(R.id.net_or_data_status_container);
        if (!CommonUtils.isNetworkAvailable(context)) {
            statusLayout.setNoAccessNet(null);
            llAddress.setVisibility(View.GONE);
            flPShare.setVisibility(View.GONE);
        } else {
            statusLayout.showContent();
            llAddress.setVisibility(View.VISIBLE);
            flPShare.setVisibility(View.VISIBLE);
            // Checked because initViews runs again on every network change event, and each run
            // would otherwise add another footer.
            if (lvPostview.getFooterViewsCount() == 0) lvPostview.addFooterView(footerView);
            searchPersons(keyword,true,true);//search key person
            // Hides the keyboard through the host, marks the label selected and drops the popup
            // just below the bar. Until the region lists load, addressPopup is null and the click
            // only marks the label.
            RxView.clicks(llAddress).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (listener != null) listener.onSoftInputHidden();
                    tvAddress.setSelected(true);
                    if (addressPopup != null) addressPopup.showAsDropDown(llAddress, 0, 2);
                }
            });
            personAction.loadRegionParams("params/provincelists.txt", "params/citylists.txt",
                    AppApplication.getInstance(), new SimpleActionListener<List<ParamsVO>>() {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            showToast(e.message);
                        }

                        @Override
                        public void onSuccess(String requestName, List<ParamsVO> paramsVOs) {
                            super.onSuccess(requestName, paramsVOs);
                            if (paramsVOs != null) {
                                // The first province's cities seed the city column, matching the
                                // first entries that initAddressPopup marks as selected.
                                provinceList = new ArrayList<>();
                                cityList = new ArrayList<>();
                                provinceList.addAll(paramsVOs);
                                if (provinceList.size() > 0) {
                                    cityList.addAll(provinceList.get(0).getCityLists());
                                }
                            }
                            // The popup is only built when at least one province was loaded.
                            if (provinceList.size() > 0) {
                                initAddressPopup();
                            }
                        }
                    });
            lvPostview.setOnItemClickListener(entItemListener);
            lvPostview.setOnScrollListener(scrollListener);
            RxView.clicks(tvShare).throttleFirst(1,TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (listener != null) listener.onSoftInputHidden();
                    // Sharing requires login. The title starts with the keyword and names both
                    // province and city only for a real city pick; a city ending in 全省 or a
                    // province of 全国 gives the province alone. Example: the default filter yields
                    // a title ending 法人/股东在“全国”的查询结果. The query built from keyword, region and
                    // pageIndex is passed along as well.
                    if (!UserPerference.getInstance().isLoggedIn()) {
                        startPage("com.android.icredit.ui.person.LoginActivity");
                    } else {
                        shareUtils.setShareType("3");
                        StringBuffer title = new StringBuffer();
                        title.append("关键字“" + keyword + "”相关");
                        shareUtils.setKeyword(keyword);
                        if(currentCity != null){
                            if(!TextUtils.isEmpty(currentCity.getCity()) && !currentCity.getCity().endsWith("全省") && !"全国".equals(currentCity.getProvince())) {
                                shareUtils.setIndustry(currentCity.getProvince());
                                shareUtils.setProvince(currentCity.getCity());
                                title.append("法人/股东在“" + currentCity.getProvince() + "-" + currentCity.getCity() + "”的查询结果");
                            }
                            else{
                                shareUtils.setIndustry(currentCity.getProvince());
                                title.append("法人/股东在“" + currentCity.getProvince() + "”的查询结果");
                            }
                        }else{
                            title.append("法人/股东在“全国”的查询结果");
                        }
                        shareUtils.setLegalPerson(personAction.buildQueryString(keyword,currentCity,region,pageIndex));
                        shareUtils.shareWithTitle("", title.toString());
                    }
                }
            });
        }
    }

    /**
     * Builds the two-column region popup from provinceList and cityList and preselects the first
     * province and the first city. Tapping the spacer area or touching outside closes it, and
     * closing clears the label's selected state.
     */
    final void initAddressPopup(){
        popupView = LayoutInflater.from(context).inflate(R.layout.popup_entsearch_address, null, false);
        spaceView = popupView.findViewById(R.id.v_entsearch_space);
        provinceListView = (ListView) popupView.findViewById(R.id.lv_entsearch_province);
        cityListView = (ListView) popupView.findViewById(R.id.lv_entsearch_city);
        provinceListView.setOnItemClickListener(provinceItemListener);
        cityListView.setOnItemClickListener(cityItemListener);
        spaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(addressPopup != null && addressPopup.isShowing()){
                    addressPopup.dismiss();
                }
            }
        });
        provinceAdapter = new SearchProvinceAdapter(context, provinceList);
        if (provinceList.size() > 0) provinceAdapter.setSelectedName(provinceList.get(0).getItemName());
        cityAdapter = new SearchCityAdapter(context, cityList);
        if(cityList.size() > 0) cityAdapter.setSelectedCity(cityList.get(0).getCity());
        provinceListView.setAdapter(provinceAdapter);
        cityListView.setAdapter(cityAdapter);
        // Full width and height, with a transparent background, so the spacer view covers the rest
        // of the screen below the popup's lists.
        addressPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addressPopup.setOutsideTouchable(true);
        addressPopup.setFocusable(true);
        addressPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        addressPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvAddress.setSelected(false);
            }
        });
    }

    /**
     * Merges one page into the list. When result or its rows are null, a reset hides the list; a
     * next-page failure hides it only when entList is empty, and otherwise removes the footer or
     * marks it as no more. The first result with rows creates entList and the adapter; later ones
     * clear on reset and append otherwise.
     */
    public void showResult(SearchResultVO result, boolean isShowGroup, boolean reset) {
            if (listener != null) listener.onSearchCleared();
            loading = false;
            if (result != null && result.getResult() != null) {
                pageSize = result.getPaging().getPageSize();
                lvPostview.setVisibility(View.VISIBLE);
                if (personAdapter == null) {
                    entList = new ArrayList<>();
                    entList.addAll(result.getResult());
                    personAdapter = new PersonSearchAdapter(context, entList);
                    lvPostview.setAdapter(personAdapter);
                    // A first page shorter than pageSize means nothing more to load, so the footer
                    // is dropped.
                    if (entList.size() < pageSize) {
                        lvPostview.removeFooterView(footerView);
                    }
                } else {
                    if(reset) entList.clear();
                    entList.addAll(result.getResult());
                    // A reset may follow a short page that removed the footer, so it is put back
                    // when the new first page is full.
                    if (reset && entList.size() >= pageSize && lvPostview.getFooterViewsCount() == 0) {
                        lvPostview.addFooterView(footerView);
                    }
                    personAdapter.notifyDataSetChanged();
                    // After a reset the list scrolls back to its top so the new first page is seen
                    // from the start.
                    if(reset) lvPostview.smoothScrollToPositionFromTop(0,0);
                }
            // Only searches that pass showGroups refresh the group facets and, through them, the
            // province counts.
            if (isShowGroup && result.getGroupItems() != null) {
                groupList.clear();
                groupList.addAll(result.getGroupItems());
                loadCityLists();
            }
                StringBuffer countSpan = new StringBuffer();
                countSpan.append("搜索到");
                // Totals of 5000 or more show a capped 超过 5000 label; smaller totals show the
                // exact number, both in the highlight color.
                if(result.getPaging().getTotalRecords() >= 5000){
                    countSpan.append("<font color=\"#ff7e00\">超过 5000 ");
                }else{
                    countSpan.append("<font color=\"#ff7e00\">" + result.getPaging().getTotalRecords()+"");
                }
                countSpan.append("</font>个公司");
                tvCount.setText(Html.fromHtml(countSpan.toString()));
                // More pages remain when the rows served so far, page index times page size from
                // the server, are below the total and this page was full. Example: page 2 of size
                // 20 with 57 total gives 40 < 57 and 20 rows, so pageIndex becomes 3; page 3 then
                // has 17 rows and ends paging.
                if(result.getPaging().getPageIndex()*result.getPaging().getPageSize() < result.getPaging().getTotalRecords() &&
                        result.getResult().size() == pageSize) {
                    pageIndex++;
                    hasMore = true;
                    footerProgress.setVisibility(View.VISIBLE);
                    footerText.setText(R.string.baselist_listfoot_loadmore);
                } else {
                    hasMore = false;
                    footerProgress.setVisibility(View.GONE);
                    // The no-more text only appears once at least a full page is shown; a short
                    // single page leaves the footer blank.
                    if (entList.size() >= pageSize) {
                        footerText.setText(R.string.footer_load_nomore);
                    } else {
                        footerText.setText("");
                    }
                }
                return;
            } else {
                // Reached for a null result or null rows; hasMore is cleared so scrolling stops
                // asking for pages.
                hasMore = false;
                if(reset){
                    lvPostview.setVisibility(View.GONE);
                    return;
                } else {
                    if(entList != null && entList.size() == 0) lvPostview.setVisibility(View.GONE);
                    if(entList != null && entList.size() < pageSize) {
                        lvPostview.removeFooterView(footerView);
                    }else{
                        footerText.setText(R.string.footer_load_nomore);
                    }
                    footerProgress.setVisibility(View.GONE);
                }
            }
    }

    /**
     * When scrolling stops with the footer as the last visible row, more pages exist and no
     * request is running, loads the next page without resetting. The keyboard is hidden on every
     * scroll state change.
     */
    protected AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            if (listener != null) listener.onSoftInputHidden();
            try {
                if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (footerView != null && absListView.getLastVisiblePosition() == absListView.getPositionForView(footerView) && hasMore && !loading) {
                        searchPersons(keyword, false, false);
                    }
                }
            } catch (NullPointerException np) {
                np.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * Opening an entry needs login. The keyword is saved to search history under MODULE_CODE_002,
     * a SearchEvent is posted, and the row's key number is passed as "unique" to the enterprise
     * info page. The null check skips the footer row, whose item is null.
     */
    private AdapterView.OnItemClickListener entItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(!UserPerference.getInstance().isLoggedIn()){
                startPage("com.android.icredit.ui.person.LoginActivity");
            }else {
                EntSearchVO item = (EntSearchVO) parent.getItemAtPosition(position);
                if (item != null) {
                    SearchHistoryOperator.getInstance().saveKeywordHistory(DBConstants.MODULE_CODE_002, keyword);
                    EventBus.getDefault().post(new SearchEvent());
                    HashMap<String, String> prams = new HashMap<String, String>();
                    prams.put("unique", item.getKeyNo());
                    startPage("com.android.icredit.ui.enterpirse.EntInfoActivity", prams);
                }
            }
        }
    };

    /**
     * Replaces the city column with the tapped province's cities, in place so cityAdapter sees
     * them. When the province has more than one city, a whole-province entry named after the
     * province plus 全省, carrying its first item value, is put first. No search runs until a city
     * is tapped.
     */
    private AdapterView.OnItemClickListener provinceItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ParamsVO vo = (ParamsVO) parent.getItemAtPosition(position);
            cityList.clear();
            cityList.addAll(vo.getCityLists());
            if(vo.getCityLists().size() > 1) {
                cityList.add(0, new CityVO(vo.getItemName(), vo.getItemName() + "全省", vo.getItemValue1(), 0));
            }
            provinceAdapter.setSelectedName(vo.getItemName());
            cityAdapter.notifyDataSetChanged();
            provinceAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Picking a city, or a 全省 entry, closes the popup, makes it the filter and searches again from
     * page 1 with the list reset but without reloading the group counts.
     */
    private AdapterView.OnItemClickListener cityItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CityVO vo = (CityVO) parent.getItemAtPosition(position);
            cityAdapter.setSelectedCity(vo.getCity());
            cityAdapter.notifyDataSetChanged();
            if(addressPopup != null && addressPopup.isShowing()) {
                addressPopup.dismiss();
            }
            currentCity = vo;
            searchPersons(keyword,false,true);
        }
    };

    /**
     * Returns the filter to the 全国 default and rebuilds the city column for the first province the
     * same way the province listener does, reselecting its first entry. Run before a new keyword
     * search so the previous region is dropped.
     */
    private void resetAddress(){
        pageIndex = 1;
        currentCity = new CityVO("全国", "全国", "", 0);
        if(provinceList != null && provinceList.size() > 0) {
            cityList.clear();
            cityList.addAll(provinceList.get(0).getCityLists());
            if (provinceList.get(0).getCityLists().size() > 1) {
                cityList.add(0, new CityVO(provinceList.get(0).getItemName(), provinceList.get(0).getItemName() + "全省", provinceList.get(0).getItemValue1(), 0));
            }
            provinceAdapter.setSelectedName(provinceList.get(0).getItemName());
            if (cityList.size() > 0) {
                cityAdapter.setSelectedCity(cityList.get(0).getCity());
            }
            if (provinceAdapter != null) provinceAdapter.notifyDataSetChanged();
            if (cityAdapter != null) cityAdapter.notifyDataSetChanged();
        }
        tvAddress.setText(R.string.search_entpost_address);
    }

    /**
     * Creates the search action and share helper and registers for EventBus; onDestroyView cancels
     * pending requests and unregisters.
     */
    @Override
    protected void initData() {
        personAction = new PersonActionImpl();
        EventBus.getDefault().register(this);
        shareUtils = new UMShareUtils(getActivity());
    }

    /**
     * The host activity must implement IPostSearchListener; any other host fails here with a
     * ClassCastException naming it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (IPostSearchListener) context;
        } catch (ClassCastException ce) {
            throw new ClassCastException(context.toString() + "must implement IPostSearchListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(personAction != null){
            personAction.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * A network change reruns initViews, so a fragment that started offline gets its search and
     * listeners once the connection returns.
     */
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event){
        initViews(context);
    }

    @Subscribe
    public void onEventMainThread(PersonSearchEvent event){
        keyword = event.getKeyword();
        resetAddress();
        searchPersons(event.getKeyword(),true,true);
    }
}
