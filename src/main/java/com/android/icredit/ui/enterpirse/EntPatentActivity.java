/*
 * Shows a company's patents as a paged list with filter tabs, opening the patent detail or a
 * data-analysis chart page on click. Filters read from the launching intent, plus the kind code
 * picked by a tab, go to EntPatentActionImpl.searchPatents in loadData, and its listener hands
 * each page to showPatentResult. The first non-null result builds the adapter, the statistics line
 * and the tabs; later results append rows, or replace them on refresh. Paging state (currentPage,
 * canLoadMore, isLoadingMore, pageSize) lives in BaseEntListActivity and is advanced only by
 * showPatentResult. Tab clicks and network-change events reset currentPage to 1 and reload.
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
import com.android.icredit.adapter.EntPatentAdapter;
import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.enterprise.PatentVO;
import com.android.icredit.appmodel.result.PatentResultVO;
import com.android.icredit.base.BaseEntListActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.jsbridge.HostJsInterface;
import com.android.icredit.utils.UMShareUtils;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntPatentActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 企业详情页面  => 专利界面
 *
 */
public class EntPatentActivity extends BaseEntListActivity {
    /**
     * Key of the group in the result's group items whose entries become the filter tabs in
     * bindFilterTabs.
     */
    final String KIND_CODE_KEY = "kindcode";
    /**
     * The four tab views live in headerView; bindFilterTabs stores a GroupVO.ItemsBean as each
     * one's tag, and filterClickListener reads it back.
     */
    TextView tvInvention;
    TextView tvPractical;
    TextView tvDesign;
    TextView tvAuthorie;

    /**
     * Backing list handed to the adapter, so it is mutated in place; it stays null until the first
     * non-null result arrives, which is why callers test it for null.
     */
    List<PatentVO> patents;
    EntPatentAdapter adapter;
    EntPatentActionImpl action;

    /**
     * Group items from the first result only; reused by the analysis page.
     */
    List<GroupVO> groups;
    List<GroupVO.ItemsBean> items;
    UMShareUtils shareUtils;
    String comName;
    String unique;
    String comLogo;
    /**
     * Kind filter sent with every search; it starts from the intent extra and is replaced by the
     * value of the tab the user clicks.
     */
    String kindCode;
    private String ipc;
    private String applicant;
    private boolean effectiveOnly;
    private String startDate;
    private String endDate;
    private String legalStatus;
    private String applicationYear;
    /**
     * When present, it prefixes the statistics line, and initData then hides the analysis button
     * and leaves the filter header off the list.
     */
    private String headerText;

    private View headerView;


    @Override
    protected void initLayout() {
        action = new EntPatentActionImpl();
        comName = getIntent().getStringExtra("comName");
        unique = getIntent().getStringExtra("unique");
        comLogo = getIntent().getStringExtra("comLogo");
        shareUtils = new UMShareUtils(this);
        kindCode = getIntent().getStringExtra("kindcode");
        ipc = getIntent().getStringExtra("ipc");
        legalStatus = getIntent().getStringExtra("legalStatus");
        applicationYear = getIntent().getStringExtra("applicationyear");
        // A year becomes a whole-year date range, e.g. "2015" gives startDate "20150101" and
        // endDate "20151231"; with no year both stay null.
        if (!TextUtils.isEmpty(applicationYear)) {
            startDate = applicationYear + "0101";
            endDate = applicationYear + "1231";
        }
        headerText = getIntent().getStringExtra("text");

    }

