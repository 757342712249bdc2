/*
 * Shows paged lawsuit search results for a keyword, with a province filter, a type filter and a
 * share button. Each search goes through LawsuitActionImpl with the current keyword, province,
 * type and page. Its callback hands the result to showLawsuits, which fills the shared list,
 * updates the paging state and record count, and on a new search feeds group counts back into both
 * dropdowns. Scrolling to the footer requests the next page while hasMore is true and loading is
 * false. The host activity must implement IPostSearchListener, and initData must have created
 * searchAction before initViews runs.
 */
package com.android.icredit.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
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
import butterknife.ButterKnife;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.adapter.EntPopupAdapter;
import com.android.icredit.adapter.ProvincePopupAdapter;
import com.android.icredit.adapter.SearchLawsuitAdapter;
import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.result.LawSuitResultVO;
import com.android.icredit.appmodel.search.LawSuitVO;
import com.android.icredit.appmodel.search.ParamsVO;
import com.android.icredit.base.BaseFragment;
import com.android.icredit.db.SearchHistoryOperator;
import com.android.icredit.event.LawsuitSearchEvent;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.SearchEvent;
import com.android.icredit.listener.IPostSearchListener;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.DBConstants;
import com.android.icredit.utils.UMShareUtils;
import com.android.icredit.view.NetOrDataStatusLinearLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appcore.actionimpl.searchimpl.LawsuitActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/***
 *
 * 诉讼的搜索结果
 *
 */
public class PostLawsuitFragment extends BaseFragment {

    @Bind(R.id.tv_lawsuit_address) TextView tvddress;
    @Bind(R.id.tv_lawsuit_industry) TextView tvIndustry;
    @Bind(R.id.tv_lawsuit_count) TextView tvCount;
    @Bind(R.id.tv_lawsuit_share) TextView tvShare;
    @Bind(R.id.fl_awsuit_share) FrameLayout flShare;
    @Bind(R.id.lv_lawsuit_postview) ListView lvPostview;
    @Bind(R.id.chooseContainer) LinearLayout chooseContainer;


    //判决书
    public final String typeJudgment = "0";
    //被执行
    public final String typeExecuted  = "1";
    //失信
    public final String typeLoseTrust = "2";

    /** 两个参数的字符串  */
    final String keyProvince = "province";  // 省份
    final String keyType = "type";         // 类型

    /**
     * Single list instance backing the results adapter; it is cleared and appended to, never
     * replaced, so notifying the adapter is enough to show changes.
     */
    List<LawSuitVO> lawsuits = new ArrayList<>();
    SearchLawsuitAdapter lawsuitAdapter;
    /**
     * Options of the type dropdown, added in initViews; their values match the type constants
     * above, and an empty value means all types.
     */
    List<GroupVO.ItemsBean> industryItems = new ArrayList<>();
    EntPopupAdapter industryAdapter;
    PopupWindow industryPopup;
    View industryPopupView;
    ListView industryListView;
    View industryPopupSpace;
    /**
     * Replaced by a new list when provinces load, so the province adapter has to be built
     * afterwards, which initProvincePopup does.
     */
    List<ParamsVO> provinces = new ArrayList<>();
    ProvincePopupAdapter provinceAdapter;
    PopupWindow provincePopup;
    View provincePopupView;
    ListView provinceListView;
    View provincePopupSpace;

    /** 上拉加载更多 */
    protected View footerView;
    protected ProgressBar footerProgress;
    protected TextView footerText;
    /**
     * Only a starting value; each result overwrites it with the page size reported by the server.
     */
    protected int pageSize = 20;   //每页展示条数
    /**
     * hasMore and loading together gate the scroll listener, so no next-page request starts while
     * one is marked as loading or after the last page.
     */
    protected  boolean hasMore = false;//是否有更多数据
    protected boolean loading = false; //是否正在加载

    LawsuitActionImpl searchAction;
    /**
     * The host activity, set in onAttach; it hears onSearchCompleted when a search starts and
     * onSearchCleared when a result is shown, and is asked to hide the soft keyboard on taps and
     * scrolls.
     */
    IPostSearchListener searchListener;
    UMShareUtils shareUtils;
    NetOrDataStatusLinearLayout statusLayout;
    String searchSource;
    /**
     * Page to request next; set to 1 for a new or filtered search and advanced by showLawsuits
     * only when another page exists.
     */
    int pageIndex;  // 查询第几页
    String searchKey;
    /**
     * Null means the whole country (全国); set by the province dropdown and cleared by resetFilters.
     */
    ParamsVO selectedProvince;
    /**
     * Empty means all types; otherwise one of the type constants.
     */
    String selectedType = ""; // 类型
    /**
     * Groups from the last reload, split by applyGroups into province counts and type counts.
     */
    List<GroupVO> groups = new ArrayList<>();
    /**
     * True once initViews has done its one-time setup (footer, click subscriptions, type options),
     * so reruns after network events skip it; onDestroyView clears it.
     */
    private boolean viewsBound = false;


