/*
 * Lists a company's trademarks page by page, with optional status tabs, a search summary and links
 * to detail, analysis and sharing. initLayout reads the company and filter extras, and loadData
 * sends them with currentPage to searchTrades. showResult receives each response: the first one
 * builds the adapter and the status tabs, and later ones append to the list or replace it. Tab
 * clicks change status and reload from page 1. Network-change events from EventBus also reload
 * from page 1. The tab views are created in getLayoutResId, so it must run before initData and the
 * tab listener use them.
 */
package com.android.icredit.ui.enterpirse;

import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.icredit.R;
import com.android.icredit.adapter.EntTradeListAdapter;
import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.enterprise.TradeMarkVO;
import com.android.icredit.appmodel.result.TradeResultVO;
import com.android.icredit.base.BaseEntListActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.jsbridge.HostJsInterface;
import com.android.icredit.utils.UMShareUtils;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntTradeActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class EntTradeMarkActivity extends BaseEntListActivity {

    View headerView;
    TextView inventionTab,practicalTab,designTab,authorieTab;

    private String keyword;
    private boolean exactMatch;
    private String intcls;
    private String status;
    private String startDate;
    private String endDate;
    private String applicationYear;
    private String searchText;

    /**the status key in the group items**/
    final String statusKey = "status";
    /**
     * Filled only from the first successful response; the analysis button reads it.
     */
    List<GroupVO> groupVOs;
    List<GroupVO.ItemsBean> statusItems;

    /**
     * Stays null until the first successful response. It then backs the adapter and is appended to
     * or cleared in place, never replaced.
     */
    List<TradeMarkVO> tradeMarks;
    EntTradeListAdapter adapter;

    EntTradeActionImpl actionImpl;
    UMShareUtils shareUtils;
    String comName, uniqueId, comLogo;

    /**
     * Builds the extras EntTradeDetailActivity reads. The title falls back to an empty string, and
     * the share text is "categoryId-category,comName"; for example, category id 9, category
     * "Apparatus" and company "C" give "9-Apparatus,C".
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TradeMarkVO item = (TradeMarkVO) parent.getItemAtPosition(position);
            if (item != null) {
                Map<String, Object> params = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(item.getName())) {
                    params.put("titleName", item.getName());
                } else {
                    params.put("titleName", "");
                }
                params.put("tradeId", item.getID());
                params.put("comLogo",item.getImageUrl());
                params.put("sharecontent",item.getCategoryId() + "-"+ item.getCategory() + "," + comName);
                params.put("comName", comName);
                params.put("unique", uniqueId);
                startPageWithParams("com.android.icredit.ui.enterpirse.EntTradeDetailActivity",params);
            }
        }
    };

    /**
     * A tab's tag is the status item stored by bindStatusTabs, so a tab that was never bound has
     * no tag and its click does nothing. Clicking the selected tab keeps the list as it is.
     * Clicking another tab stores its status value, moves the selection, resets paging to page 1
     * and the footer, and reloads with isResetPages true so the old rows are cleared.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GroupVO.ItemsBean item = (GroupVO.ItemsBean) v.getTag();
            if (item != null) {
                status = item.getValue();
            } else {
                return;
            }

            switch (v.getId()) {
                case R.id.tv_headpatent_invention:
                    if (!inventionTab.isSelected()) {
                        clearTabSelection();
                        inventionTab.setSelected(true);

                        currentPage = 1;
                        footerProgressBar.setVisibility(View.VISIBLE);
                        footerLoadMoreText.setText(getResources().getString(R.string.baselist_listfoot_loadmore));
                        loadData(true);
                    }
                    break;
                case R.id.tv_headpatent_practical:
                    if (!practicalTab.isSelected()) {
                        clearTabSelection();
                        practicalTab.setSelected(true);

                        currentPage = 1;
                        footerProgressBar.setVisibility(View.VISIBLE);
                        footerLoadMoreText.setText(getResources().getString(R.string.baselist_listfoot_loadmore));
                        loadData(true);
                    }
                    break;
                case R.id.tv_headpatent_design:
                    if (!designTab.isSelected()) {
                        clearTabSelection();
                        designTab.setSelected(true);

                        currentPage = 1;
                        footerProgressBar.setVisibility(View.VISIBLE);
                        footerLoadMoreText.setText(getResources().getString(R.string.baselist_listfoot_loadmore));
                        loadData(true);
                    }
                    break;
                case R.id.tv_headpatent_authorie:
                    if (!authorieTab.isSelected()) {
                        clearTabSelection();
                        authorieTab.setSelected(true);

                        currentPage = 1;
                        footerProgressBar.setVisibility(View.VISIBLE);
                        footerLoadMoreText.setText(getResources().getString(R.string.baselist_listfoot_loadmore));
                        loadData(true);
                    }
                    break;
            }
        }
    };

    final void clearTabSelection() {
        inventionTab.setSelected(false);
        practicalTab.setSelected(false);
        designTab.setSelected(false);
        authorieTab.setSelected(false);
    }

    /**
     * Does nothing until group data has arrived. The groups are appended to the static
     * HostJsInterface.groupItems list, and the analysis screen is opened on a local asset page
     * with the company extras.
     */
    private View.OnClickListener analysisClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (groupVOs != null && groupVOs.size() > 0) {
                HostJsInterface.groupItems.addAll(groupVOs);
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("titleName",getString(R.string.entindex_data_analysis));
                params.put("loadurl", "file:///android_asset/features/trademark-line.html");
                params.put("comName", comName);
                params.put("comLogo", comLogo);
                params.put("unique", uniqueId);
                startPageWithParams("com.android.icredit.ui.enterpirse.EntAnalyseActivity",params);
            }
        }
    };

    /**
     * Merges the items of every group whose key is "status", so two such groups would both feed
     * the tabs. Values "1" to "4" map to the four tabs in order, and any other value is ignored.
     * Each bound tab is made visible, stores its item as the tag and shows two lines, for example
     * a desc of "Registered" with a count of 12 gives "Registered\n12".
     */
    private void bindStatusTabs() {
        statusItems = new ArrayList<>();
        for (GroupVO group : groupVOs) {
            if (statusKey.equals(group.getKey())) {
                statusItems.addAll(group.getItems());
            }
        }
        for (GroupVO.ItemsBean item : statusItems) {
            if ("1".equals(item.getValue())) {
                inventionTab.setTag(item);
                inventionTab.setVisibility(View.VISIBLE);
                inventionTab.setText(item.getDesc() + "\n" + item.getCount());
            } else if ("2".equals(item.getValue())) {
                practicalTab.setTag(item);
                practicalTab.setVisibility(View.VISIBLE);
                practicalTab.setText(item.getDesc() + "\n" + item.getCount());
            } else if ("3".equals(item.getValue())) {
                designTab.setTag(item);
                designTab.setVisibility(View.VISIBLE);
                designTab.setText(item.getDesc() + "\n" + item.getCount());
            } else if ("4".equals(item.getValue())) {
                authorieTab.setTag(item);
                authorieTab.setVisibility(View.VISIBLE);
                authorieTab.setText(item.getDesc() + "\n" + item.getCount());
            }
        }
    }

    /**
     * When applicationyear is set, it becomes a whole-year date range: "YYYY" gives startDate
     * "YYYY0101" and endDate "YYYY1231". Otherwise both dates stay null.
     */
    @Override
    protected void initLayout() {
        actionImpl = new EntTradeActionImpl();
        comName = getIntent().getStringExtra("comName");
        uniqueId = getIntent().getStringExtra("unique");
        comLogo = getIntent().getStringExtra("comLogo");
        intcls = getIntent().getStringExtra("intcls");
        status = getIntent().getStringExtra("status");
        shareUtils = new UMShareUtils(this);
        applicationYear = getIntent().getStringExtra("applicationyear");
        if (!TextUtils.isEmpty(applicationYear)) {
            startDate = applicationYear + "0101";
            endDate = applicationYear + "1231";
        }
        searchText = getIntent().getStringExtra("text");
    }

    /**
     * A null response or a null result list ends paging. If loaded data exists but is empty, the
     * list is hidden. With fewer rows than a page the footer is removed; otherwise, including
     * before any data has loaded, the footer shows the no-more text.
     */
    public void showResult(TradeResultVO data, boolean isResetPages) {
        if (data == null || data.getResult() == null) {
            canLoadMore = false;
            if (tradeMarks != null && tradeMarks.size() == 0) {
                lvBaselists.setVisibility(View.GONE);
            }
            if (tradeMarks != null && tradeMarks.size() < pageSize) {
                lvBaselists.removeFooterView(footerView);
            } else {
                footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
            }
            footerProgressBar.setVisibility(View.GONE);
            return;
        }

        // The page size always comes from the latest response, and the footer checks below compare
        // against it.
        pageSize = data.getPaging().getPageSize();
        lvBaselists.setVisibility(View.VISIBLE);
        // Only the first successful response builds the lists, the adapter and the status tabs, so
        // the tab counts reflect that first response. If the first page is already short, the
        // load-more footer is removed.
        if (adapter == null) {
            tradeMarks = new ArrayList<>();
            groupVOs = new ArrayList<>();
            if (data.getGroupItems() != null) {
                groupVOs.addAll(data.getGroupItems());
                bindStatusTabs();
            }
            tradeMarks.addAll(data.getResult());
            adapter = new EntTradeListAdapter(context, tradeMarks);
            // 如果没有更多数据，移除加载更多布局
            if (tradeMarks.size() < pageSize) {
                lvBaselists.removeFooterView(footerView);
            }
            lvBaselists.setAdapter(adapter);
        } else {
            // 重置所有
            if (isResetPages) {
                tradeMarks.clear();
            }
            tradeMarks.addAll(data.getResult());
            adapter.notifyDataSetChanged();
            if (isResetPages) {
                lvBaselists.smoothScrollToPositionFromTop(0, 0);
            }
        }

        /**设置统计信息**/
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(searchText)) {
            sb.append(searchText);
        }
        sb.append("<font color=\"#ff7e00\">")
                .append(data.getPaging().getTotalRecords())
                .append("</font>个商标");
        tvStatistics.setText(Html.fromHtml(sb.toString()));

        /**设置FooterView**/
        if ((data.getPaging().getPageIndex() * data.getPaging().getPageSize()) < data.getPaging().getTotalRecords()) {
            // 可以加载更多
            currentPage++;
            canLoadMore = true;
            footerProgressBar.setVisibility(View.VISIBLE);
            footerLoadMoreText.setText(R.string.baselist_listfoot_loadmore);
        } else {
            // 不能加载更多
            canLoadMore = false;
            footerProgressBar.setVisibility(View.GONE);
            // The no-more text appears only after more than one page has loaded; with a single
            // page the footer text is left blank.
            if (tradeMarks.size() > pageSize) {
                footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
            } else {
                footerLoadMoreText.setText("");
            }
        }
    }

    @Override
    protected void loadData(final boolean isResetPages) {
        actionImpl.searchTrades(comName, intcls, currentPage, keyword, exactMatch, startDate, endDate, status, new SimpleActionListener<TradeResultVO>() {
            @Override
            public void onStart() {
                super.onStart();
                isLoadingMore = true;
            }

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                // Going through showResult(null) stops paging and settles the footer before the
                // error view is chosen.
                showResult(null, isResetPages);
                showToastMessage(exception.message);

                // With a connection, the error view appears only when nothing has been loaded.
                // Without one, the offline view offers a retry that reloads with isResetPages true
                // from the current page.
                if (checkNetwork()) {
                    if (tradeMarks == null || tradeMarks.size() == 0) {
                        // 显示无数据
                        netOrDataStatusLinearLayout.showError();
                    }
                } else {
                    netOrDataStatusLinearLayout.setNoAccessNet(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                }
            }

            @Override
            public void onResult(String msg, TradeResultVO data) {
                // An empty list after a successful response also shows the error view.
                super.onResult(msg, data);
                showResult(data, isResetPages);
                // 有数据，显示有网络有数据
                if (tradeMarks != null && tradeMarks.size() != 0) {
                    netOrDataStatusLinearLayout.showContent();
                } else {
                    // 没有数据
                    netOrDataStatusLinearLayout.showError();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoadingMore = false;
            }
        });
    }

    /**
     * Inflates the filter header and finds the four tabs, but returns the base layout unchanged.
     */
    @Override
    protected int getLayoutResId() {
        headerView = LayoutInflater.from(context).inflate(R.layout.header_patent_filter,null,false);
        inventionTab = (TextView) headerView.findViewById(R.id.tv_headpatent_invention);
        practicalTab = (TextView) headerView.findViewById(R.id.tv_headpatent_practical);
        designTab = (TextView) headerView.findViewById(R.id.tv_headpatent_design);
        authorieTab = (TextView) headerView.findViewById(R.id.tv_headpatent_authorie);
        return super.getLayoutResId();
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvTitle.setText(getResources().getString(R.string.entindex_property_tradename));
        setSupportActionBar(toolbar);
        RxToolbar.navigationClicks(toolbar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onBackPressed();
                    }
                });
    }

    /**
     * The isRegistered check matters because EventBus throws when a subscriber registers twice.
     * With search text the analysis button is hidden and the tab header is left out, so the tabs
     * never receive clicks.
     */
    @Override
    protected void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Toolbar.LayoutParams marginParams = (Toolbar.LayoutParams) tvTitle.getLayoutParams();
        marginParams.width = Toolbar.LayoutParams.WRAP_CONTENT;
        tvTitle.setLayoutParams(marginParams);
        tvTitle.setEnabled(false);

        if (!TextUtils.isEmpty(searchText)) {
            tvAnalysis.setVisibility(View.GONE);
        } else {
            // 没有searchText时显示筛选头部
            lvBaselists.addHeaderView(headerView);
        }

        lvBaselists.setOnItemClickListener(itemClickListener);
        tvAnalysis.setOnClickListener(analysisClickListener);

        inventionTab.setOnClickListener(tabClickListener);
        practicalTab.setOnClickListener(tabClickListener);
        designTab.setOnClickListener(tabClickListener);
        authorieTab.setOnClickListener(tabClickListener);

        RxView.clicks(ivRightmenu)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Share type "6" shares the company, with the unique id as keyword and a
                        // fixed description.
                        shareUtils.setShareType("6");
                        shareUtils.setCompanyName(comName);
                        shareUtils.setKeyword(uniqueId);
                        shareUtils.shareContent(comLogo,comName,"工商注册信息，涉诉信息，知识产权，全维呈现");
                    }
                });

        super.initData();
    }

    /**
     * Unregisters from EventBus and cancels the search action when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (actionImpl != null) {
            actionImpl.cancel();
        }
    }

    /**
     * A network change restarts from page 1 and replaces the list.
     */
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        currentPage = 1;
        loadData(true);
    }
}