    /**
     * A null result stands for an error or an empty response and ends paging; otherwise the page
     * is merged into patents and the footer is updated.
     */
    public void showPatentResult(PatentResultVO patentResult, boolean isRefresh) {

        if (patentResult == null || patentResult.getResult() == null) {
            canLoadMore = false;
            // When the first request fails, patents is still null, so the list is not hidden and
            // the footer is not removed; the else branch shows the no-more text instead.
            if (patents != null && patents.size() == 0) {
                // 没有数据时隐藏列表
                lvBaselists.setVisibility(View.GONE);
            }
            if (patents != null && patents.size() < pageSize) {
                //如果不满一页则不显示loadmore
                lvBaselists.removeFooterView(footerView);
            } else {
                footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
            }
            footerProgressBar.setVisibility(View.GONE);
            return;
        }
        // The server's page size drives the footer checks below.
        pageSize = patentResult.getPaging().getPageSize();
        lvBaselists.setVisibility(View.VISIBLE);
        // The tabs and the total count are set only here, on the first response, so later filtered
        // reloads keep the first response's tabs and statistics.
        if (adapter == null) {
            groups = new ArrayList<>();
            patents = new ArrayList<>();
            patents.addAll(patentResult.getResult());
            if (patentResult.getGroupItems() != null) {
                groups.addAll(patentResult.getGroupItems());
                bindFilterTabs();
            }
            StringBuffer stringBuffer = new StringBuffer();
            if (!TextUtils.isEmpty(headerText)) {
                stringBuffer.append(headerText);
            }
            // The total is shown in orange, e.g. 37 records give the headerText followed by an
            // orange 37 and "个专利".
            stringBuffer.append("<font color=\"#ff7e00\">")
                    .append(patentResult.getPaging().getTotalRecords())
                    .append("</font>个专利");
            tvStatistics.setText(Html.fromHtml(stringBuffer.toString()));
            // 设置adapter
            adapter = new EntPatentAdapter(context, patents);
            // A first page shorter than a full page means there is nothing to load, so the
            // load-more footer is dropped before the adapter is attached.
            if (patents.size() < pageSize) {
                //如果不满一页则不显示loadmore
                lvBaselists.removeFooterView(footerView);
            }
            lvBaselists.setAdapter(adapter);
        } else {
            // A refresh replaces the rows; other pages are appended to what is already shown.
            if (isRefresh) {
                //刷新
                patents.clear();
            }
            patents.addAll(patentResult.getResult());
            adapter.notifyDataSetChanged();
        }
        // 如果小于总数量
        if (patentResult.getPaging().getPageIndex() * patentResult.getPaging().getPageSize()
                < patentResult.getPaging().getTotalRecords()) {
            currentPage++;
            canLoadMore = true;
        } else {
            canLoadMore = false;
            footerProgressBar.setVisibility(View.GONE);
            // The no-more text appears only once more than one page is listed; a single page ends
            // with an empty footer.
            if (patents.size() > pageSize) {
                footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
            } else {
                footerLoadMoreText.setText("");
            }
        }
    }

