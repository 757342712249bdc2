/*
 * Shows a paged list of the operators for the company named in the launching intent, one search
 * request per page. Each response goes through onResultLoaded, which builds the list and adapter
 * on the first page, appends on later pages, and advances currentPage while records remain. A
 * connectivity event resets paging and reloads from page one. Tapping a row opens a detail screen,
 * and the toolbar icon shares the company. initData registers with EventBus, and onDestroy
 * unregisters and cancels requests.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;
import android.widget.AdapterView;

import com.android.icredit.R;
import com.android.icredit.adapter.EntOperatorAdapter;
import com.android.icredit.appmodel.enterprise.OperatorVO;
import com.android.icredit.appmodel.result.OperResultVO;
import com.android.icredit.base.BaseEntListActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.utils.UMShareUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntOperActionImpl;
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
 * Paged list of a company's operators, shareable from the toolbar menu.
 */

public class EntOperatorActivity extends BaseEntListActivity {

    /**
     * Backing list given to the adapter; it is recreated whenever the adapter is null, so a reload
     * starts empty instead of appending to old rows.
     */
    List<OperatorVO> operators;
    EntOperatorAdapter adapter;
    EntOperActionImpl operAction;
    UMShareUtils shareUtils;
    String companyName, uniqueId, companyLogo;

    @Override
    protected void initLayout() {
        operAction = new EntOperActionImpl();
        companyName = getIntent().getStringExtra("comName");
        uniqueId = getIntent().getStringExtra("unique");
        companyLogo = getIntent().getStringExtra("comLogo");
        shareUtils = new UMShareUtils(this);
    }

    // reload when connectivity changes
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent connectChangedEvent) {
        // Clearing the adapter makes onResultLoaded build a new list and adapter for page one
        // rather than append to the old one.
        currentPage = 1;
        adapter = null;
        loadData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // operAction is created in initLayout; the null check covers destruction before that ran.
        if (operAction != null) {
            operAction.cancelRequests();
        }
    }

    public void onResultLoaded(OperResultVO resultVO) {
        // An error also arrives here as null, so it ends paging like an empty page. If operators
        // is still null, both size checks fail and the footer shows the no-more text. If zero rows
        // were loaded, the list is hidden.
        if (resultVO == null || resultVO.getResult() == null || resultVO.getResult().size() == 0) {
            canLoadMore = false;
            if (operators != null && operators.size() == 0) {
                lvBaselists.setVisibility(View.GONE);
            }
            if (operators != null && operators.size() < pageSize) {
                lvBaselists.removeFooterView(footerView);
            } else {
                footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
            }
            footerProgressBar.setVisibility(View.GONE);
            return;
        }
        // pageSize is taken from each response's paging, so the footer checks use the server's
        // value.
        pageSize = resultVO.getPaging().getPageSize();
        lvBaselists.setVisibility(View.VISIBLE);
        if (adapter == null) {
            operators = new ArrayList<>();
            operators.addAll(resultVO.getResult());
            adapter = new EntOperatorAdapter(context, operators);
            // A first page shorter than pageSize cannot have a successor, so the footer is dropped
            // before the adapter is attached.
            if (operators != null && operators.size() < pageSize) {
                lvBaselists.removeFooterView(footerView);
            }
            lvBaselists.setAdapter(adapter);
        } else {
            operators.addAll(resultVO.getResult());
            adapter.notifyDataSetChanged();
        }
        // For example, pageIndex 2 with pageSize 20 and totalRecords 45 gives 40 < 45, so
        // currentPage advances. At pageIndex 3, 60 >= 45 ends paging.
        if (resultVO.getPaging().getPageIndex() * resultVO.getPaging().getPageSize() < resultVO.getPaging().getTotalRecords()) {
            currentPage++;
            canLoadMore = true;
        } else {
            canLoadMore = false;
            footerProgressBar.setVisibility(View.GONE);
            // The no-more text appears only once more than one page of rows is shown; a single
            // page leaves the footer text empty.
            if (operators.size() > pageSize) {
                footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
            } else {
                footerLoadMoreText.setText("");
            }
            return;
        }
    }

    /**
     * Opens the detail screen by class name, passing the row's id as "operId"; null items are
     * ignored.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            OperatorVO operatorVO = (OperatorVO) parent.getItemAtPosition(position);
            if (operatorVO != null) {
                Map<String, String> params = new HashMap<>();
                params.put("operId", operatorVO.getId());
                startPageWithParams("com.android.icredit.ui.enterpirse.EntOperDetailActivity", params);
            }
        }
    };

    @Override
    protected void loadData(boolean showProgress) {
        // Searches by company name with an empty second argument for currentPage, and
        // isLoadingMore brackets each request. Results and errors both funnel into onResultLoaded
        // before the status view is chosen.
        operAction.searchOperators(companyName, "", currentPage, new SimpleActionListener<OperResultVO>() {

            @Override
            public void onStart() {
                super.onStart();
                isLoadingMore = true;
            }

            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
                onResultLoaded(null);
                showToastMessage(ex.message);
                // Without network, the status view gets a retry handler that reloads with
                // progress. Otherwise the error view is shown only when no rows exist, so a failed
                // later page keeps the loaded rows visible.
                if (!checkNetwork()) {
                    netOrDataStatusLinearLayout.setNoAccessNet(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                } else {
                    if (operators == null || operators.size() == 0) {
                        netOrDataStatusLinearLayout.showError();
                    }
                }
            }

            @Override
            public void onResult(String key, OperResultVO result) {
                super.onResult(key, result);
                onResultLoaded(result);
                // A successful response with no rows still shows the error view.
                if (operators == null || operators.size() == 0) {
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
        toolbar.setTitle("");
        tvTitle.setText(getResources().getString(R.string.entindex_monitor_opername));
        setSupportActionBar(toolbar);

        MobclickAgent.onEvent(context, "VIEW_EXECUTION_LIST");
    }

    @Override
    protected void initData() {
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rlMenu.setVisibility(View.GONE);
        lvBaselists.setOnItemClickListener(itemClickListener);
        // throttleFirst drops further taps for one second after a handled tap, so a quick double
        // tap opens a single share.
        RxView.clicks(ivRightmenu).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareUtils.setShareType("6");
                shareUtils.setCompanyName(companyName);
                shareUtils.setKeyword(uniqueId);
                shareUtils.shareContent(companyLogo, companyName, "工商注册信息，涉诉信息，知识产权，全维呈现");
            }
        });
        // Called last, so the click listener, EventBus registration and share handler are in place
        // before the base class continues.
        super.initData();
    }
}
