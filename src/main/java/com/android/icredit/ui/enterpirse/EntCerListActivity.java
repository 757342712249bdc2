/*
 * Shows the paged certificates of one type for one company. initLayout reads the intent extras and
 * builds the optional year bounds. loadData asks EntCerListActionImpl for page currentPage, and
 * its listener passes each page to showResult. showResult appends the page to certifications, sets
 * the inherited paging fields (canLoadMore, currentPage, pageSize) and trims the footer. A list
 * click opens the detail page, the right menu icon shares the company, and a network-change event
 * starts again from page one.
 */
package com.android.icredit.ui.enterpirse;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.icredit.R;
import com.android.icredit.adapter.EntCerListAdapter;
import com.android.icredit.appmodel.enterprise.CertificationVO;
import com.android.icredit.appmodel.result.CertifiResultVO;
import com.android.icredit.base.BaseEntListActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.utils.UMShareUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntCerListActionImpl;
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

/**
 * 具体某一项资质的查询列表
 */
public class EntCerListActivity extends BaseEntListActivity {

    EntCerListActionImpl actionImpl;
    private String titleName;
    String uniqueId;
    private String certType;
    String companyName;
    String companyLogo;
    /**
     * Stays null until the first non-empty page arrives, and showResult checks it to choose
     * between building the list and appending to it.
     */
    EntCerListAdapter adapter;
    UMShareUtils shareUtils;
    private String applicationYearA;
    private String applicationYearB;
    List<CertificationVO> certifications;
    private String statisticsText;

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The null check skips any position that yields no item, so only a real certificate
            // opens the detail page.
            CertificationVO certificationVO = (CertificationVO) parent.getItemAtPosition(position);
            if (certificationVO != null) {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("cerId", certificationVO.getId());
                params.put("certype", certificationVO.getType());
                params.put("comName", companyName);
                params.put("comLogo", companyLogo);
                params.put("sharecontent", certificationVO.getName());
                // The certificate's own id, type and name go to the detail page together with the
                // company name and logo held by this screen.
                startPageWithParams("com.android.icredit.ui.enterpirse.EntCerDetailActivity", params);
            }
        }
    };

    @Override
    protected void initLayout() {
        this.actionImpl = new EntCerListActionImpl();
        this.titleName = getIntent().getStringExtra("titleName");
        this.uniqueId = getIntent().getStringExtra("unique");
        this.certType = getIntent().getStringExtra("certype");
        this.companyName = getIntent().getStringExtra("comName");
        this.companyLogo = getIntent().getStringExtra("comLogo");
        this.shareUtils = new UMShareUtils(this);
        String applicationYear = getIntent().getStringExtra("applicationyear");
        if (!TextUtils.isEmpty(applicationYear)) {
            // This is string concatenation, not arithmetic: "2015" gives "20150101" and "20151231".
            // When the extra is empty or absent, both bounds stay null and are passed to the
            // search as null.
            this.applicationYearA = applicationYear + "0101";
            this.applicationYearB = applicationYear + "1231";
        }
        this.statisticsText = getIntent().getStringExtra("text");
    }

    /**
     * 显示结果
     *
     * @param com 查询结果
     */
    public void showResult(CertifiResultVO com) {
        // For a null or empty page, certifications is still null if no page has loaded yet. Both
        // checks below are then false, so the else branch shows the no-more text.
        if (com == null || com.getResult() == null || com.getResult().size() == 0) {
            canLoadMore = false;
            if (certifications != null && certifications.size() == 0) {
                lvBaselists.setVisibility(View.GONE);
            }
            if (certifications != null && certifications.size() < pageSize) {
                lvBaselists.removeFooterView(footerView);
            } else {
                footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
            }
            footerProgressBar.setVisibility(View.GONE);
            return;
        } else {
            // The server's page size replaces the inherited value, so the footer checks below
            // compare against what the server actually uses.
            pageSize = com.getPaging().getPageSize();
            lvBaselists.setVisibility(View.VISIBLE);
            if (adapter == null) {
                certifications = new ArrayList<>();
                certifications.addAll(com.getResult());
                adapter = new EntCerListAdapter(context, certifications);

                // A first page shorter than the page size means there is no second page, so the
                // footer is removed before the adapter is attached.
                if (certifications != null && certifications.size() < pageSize) {
                    lvBaselists.removeFooterView(footerView);
                }
                lvBaselists.setAdapter(adapter);
            } else {
                certifications.addAll(com.getResult());
                adapter.notifyDataSetChanged();
            }
            // For example, with page index 2, size 10 and 25 records, 20 < 25, so currentPage
            // moves to 3. At index 3, 30 ≥ 25, so loading stops.
            if (com.getPaging().getPageIndex() * com.getPaging().getPageSize() < com.getPaging().getTotalRecords()) {           // 根据页大小加载更多
                currentPage++;
                canLoadMore = true;
            } else {
                canLoadMore = false;
                footerProgressBar.setVisibility(View.GONE);
                // The no-more text appears only when more than one page was loaded. A single short
                // list ends with a blank footer.
                if (certifications.size() > pageSize) {
                    footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
                } else {
                    footerLoadMoreText.setText("");
                }
            }
        }
    }

    @Override
    protected void loadData(boolean isDataRefresh) {
        // Both year bounds are null when no year extra came in. currentPage picks the page, and
        // showResult advances it after each non-final page.
        actionImpl.searchCertificates(companyName, certType, applicationYearA, applicationYearB, currentPage, new SimpleActionListener<CertifiResultVO>() {

            @Override
            public void onStart() {
                super.onStart();
                // isLoadingMore is true from onStart until onFinish, which brackets each request
                // whether it succeeds or fails.
                isLoadingMore = true;
            }

            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
                // Passing null takes the empty branch of showResult. That stops further paging and
                // tidies the footer before the error is shown.
                showResult(null);
                showToastMessage(ex.message);

                // When checkNetwork() is false, the status view offers a retry that reloads through
                // this same method.
                if (!checkNetwork()) {
                    /** 断网时点击重试 */
                    netOrDataStatusLinearLayout.setNoAccessNet(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                } else {
                    // With a network present, the error view replaces the list only when nothing
                    // has loaded. Rows already shown stay visible.
                    if (certifications == null || certifications.size() == 0) {
                        netOrDataStatusLinearLayout.showError();
                    }
                }
            }

            @Override
            public void onRequestSuccess(String tag, CertifiResultVO t) {
                super.onRequestSuccess(tag, t);
                showResult(t);
                // A successful reply that leaves the list empty also shows the error view. Any
                // loaded row shows the content view.
                if (certifications == null || certifications.size() == 0) {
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
    protected void initView() {
        this.toolbar.setTitle("");
        if (!TextUtils.isEmpty(titleName)) {
            this.tvTitle.setText(titleName);
        } else {
            this.tvTitle.setText(companyName);
        }
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initData() {
        // The statistics text decides the header: without it rlMenu is hidden, and with it
        // tvAnalysis is hidden and tvStatistics shows the text.
        if (TextUtils.isEmpty(this.statisticsText)) {
            this.rlMenu.setVisibility(View.GONE);
        } else {
            this.tvAnalysis.setVisibility(View.GONE);
        }
        EventBus.getDefault().register(this);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        this.lvBaselists.setOnItemClickListener(itemClickListener);
        if (!TextUtils.isEmpty(statisticsText)) {
            tvStatistics.setText(statisticsText);
        }
        // throttleFirst passes only the first click in each one-second window, so quick repeated
        // taps start a single share.
        RxView.clicks(this.ivRightmenu).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                shareUtils.setShareType("6");
                shareUtils.setCompanyName(companyName);
                shareUtils.setKeyword(uniqueId);
                shareUtils.shareContent(companyLogo, companyName, "工商注册信息，涉诉信息，知识产权，全维呈现");
            }
        });
        // The base initData runs last, after the EventBus registration and the listeners are in
        // place.
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels any request still in flight so its listener does not touch this finished
        // activity.
        if (actionImpl != null)
            actionImpl.cancel();
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent connectChangedEvent) {
        // A network change reloads from the first page; the subscriber and listeners stay as set.
        currentPage = 1;
        // Clearing the adapter makes the next showResult build a new list and adapter instead of
        // appending to the old rows.
        adapter = null;
        loadData(true);
    }
}