    @Override
    protected void loadData(final boolean isRefresh) {
        // currentPage and every filter field are read when the call is made, so callers set them
        // before calling.
        action.searchPatents(comName, currentPage, kindCode, ipc, applicant, effectiveOnly, startDate, endDate, legalStatus, new SimpleActionListener<PatentResultVO>() {
            @Override
            public void onStart() {
                super.onStart();
                // Set for as long as a request runs and cleared in onFinish.
                isLoadingMore = true;
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Paging is stopped first; the status view is then chosen by network state.
                showPatentResult(null, isRefresh);
                showToastMessage(e.message);

                // Offline, the status view offers a retry that reloads with refresh semantics.
                if (!checkNetwork()) {
                    netOrDataStatusLinearLayout.setNoAccessNet(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                } else {
                    // Online with nothing listed, the error view is shown; rows already shown stay
                    // visible.
                    if (patents == null || patents.size() == 0) {
                        netOrDataStatusLinearLayout.showError();
                    } else {
                        return;
                    }
                }

            }

            @Override
            public void onResult(String what, PatentResultVO patentResultVO) {
                super.onResult(what, patentResultVO);
                showPatentResult(patentResultVO, isRefresh);
                // An empty list after merging counts as no data and shows the error view.
                if (patents == null || patents.size() == 0) {
                    netOrDataStatusLinearLayout.showError();
                } else {
                    netOrDataStatusLinearLayout.showContent();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoadingMore = false;
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        // The header and its tabs are inflated here, so the tab fields are set before initData
        // attaches listeners to them.
        headerView = LayoutInflater.from(context).inflate(R.layout.header_patent_filter, null, false);
        tvInvention = (TextView) headerView.findViewById(R.id.tv_headpatent_invention);
        tvPractical = (TextView) headerView.findViewById(R.id.tv_headpatent_practical);
        tvDesign = (TextView) headerView.findViewById(R.id.tv_headpatent_design);
        tvAuthorie = (TextView) headerView.findViewById(R.id.tv_headpatent_authorie);
        return super.getLayoutResId();
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvTitle.setText(getResources().getString(R.string.entindex_property_patname));
        setSupportActionBar(toolbar);
        // throttleFirst drops repeat navigation clicks within one second, so a double tap does not
        // press back twice.
        RxToolbar.navigationClicks(toolbar).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onBackPressed();
            }
        });
        MobclickAgent.onEvent(context, "VIEW_PATENT_LIST");


    }

    @Override
    protected void initData() {
        // Registration is undone in onDestroy; it lets onEventMainThread receive network-change
        // events.
        EventBus.getDefault().register(this);
        Toolbar.LayoutParams params = (Toolbar.LayoutParams) tvTitle.getLayoutParams();
        params.width = Toolbar.LayoutParams.WRAP_CONTENT;
        tvTitle.setLayoutParams(params);
        tvTitle.setEnabled(false);

        // Only one of the two header features is shown: with headerText the analysis button is
        // hidden, without it the filter tabs are added as a list header.
        if (!TextUtils.isEmpty(headerText)) {
            // 有headerText不显示数据分析按钮
            tvAnalysis.setVisibility(View.GONE);
        } else {
            // 没有headerText时显示筛选头部
            lvBaselists.addHeaderView(headerView);
        }
        lvBaselists.setOnItemClickListener(itemClickListener);
        tvAnalysis.setOnClickListener(analyseClickListener);

        // 设置筛选点击
        tvInvention.setOnClickListener(filterClickListener);
        tvPractical.setOnClickListener(filterClickListener);
        tvDesign.setOnClickListener(filterClickListener);
        tvAuthorie.setOnClickListener(filterClickListener);

        // 设置分享
        RxView.clicks(ivRightmenu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                shareUtils.setShareType("6");
                shareUtils.setCompanyName(comName);
                shareUtils.setKeyword(unique);
                String content = "工商注册信息，涉诉信息，知识产权，全维呈现";
                shareUtils.shareContent(comLogo, comName, content);
            }
        });


        super.initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels any pending search so its callbacks do not touch the destroyed activity.
        if (action != null)
            action.cancel();
    }

    /**
     * Collects the items of every group keyed "kindcode", then maps the values A, B, S and U to
     * the four tabs, each showing "desc\ncount", e.g. "发明专利\n12". A tab with no matching item
     * keeps a null tag, so its clicks are ignored.
     */
    private void bindFilterTabs() {
        items = new ArrayList<>();
        for (GroupVO vo : groups) {
            if (KIND_CODE_KEY.equals(vo.getKey())) {
                items.addAll(vo.getItems());
            }
        }
        for (GroupVO.ItemsBean item : items) {
            if ("A".equals(item.getValue())) {
                tvInvention.setTag(item);
                tvInvention.setVisibility(View.VISIBLE);
                tvInvention.setText(item.getDesc() + "\n" + item.getCount());
            } else if ("B".equals(item.getValue())) {
                tvPractical.setTag(item);
                tvPractical.setVisibility(View.VISIBLE);
                tvPractical.setText(item.getDesc() + "\n" + item.getCount());
            } else if ("S".equals(item.getValue())) {
                tvDesign.setTag(item);
                tvDesign.setVisibility(View.VISIBLE);
                tvDesign.setText(item.getDesc() + "\n" + item.getCount());
            } else if ("U".equals(item.getValue())) {
                tvAuthorie.setTag(item);
                tvAuthorie.setVisibility(View.VISIBLE);
                tvAuthorie.setText(item.getDesc() + "\n" + item.getCount());
            }
        }
    }

