/*
 * Lists a company's annual reports, fetched through EntAnReportActionImpl for the unique id taken
 * from the intent, and opens the detail screen for a tapped report that has detail info. loadData
 * sends the request, and both callbacks pass through showReports before switching the status
 * layout between content, error and no-network states. The reports list is shared between
 * showReports and those callbacks, which read it to tell whether anything is on screen. A
 * NetConnectChangedEvent reloads the list. initData registers for events once and then hands off
 * to the base list class.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;
import android.widget.AdapterView;

import com.android.icredit.R;
import com.android.icredit.adapter.EnAnReportAdapter;
import com.android.icredit.appmodel.enterprise.AnReportVO;
import com.android.icredit.base.BaseEntListActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntAnReportActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 企业年报
 */
public class EntAReportActivity extends BaseEntListActivity {

    String comName;
    private EntAnReportActionImpl actionImpl;
    private String unique;

    @Override
    protected void initLayout() {
        comName = getIntent().getStringExtra("comName");
        actionImpl = new EntAnReportActionImpl();
        unique = getIntent().getStringExtra("unique");
    }

    private EnAnReportAdapter adapter;
    List<AnReportVO> reports;

    public void showReports(List<AnReportVO> data) {
        // Each call replaces the list contents instead of appending to them, and clears
        // canLoadMore for empty and non-empty data alike.
        canLoadMore = false;
        if (data == null || data.size() == 0) { //隐藏listView
            // Null or empty data only hides the list; reports and the adapter keep whatever they
            // held.
            lvBaselists.setVisibility(View.GONE);
        } else {
            lvBaselists.setVisibility(View.VISIBLE);
            // The first non-empty result creates the backing list and adapter. Later results
            // refill that same list object, so notifyDataSetChanged is enough for the adapter to
            // show the new rows.
            if (adapter == null) {
                reports = new ArrayList<AnReportVO>();
                reports.addAll(data);
                adapter = new EnAnReportAdapter(context, reports);
                // Fewer rows than pageSize, e.g. 3 with a pageSize of 10, means there is no
                // further page, so the footer is removed. This happens only on the first fill,
                // before setAdapter.
                if (reports != null && reports.size() < pageSize) {
                    lvBaselists.removeFooterView(footerView);
                }
                lvBaselists.setAdapter(adapter);
            } else {
                reports.clear();
                reports.addAll(data);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void loadData(boolean refresh) {
        // Both callbacks call showReports before choosing a status view, because that choice reads
        // reports.
        actionImpl.getAnReports(unique, new SimpleActionListener<List<AnReportVO>>() {

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                // Rows already shown survive an error; the list is hidden only when nothing has
                // been loaded yet.
                if (reports == null || reports.size() == 0) {
                    showReports(null);
                }
                showToastMessage(exception.message);

                // Offline, the no-network view retries by calling loadData again. Online with no
                // rows, the error view replaces the list. Online with rows kept, only the toast
                // reports the failure.
                if (!checkNetwork()) {
                    netOrDataStatusLinearLayout.setNoAccessNet(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                } else {
                    if (reports == null || reports.size() == 0) {
                        netOrDataStatusLinearLayout.showError();
                        return;
                    }
                }
            }

            @Override
            public void onResult(String requestKey, List<AnReportVO> data) {
                super.onResult(requestKey, data);
                showReports(data);
                // reports stays null until a non-empty result arrives, so an empty first response
                // ends on the error view.
                if (reports == null || reports.size() == 0) {
                    netOrDataStatusLinearLayout.showError();
                    return;
                }
                netOrDataStatusLinearLayout.showContent();
            }
        });
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvTitle.setText(getResources().getString(R.string
                .entdetial_multi_annualreport));
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        MobclickAgent.onEvent(context, "REQUEST_ANN_DATA");
    }

    @Override
    protected void initData() {
        // called again on network changes, so register only once
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rlMenu.setVisibility(View.GONE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        lvBaselists.setOnItemClickListener(itemClickListener);
        // The base class's initData runs only after the navigation and item listeners are in
        // place.
        super.initData();
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView
            .OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A row with no report object, or a report without detail info, produces no
            // navigation.
            AnReportVO reportVO = (AnReportVO) parent.getItemAtPosition(position);
            if (reportVO == null)
                return;
            if (!reportVO.isHasDetailInfo()) //这种条目点了没有任何反应
                return;
            Map params = new HashMap();
            params.put("anreport", reportVO);
            params.put("comName", comName);
            // The detail screen reads the report back under the key anreport.
            startPageWithParams("com.android.icredit.ui.enterpirse.EntARepDetailActivity", params);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the one-time registration in initData. cancel is called on
        // the action so its requests end with the activity.
        EventBus.getDefault().unregister(this);
        if (actionImpl != null)
            actionImpl.cancel();
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        // Only the data is reloaded here, so the listeners set in initData are not attached again.
        loadData(true);
    }
}