    /**
     * Keyword and type are stored under searchkey and searchType, which getLayoutId reads back.
     */
    public static PostLawsuitFragment newInstance(String keyword ,String searchType) {
        PostLawsuitFragment fragment = new PostLawsuitFragment();
        Bundle args = new Bundle();
        args.putSerializable("searchkey", keyword);
        args.putSerializable("searchType", searchType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        // Without arguments searchKey stays null and selectedType keeps its empty default.
        Bundle args = getArguments();

        if (args != null) {
            searchKey = args.getString("searchkey");
            selectedType = args.getString("searchType");
        }
        // The load-more footer is inflated here so that it already exists when initViews adds it
        // to the list.
        footerView = LayoutInflater.from(context).inflate(R.layout.footer_baselist_loadmore ,null ,false);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pb_listfoot_loadmore);
        footerText = (TextView) footerView.findViewById(R.id.tv_listfoot_loadmore);
        return R.layout.fragment_sealawsuit_postview;
    }

    @Override
    protected void initViews(Context context) {
        statusLayout = (NetOrDataStatusLinearLayout) getRootView().findViewById(R.id.net_or_data_status_container);

        // Without a network the content, filter bar and share button are hidden; with one they are
        // shown, which also restores them when initViews reruns after a connectivity change.
        if (!CommonUtils.isNetworkAvailable(context)) {
            statusLayout.setNoAccessNet(null);
            flShare.setVisibility(View.GONE);
            chooseContainer.setVisibility(View.GONE);
        } else {
            statusLayout.showContent();
            flShare.setVisibility(View.VISIBLE);
            chooseContainer.setVisibility(View.VISIBLE);
        }

        // The province tab stays disabled until loadProvinces succeeds and builds its popup.
        tvddress.setEnabled(false);
        loadProvinces();
        lvPostview.setDivider(new ColorDrawable(0));
        lvPostview.setDividerHeight(0);
        // Adding the footer only on the first pass keeps reruns of initViews from stacking extra
        // footers.
        if (!viewsBound) {
            lvPostview.addFooterView(footerView);
        }
        // Every pass, first or rerun, searches again from page 1 with the current filters.
        searchLawsuits(searchKey ,true ,true);
        lvPostview.setOnScrollListener(scrollListener);
        lvPostview.setOnItemClickListener(itemClickListener);
        // Everything below runs once per bound view, so click subscriptions and type options are
        // not duplicated.
        if (viewsBound) {
            return;
        }
        viewsBound = true;

        // throttleFirst passes the first click and drops any further clicks within the next
        // second.
        RxView.clicks(tvddress)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (searchListener != null) {
                            searchListener.onSoftInputHidden();
                        }
                        // Toggling this tab and deselecting the other keeps at most one filter tab
                        // highlighted; the popup exists only once provinces have loaded.
                        tvddress.setSelected(!tvddress.isSelected());
                        tvIndustry.setSelected(false);

                        if (provincePopup != null && !provincePopup.isShowing()) {
                            // The popup is anchored 2 pixels below the tab; an open popup is left
                            // as it is.
                            provincePopup.showAsDropDown(tvddress, 0, 2);
                        }
                    }
                });

        RxView.clicks(tvIndustry)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (searchListener != null) {
                            searchListener.onSoftInputHidden();
                        }

                        tvIndustry.setSelected(!tvIndustry.isSelected());
                        tvddress.setSelected(false);
                        if (industryPopup != null && !industryPopup.isShowing()) {
                            industryPopup.showAsDropDown(tvIndustry, 0, 2);
                        }
                    }
                });

        RxView.clicks(tvShare)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (searchListener != null) {
                            searchListener.onSoftInputHidden();
                        }

                        //没有登录就跳入登录页
                        if (!UserPerference.getInstance().isLoggedIn()) {
                            startPage("com.android.icredit.ui.person.LoginActivity");
                            return;
                        }

                        // The title joins the keyword with the province name, or 全国 when none is
                        // chosen; keyword X and province 浙江 give 关键字“X”相关诉讼在“浙江”的查询结果. The query
                        // string for the current filters and page is passed along too.
                        shareUtils.setShareType("2");
                        StringBuffer sb = new StringBuffer("关键字“" + searchKey + "”相关");
                        shareUtils.setKeyword(searchKey);

                        if (selectedProvince != null) {
                            sb.append("诉讼在“" + selectedProvince.getItemName() + "”的查询结果");
                            shareUtils.setIndustry(selectedProvince.getItemName());
                        } else {
                            sb.append("诉讼在“全国”的查询结果");
                        }
                        shareUtils.setLegalPerson(searchAction.buildQueryString(searchKey, searchSource,
                                selectedProvince, selectedType, pageIndex));
                        shareUtils.shareWithTitle("", sb.toString());
                    }
                });


        // 初始化状态下拉框
        industryItems.add(new GroupVO.ItemsBean("", "全部类型", 0));
        industryItems.add(new GroupVO.ItemsBean(typeJudgment, "判决书", 0));
        industryItems.add(new GroupVO.ItemsBean(typeExecuted, "被执行", 0));
        industryItems.add(new GroupVO.ItemsBean(typeLoseTrust, "失信", 0));
        // Built after the options exist, so the tab label can be matched to the type passed to
        // newInstance.
        initIndustryPopup();
    }

    @Override
    protected void initData() {

        searchAction = new LawsuitActionImpl();
        // Registration here pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        shareUtils = new UMShareUtils(getActivity());
    }

    /**
     * Requests one page for keyword with the current province and type. When reload or scrollToTop
     * is set it starts at page 1 and showLawsuits clears the list; with both false it fetches
     * pageIndex, already advanced by the previous result, and appends.
     */
    private void searchLawsuits(String keyword ,final boolean reload, final boolean scrollToTop) {
        if (reload || scrollToTop) {
            pageIndex = 1;
        }
        Logger.warn("searchLawsuitLists", keyword);
        searchAction.searchLawsuits(keyword, searchSource, selectedProvince, selectedType, pageIndex, new SimpleActionListener<LawSuitResultVO>() {
            @Override
            public void onStart() {
                super.onStart();
                // Marked before the response arrives so the scroll listener does not request the
                // same page again.
                loading = true;
                if (searchListener != null) {
                    searchListener.onSearchCompleted();
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // A null result ends loading and clears hasMore, so paging stops after an error.
                showLawsuits(null, reload, scrollToTop);
                if (!CommonUtils.isNetworkAvailable(context)) {
                    statusLayout.setNoAccessNet(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else {
                    // With a network but no rows, the error state replaces the list and the share
                    // button is hidden; rows already shown stay on screen.
                    if (lawsuits == null || lawsuits.size() == 0) {
                        statusLayout.showError();
                        flShare.setVisibility(View.GONE);
                        return;
                    }
                }
            }

            @Override
            public void onResult(String id, LawSuitResultVO result) {
                super.onResult(id, result);
                showLawsuits(result, reload, scrollToTop);
                // No rows after this result means nothing matched, so the error state shows and
                // sharing is hidden; otherwise content and sharing are shown.
                if (lawsuits == null || lawsuits.size() == 0) {
                    statusLayout.showError();
                    flShare.setVisibility(View.GONE);
                } else {
                    statusLayout.showContent();
                    flShare.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Loads the next page when scrolling stops with the footer as the last visible row.
     */
    protected AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (searchListener != null) {
                searchListener.onSoftInputHidden();
            }
            try {
                // Needs an idle list, the footer in view, another page and no request underway;
                // exceptions from the position lookup are only printed.
                if (scrollState == SCROLL_STATE_IDLE
                        && footerView != null
                        && view.getLastVisiblePosition() == view.getPositionForView(footerView)
                        && hasMore && !loading) {
                    searchLawsuits(searchKey ,false ,false);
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
     * Applies one response to the list; result is null after an error. With reload or scrollToTop
     * the rows are cleared first, otherwise the page is appended.
     */
    public void showLawsuits(LawSuitResultVO result, boolean reload ,boolean scrollToTop) {
        if (searchListener != null) {
            searchListener.onSearchCleared();
        }

        // loading is cleared on success and on error alike, so paging can resume.
        loading = false;
        if (reload || scrollToTop) {
            lawsuits.clear();
            if (lawsuitAdapter != null) {
                lawsuitAdapter.notifyDataSetChanged();
            }
        }

        if (result != null) {
            lvPostview.setVisibility(View.VISIBLE);
            // 获取要上拉加载更多的数据总数
            int totalCount = result.getPaging().getTotalRecords();
            // For example pageIndex 2, page size 20, total 45: 2 × 20 = 40 < 45 and 20 rows came
            // back, so another page exists and pageIndex becomes 3; page 3 with 5 rows gives 60 ≥
            // 45, so paging stops.
            pageSize = result.getPaging().getPageSize();

            // 判断是否还有更多的数据
            boolean hasNextPage = result.getPaging().getPageIndex() * result.getPaging().getPageSize() < totalCount
                            && result.getResult().size() == pageSize;
            // 将 result 转成 list集合
            if (result.getPaging() != null) {
                // Rows are appended after any clearing above, so a next page extends the list in
                // place.
                lawsuits.addAll(result.getResult());
            }

            // The adapter is made on the first result and wraps lawsuits; later results only
            // notify it, and a new search scrolls back to the top.
            if (lawsuitAdapter == null) {
                lawsuitAdapter = new SearchLawsuitAdapter(context, lawsuits);
                if (!hasNextPage) {
                    footerProgress.setVisibility(View.GONE);
                }
                lvPostview.setAdapter(lawsuitAdapter);
            } else {
                lawsuitAdapter.notifyDataSetChanged();
                if (scrollToTop) {
                    lvPostview.smoothScrollToPositionFromTop(0 ,0);
                }
            }

            // 若是新的搜索,则更新筛选框内容
            if (reload && result.getGroupItems() != null) {
                // Group counts are refreshed only when reload is set, so a province change keeps
                // the counts of the result without that filter.
                groups.clear();
                groups.addAll(result.getGroupItems());
                applyGroups();      //更新筛选框内容
            }
            //展示查询条数
            StringBuffer sb = new StringBuffer();
            sb.append("搜索到");

            // The count is shown in orange through Html.fromHtml and capped: 120 shows 搜索到120个记录,
            // while 7000 shows 超过 5000.
            if (totalCount >= 5000) {
                sb.append("<font color=\"#ff7e00\">超过 5000 ");
            }
            else {
                sb.append("<font color=\"#ff7e00\">" + totalCount + "");
            }

            sb.append("</font>个记录");
            tvCount.setText(Html.fromHtml(sb.toString()));

            // pageIndex is advanced only here, so the next scroll request fetches the following
            // page.
            if (hasNextPage) {
                pageIndex++;
                hasMore = true;
                footerProgress.setVisibility(View.VISIBLE);
                footerText.setText(R.string.baselist_listfoot_loadmore);
            } else {
                hasMore = false;
                footerProgress.setVisibility(View.GONE);
                // The no-more text appears only once at least a full page is listed; shorter lists
                // leave the footer text empty.
                if (lawsuits.size() >= pageSize) {
                    footerText.setText(R.string.footer_load_nomore);
                } else {
                    footerText.setText("");
                }
            }
        } else {
            // On a null result a new search hides the list and returns; when appending, the list
            // is hidden only if it holds no rows.
            hasMore = false;
            if (scrollToTop) {
                lvPostview.setVisibility(View.GONE);
                return;
            } else {
                if (lawsuits != null && lawsuits.size() == 0) {
                    lvPostview.setVisibility(View.GONE);
                }
            }

            // Fewer rows than one page removes the footer; otherwise it shows the no-more text.
            if (lawsuits != null && lawsuits.size() < pageSize) {
                lvPostview.removeFooterView(footerView);
            } else {
                footerText.setText(getResources().getString(R.string.footer_load_nomore));
            }
            footerProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Splits groups by key into province counts and type counts, ignoring other keys and null
     * items. Each non-empty set goes to searchAction along with the matching dropdown data, and
     * that dropdown's adapter is refreshed when the call reports back.
     */
    private void applyGroups() {
        List<GroupVO.ItemsBean> itemsBeans = new ArrayList<>();
        List<GroupVO.ItemsBean> itemsBeansIndustry = new ArrayList<>();

        for (GroupVO group : groups) {
            if (keyProvince.equals(group.getKey()) && group.getItems() != null) {
                itemsBeans.addAll(group.getItems());
            } else if (keyType.equals(group.getKey()) && group.getItems() != null) {
                itemsBeansIndustry.addAll(group.getItems());
            }
        }

        if (itemsBeans.size() > 0) {
            searchAction.updateProvinceCounts(provinces, itemsBeans, new SimpleActionListener<Void>() {
                @Override
                public void onResult(String id, Void data) {
                    super.onResult(id, data);
                    if (provinceAdapter != null) {
                        provinceAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        if (itemsBeansIndustry.size() > 0) {
            searchAction.updateGroupCounts(industryItems, itemsBeansIndustry, new SimpleActionListener<Void>() {
                @Override
                public void onResult(String id, Void data) {
                    super.onResult(id, data);
                    if (industryAdapter != null) {
                        industryAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Reads the province list from the bundled file params/provincelists.txt through searchAction.
     * A null or empty response keeps the previous provinces; if there are none at all, a
     * parse-error toast is shown and the province tab stays disabled.
     */
    private void loadProvinces() {
        searchAction.loadProvinces("params/provincelists.txt", AppApplication.getInstance(), new SimpleActionListener<List<ParamsVO>>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                showToast("解析出错！");
            }

            @Override
            public void onResult(String id, List<ParamsVO> response) {
                super.onResult(id, response);
                if (response != null && response.size() > 0) {
                    provinces = new ArrayList<>();
                    provinces.addAll(response);
                }
                if (provinces != null && provinces.size() > 0) {
                    tvddress.setEnabled(true);
                    initProvincePopup();
                } else {
                    showToast("解析出错！");
                }
            }
        });
    }

    /**
     * Builds a full-screen popup whose list picks a province, starting with 全国 selected; taps on
     * its space view close it. It runs after every successful province load, so any earlier popup
     * is replaced.
     */
    final void initProvincePopup() {
        provincePopupView = LayoutInflater.from(context).inflate(R.layout.popup_trademark, null, false);
        provinceListView = (ListView) provincePopupView.findViewById(R.id.lv_popup_content);
        provincePopupSpace = provincePopupView.findViewById(R.id.v_popup_space);
        provincePopupSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (provincePopup != null && provincePopup.isShowing()) {
                    provincePopup.dismiss();
                }
            }
        });

        provinceAdapter = new ProvincePopupAdapter(context, provinces);
        provinceAdapter.setSelectedValue("全国");
        provinceListView.setAdapter(provinceAdapter);
        provinceListView.setOnItemClickListener(provinceItemClickListener);

        // MATCH_PARENT both ways makes the popup fill the screen, so the space view around the
        // list serves as the area that closes it.
        provincePopup = new PopupWindow(provincePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        provincePopup.setOutsideTouchable(true);
        provincePopup.setFocusable(true);
        provincePopup.setBackgroundDrawable(new ColorDrawable(0));
        provincePopup.setOnDismissListener(dismissListener);
    }

    /**  类型的下拉框数据  */
    private void initIndustryPopup() {
        // Built only once; later calls only re-apply selectedType to the adapter.
        if (industryAdapter == null) {
            industryPopupView = LayoutInflater.from(context).inflate(R.layout.popup_searchtrade_status, null, false);
            industryListView = (ListView) industryPopupView.findViewById(R.id.lv_popup_content);
            industryPopupSpace = industryPopupView.findViewById(R.id.v_popup_space);
            industryPopupSpace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (industryPopup != null && industryPopup.isShowing()) {
                        industryPopup.dismiss();
                    }
                }
            });
            industryAdapter = new EntPopupAdapter(context, industryItems);
            industryAdapter.setSelectedValue(selectedType);
            // Sets the tab label to the option matching selectedType, so 1 gives 被执行; with no
            // match the label keeps its layout text.
            for (GroupVO.ItemsBean bean : industryItems) {
                if (selectedType.equals(bean.getValue())) {
                    tvIndustry.setText(bean.getDesc());
                    break;
                }
            }
            industryListView.setAdapter(industryAdapter);
            industryListView.setOnItemClickListener(industryItemClickListener);

            industryPopup = new PopupWindow(industryPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            industryPopup.setOutsideTouchable(true);
            industryPopup.setFocusable(true);
            industryPopup.setBackgroundDrawable(new ColorDrawable(0));
            industryPopup.setOnDismissListener(dismissListener);
        } else {
            industryAdapter.setSelectedValue(selectedType);
            industryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the province filter back to 全国 and page 1 while keeping the type filter.
     * provinceAdapter must already exist, which holds only after a successful province load.
     */
    private void resetFilters() {
        selectedProvince = null;
        pageIndex = 1 ;
        provinceAdapter.setSelectedValue("全国");
        provinceAdapter.notifyDataSetChanged();
        tvddress.setText("全国");
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any context that does not implement IPostSearchListener fails attachment with a
        // ClassCastException naming that context.
        try {
            searchListener = (IPostSearchListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement IPostSearchListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after the base class creates the root view fills the @Bind fields that
        // initViews uses.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pending searches are cancelled before the views are unbound, and clearing viewsBound
        // makes the next initViews redo its one-time setup.
        if (searchAction != null) {
            searchAction.cancelAll();
        }
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        viewsBound = false;
    }


    /**
     * Shared by both popups: closing either one unhighlights both tabs.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            tvddress.setSelected(false);
            tvIndustry.setSelected(false);
        }
    };

    /** 省份选择框选择某个省份 */
    private AdapterView.OnItemClickListener provinceItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A province change searches from page 1 with reload false, so the list is cleared and
            // scrolled up but the group counts stay as they were.
            ParamsVO param = (ParamsVO) parent.getItemAtPosition(position);
            selectedProvince = param;

            if (provincePopup != null && provincePopup.isShowing()) {
                provincePopup.dismiss();
            }

            // The label shows the item name, while the adapter marks the selection by itemValue1.
            tvddress.setText(param.getItemName());
            provinceAdapter.setSelectedValue(param.getItemValue1());
            provinceAdapter.notifyDataSetChanged();

            searchLawsuits(searchKey ,false ,true);
        }
    };

    /** 类型下拉框选项 */
    private AdapterView.OnItemClickListener industryItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A type change counts as a reload, so besides starting at page 1 it also refreshes
            // the group counts.
            GroupVO.ItemsBean param = (GroupVO.ItemsBean) parent.getItemAtPosition(position);
            selectedType = param.getValue();

            if (industryPopup != null && industryPopup.isShowing()) {
                industryPopup.dismiss();
            }

            tvIndustry.setText(param.getDesc());
            industryAdapter.setSelectedValue(param.getValue());
            industryAdapter.notifyDataSetChanged();

            searchLawsuits(searchKey ,true ,true);
        }
    };

    /** item 的点击事件  */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Opening a row needs a login; without one only the login page opens.
            if (!UserPerference.getInstance().isLoggedIn() ){
                startPage("com.android.icredit.ui.person.LoginActivity");
            }else {

                // The footer row yields null here, since it was added without data, so the null
                // check skips it.
                LawSuitVO lawSuitVO = (LawSuitVO) parent.getItemAtPosition(position);
                if (lawSuitVO != null) {
                    // The keyword is saved to history and a SearchEvent posted before the detail
                    // page for the row's type opens: 0 for a judgment, 1 for executed, 2 for
                    // dishonest, each with its own id key. Any other type opens nothing.
                    SearchHistoryOperator.getInstance().saveKeywordHistory(DBConstants.MODULE_CODE_003 ,searchKey);
                    EventBus.getDefault().post(new SearchEvent());

                    Map<String ,String > params = new HashMap<>();

                    params.put("titleName",lawSuitVO.getName());
                    if (typeJudgment.equals(lawSuitVO.getType())){
                        params.put("judgeid",lawSuitVO.getId());
                        params.put("sharecontent",lawSuitVO.getName());
                        params.put("comName", "");
                        startPage("com.android.icredit.ui.enterpirse.EntJudgmentActivity", params);
                    }else if(typeExecuted.equals(lawSuitVO.getType())){
                        params.put("operId",lawSuitVO.getId());
                        startPage("com.android.icredit.ui.enterpirse.EntOperDetailActivity", params);
                    }else if(typeLoseTrust.equals(lawSuitVO.getType())){
                        params.put("dishonId",lawSuitVO.getId());
                        params.put("titleName",lawSuitVO.getName() );
                        params.put("sharecontent",lawSuitVO.getExecuteGov());
                        startPage("com.android.icredit.ui.enterpirse.EntDishonDetailActivity", params);
                    }
                }
            }
        }
    };

    @Subscribe
    public void onEventMainThread(LawsuitSearchEvent event ){
        searchKey = event.getKeyword();
        resetFilters();
        searchLawsuits(event.getKeyword(), true , true);
    }


    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        // Rerunning initViews applies the network state again, reloads provinces and searches
        // again, while viewsBound keeps the one-time setup from repeating.
        initViews(context);
    }

}
