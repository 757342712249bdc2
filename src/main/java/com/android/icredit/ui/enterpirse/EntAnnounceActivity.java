/*
 * Shows a company's court announcements as a paged list, loads the first page on start and further
 * pages on demand, and opens a detail screen for a tapped row. loadData asks EntAnnounceActionImpl
 * for the page in currentPage, and the listener passes each result to showAnnounces. showAnnounces
 * either builds the list and adapter or appends to them, moves currentPage forward, and sets
 * canLoadMore and the footer. A network change event resets paging and reloads from page 1.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;
import android.widget.AdapterView;

import com.android.icredit.R;
import com.android.icredit.adapter.EntAnnounceAdapter;
import com.android.icredit.appmodel.enterprise.AnnounceVO;
import com.android.icredit.appmodel.result.AunceResultVO;
import com.android.icredit.base.BaseEntListActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntAnnounceActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EntAnnounceActivity extends BaseEntListActivity {

    /**
     * While null, the next result builds a fresh list and adapter rather than appending, which is
     * why the network-change handler clears it.
     */
    EntAnnounceAdapter adapter;
    /**
     * The adapter holds this same list, so addAll followed by notifyDataSetChanged shows appended
     * rows without a new adapter.
     */
    List<AnnounceVO> announces;
    EntAnnounceActionImpl actionImpl;
    String companyName;
    String companyLogo;
    @Override
    protected void initLayout() {
        // Company name is the query key for every page and is forwarded with the logo to the
        // detail screen.
        actionImpl = new EntAnnounceActionImpl();
        companyName = getIntent().getStringExtra("comName");
        companyLogo = getIntent().getStringExtra("comLogo");
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvTitle.setText(getResources().getString(R.string.entindex_monitor_notname));
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        MobclickAgent.onEvent(context,"VIEW_COURT_ANNOUNCE_LIST");
    }

    @Override
    protected void initData() {
        // Unregistered in onDestroy. A NetConnectChangedEvent reloads the first page.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rlMenu.setVisibility(View.GONE);
        lvBaselists.setOnItemClickListener(itemClickListener);
        super.initData();
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // Rows without a data item return null here and are ignored.
            AnnounceVO announce = (AnnounceVO) adapterView.getItemAtPosition(position);
            if (announce != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("titleName", announce.getCategory());
                params.put("entannounce", announce);
                params.put("comName", companyName);
                params.put("comLogo", companyLogo);
                startPageWithParams("com.android.icredit.ui.enterpirse.EntAnnDetailActivity", params);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (actionImpl != null) {
            actionImpl.cancel();
        }
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event){
        // Without resetting both, the reload would ask for a later page and append it to the old
        // rows.
        currentPage = 1;
        adapter = null;
        loadData(true);
    }

    @Override
    protected void loadData(boolean autorefresh) {
        // currentPage only advances after a non-empty result, so a retry after an error asks for
        // the same page again.
        actionImpl.getAnnounces(companyName, currentPage, new SimpleActionListener<AunceResultVO>() {

            @Override
            public void onStart() {
                super.onStart();
                // isLoadingMore stays true from the start of a request until onFinish clears it.
                isLoadingMore = true;
            }

            @Override
            public void onResult(String key, AunceResultVO result) {
                super.onResult(key, result);
                showAnnounces(result);
                // Checked after showAnnounces, so a null list means no page has ever loaded.
                if (announces == null || (announces != null && announces.size() == 0)) {
                    netOrDataStatusLinearLayout.showError();
                } else {
                    netOrDataStatusLinearLayout.showContent();
                }
            }

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                // Passing null takes the empty branch of showAnnounces: load-more stops and the
                // footer spinner hides, while rows already shown stay.
                showAnnounces(null);
                // When checkNetwork fails, show the no-network state; its retry calls
                // loadData(true).
                if (!checkNetwork()) {
                    netOrDataStatusLinearLayout.setNoAccessNet(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData(true);
                        }
                    });
                } else if (announces == null || (announces != null && announces.size() == 0)) {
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

    public void showAnnounces(AunceResultVO result){
        // Empty branch covers a null result, a null item list and a list with zero items.
        if (result == null || (result != null && result.getResult() == null) || (result !=null && result.getResult().size() == 0)) {
            canLoadMore = false;
            if (announces != null && announces.size() == 0) {
                lvBaselists.setVisibility(View.GONE);
            }
            // A list shorter than one page needs no footer; otherwise, including when nothing has
            // loaded yet, the footer reads "no more".
            if (announces != null && announces.size() < pageSize) {
                lvBaselists.removeFooterView(footerView);
            } else {
                footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
            }
            if (announces == null) {
                lvBaselists.setVisibility(View.GONE);
            }
            footerProgressBar.setVisibility(View.GONE);
            return;
        }
        // Page size comes from the server's paging on every result and drives the footer decisions
        // below.
        pageSize = result.getPaging().getPageSize();
        lvBaselists.setVisibility(View.VISIBLE);
        if (adapter == null) {
            announces = new ArrayList<>();
            announces.addAll(result.getResult());
            adapter = new EntAnnounceAdapter(context, announces);
            // A first page shorter than a page size drops the footer before the adapter is
            // attached.
            if (announces != null && announces.size() < pageSize) {
                lvBaselists.removeFooterView(footerView);
            }
            lvBaselists.setAdapter(adapter);
        } else {
            announces.addAll(result.getResult());
            adapter.notifyDataSetChanged();
        }

        // more records remain on the server
        if ((result.getPaging().getPageIndex() * result.getPaging().getPageSize()) < result.getPaging().getTotalRecords()) {
            // Example: pageIndex 2, pageSize 10, totalRecords 25 gives 20 < 25, so page 3 is next;
            // pageIndex 3 gives 30, not below 25, so loading stops.
            canLoadMore = true;
            currentPage++;
        } else {
            canLoadMore = false;
            footerProgressBar.setVisibility(View.GONE);
            // More than one page's worth of rows shows "no more"; a single page leaves the footer
            // text blank.
            if (announces.size() > pageSize) {
                footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
            }else {
                footerLoadMoreText.setText("");
            }
        }
    }
}