    /**
     * Every network change event reloads the first page.
     */
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        // The reload starts over from the first page with the current filters.
        currentPage = 1;
        loadData(true);
    }


    /**
     * Deselects every tab so that only the clicked one ends up selected.
     */
    void clearTabSelection() {
        tvInvention.setSelected(false);
        tvPractical.setSelected(false);
        tvDesign.setSelected(false);
        tvAuthorie.setSelected(false);
    }

    private View.OnClickListener analyseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Runs only once groups exist; it appends them to the static HostJsInterface.groups,
            // where the chart page reads them, and opens the bundled patent-chart page.
            if (groups != null && groups.size() > 0) {
                HostJsInterface.groups.addAll(groups);
                Map<String, String> params = new HashMap<>(5);
                params.put("titleName", getString(R.string.entindex_data_analysis));
                params.put("loadurl", "file:///android_asset/features/patent-chart.html");
                params.put("comName", comName);
                params.put("comLogo", comLogo);
                params.put("unique", unique);
                startPageWithParams("com.android.icredit.ui.enterpirse.EntAnalyseActivity", params);
            }
        }
    };


    private View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null tag means bindFilterTabs bound no item to this tab.
            GroupVO.ItemsBean item = (GroupVO.ItemsBean) v.getTag();
            if (item == null) {
                return;
            }
            kindCode = item.getValue();
            switch (v.getId()) {
                case R.id.tv_headpatent_invention:
                    // Clicking the tab that is already selected does nothing; otherwise paging
                    // restarts at page 1, the footer spinner returns, and the list is reloaded.
                    if (!tvInvention.isSelected()) {
                        clearTabSelection();
                        tvInvention.setSelected(true);
                        currentPage = 1;
                        footerProgressBar.setVisibility(View.VISIBLE);
                        footerLoadMoreText.setText(getResources().getString(R.string.baselist_listfoot_loadmore));
                        loadData(true);
                    }
                    break;
                case R.id.tv_headpatent_practical:
                    if (!tvPractical.isSelected()) {
                        clearTabSelection();
                        tvPractical.setSelected(true);
                        currentPage = 1;
                        footerProgressBar.setVisibility(View.VISIBLE);
                        footerLoadMoreText.setText(getResources().getString(R.string.baselist_listfoot_loadmore));
                        loadData(true);
                    }
                    break;
                case R.id.tv_headpatent_design:
                    if (!tvDesign.isSelected()) {
                        clearTabSelection();
                        tvDesign.setSelected(true);
                        currentPage = 1;
                        footerProgressBar.setVisibility(View.VISIBLE);
                        footerLoadMoreText.setText(getResources().getString(R.string.baselist_listfoot_loadmore));
                        loadData(true);
                    }
                    break;
                case R.id.tv_headpatent_authorie:
                    if (!tvAuthorie.isSelected()) {
                        clearTabSelection();
                        tvAuthorie.setSelected(true);
                        currentPage = 1;
                        footerProgressBar.setVisibility(View.VISIBLE);
                        footerLoadMoreText.setText(getResources().getString(R.string.baselist_listfoot_loadmore));
                        loadData(true);
                    }
                    break;
            }
        }
    };
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Header and footer rows yield null here, so the check skips them.
            PatentVO patentVO = (PatentVO) parent.getItemAtPosition(position);
            if (patentVO != null) {
                Map<String, String> params = new HashMap<>(3);
                params.put("keyNo", patentVO.getKeyNo());
                params.put("pattitle", patentVO.getTitle());
                params.put("comName", comName);
                params.put("comLogo", comLogo);
                startPageWithParams("com.android.icredit.ui.enterpirse.EntPatDetailActivity", params);
            }
        }
    };
}
