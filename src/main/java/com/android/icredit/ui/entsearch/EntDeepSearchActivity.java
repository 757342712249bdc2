/*
 * Runs a deep enterprise search for a key and a province taken from the launching intent and lists
 * the matching enterprises. searchDeep sends the first request and shows any items that come back
 * at once. If the response carries a job id, loadJobResult polls for the remaining items, and a
 * timer updates a tip line while it waits. Every path adds its items to the shared results list,
 * and whether that list is empty decides if the no-data view shows. A network-change event reruns
 * initData only while nothing has been shown yet. Tapping a row opens the enterprise detail page
 * for that item.
 */
package com.android.icredit.ui.entsearch;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.adapter.EntDeepAdapter;
import com.android.icredit.appmodel.search.EntDeepVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appcore.actionimpl.searchimpl.EntDeepActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.apiresult.JobIdResponse;
import com.pririnex.icredit.appsdk.apiresult.LoopResponse;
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

public class EntDeepSearchActivity extends BaseActivity {
    /**
     * Read from the intent extras "searchkey" and "province" in initLayout, and passed unchanged
     * to deepSearch.
     */
    private String searchKey;
    private String province;
    EntDeepActionImpl searchAction;
    EntDeepAdapter adapter;
    /**
     * Collects the items from both the first response and the polled result. It is only ever added
     * to, and its size decides the no-data view and whether network events restart the search.
     */
    List<EntDeepVO> results = new ArrayList<>();
    @Bind(R.id.iv_toolbar_rightmenu)
    ImageView ivRightmenu;
    @Bind(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_deep_query)
    RelativeLayout llDeepQuery;
    @Bind(R.id.tv_deepsearch_seakey)
    TextView tvQuery;
    @Bind(R.id.lv_search_province)
    ListView lvSearchProvince;
    @Bind(R.id.tv_deepsearch_tip)
    TextView tvTip;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;
    @Bind(R.id.no_data_container)
    RelativeLayout noDataContainer;

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final EntDeepVO item = (EntDeepVO) parent.getItemAtPosition(position);
            // A row that yields no item opens nothing.
            if (item != null) {
                //跳到企业详情页面
                final Map<String, Object> params = new HashMap<String, Object>();
                params.put("unique", item.getUnique());
                // The target page is named by a class-name string and receives the item's unique
                // value under the key "unique".
                startPageWithParams("com.android.icredit.ui.enterpirse.EntInfoActivity", params);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // This registration lets onEventMainThread receive network events, and onDestroy removes
        // it again.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initLayout() {
        // Every network step goes through searchAction, so it has to exist before initData calls
        // searchDeep.
        searchAction = new EntDeepActionImpl();
        searchKey = getIntent().getStringExtra("searchkey");
        province = getIntent().getStringExtra("province");
    }

    /**
     * Appends items to results. The first non-empty call creates the adapter over that same list,
     * and later calls only notify it. For example, 3 items and then 2 items give 5 rows. An empty
     * or null list leaves the rows unchanged.
     */
    public void showResults(List<EntDeepVO> items) {
        if (items != null && items.size() > 0) {
            results.addAll(items);
            if (adapter == null) {
                adapter = new EntDeepAdapter(context, results);
                lvSearchProvince.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        // The tip is hidden even when no items arrived.
        tvTip.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_deep;
    }

    private void searchDeep() {
        searchAction.deepSearch(searchKey, province, new SimpleActionListener<JobIdResponse<List<EntDeepVO>>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // On failure the no-data view shows only if nothing has been listed yet, and the
                // error message still appears as a toast.
                if (results.size() == 0) {
                    noDataContainer.setVisibility(View.VISIBLE);
                } else {
                    noDataContainer.setVisibility(View.GONE);
                }
                showToastMessage(e.message);
            }

            @Override
            public void onResult(String api, JobIdResponse<List<EntDeepVO>> result) {
                super.onResult(api, result);
                // Items in the first response are shown right away, before any polling starts.
                if (result.getResult() != null) {
                    showResults(result.getResult());
                }
                if (!TextUtils.isEmpty(result.getJobId())) {
                    // the search continues as a background job; poll for its result
                    loadJobResult(result.getJobId());
                } else {
                    // Without a job id the search is finished, so the no-data state is settled
                    // here from the collected results.
                    if (results.size() == 0) {
                        noDataContainer.setVisibility(View.VISIBLE);
                    } else {
                        noDataContainer.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Each value the timer reports is appended to the deepsearch_searchtip text, and the tip
     * becomes visible.
     */
    void pollResults() {
        searchAction.startTimer(new SimpleActionListener<Long>() {
            @Override
            public void onResult(String api, Long param) {
                super.onResult(api, param);
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(getString(R.string.deepsearch_searchtip) + param);
            }
        });
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvToolbarTitle.setText(getString(R.string.search_deep_title));
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        // throttleFirst drops taps that come within one second of a handled tap, so a double tap
        // does not call onBackPressed twice.
        RxToolbar.navigationClicks(toolbar)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void o) {
                        onBackPressed();
                    }
                });
        MobclickAgent.onEvent(context, "CLICK_SEARCH_MORE");//友盟事件
    }

    public void loadJobResult(String jobId) {
        searchAction.loopResult(jobId, new SimpleActionListener<LoopResponse<List<EntDeepVO>>>() {
            @Override
            public void onStart() {
                super.onStart();
                // The countdown tip starts together with polling, so the user sees progress while
                // the job runs.
                pollResults();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToastMessage(e.message);
                // On error the tip is hidden here, because showResults is never reached on this
                // path.
                tvTip.setVisibility(View.GONE);
                if (results.size() == 0) {
                    noDataContainer.setVisibility(View.VISIBLE);
                } else {
                    noDataContainer.setVisibility(View.GONE);
                }
                if (searchAction != null) {
                    // searchAction is released once polling ends, whether it ended in an error or
                    // a result, just as onDestroy does.
                    searchAction.release();
                }
            }

            @Override
            public void onResult(String api, LoopResponse<List<EntDeepVO>> result) {
                super.onResult(api, result);
                if (result.getResult() != null) {
                    showResults(result.getResult());
                }
                // Checked after the new items are added, so a job that returns nothing new still
                // shows no-data only when the list is empty overall.
                if (results.size() == 0) {
                    noDataContainer.setVisibility(View.VISIBLE);
                } else {
                    noDataContainer.setVisibility(View.GONE);
                }
                if (searchAction != null) {
                    searchAction.release();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    protected void initData() {
        // Without a network connection, nothing is searched and no click handler is set. A later
        // NetConnectChangedEvent calls initData again to retry.
        if (!checkNetwork()) {
            noAccessContainer.setVisibility(View.VISIBLE);
            return;
        } else {
            noAccessContainer.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            tvQuery.setText(searchKey);//关键字
        }

        // Tapping the query bar goes back to the previous page, with the same one-second throttle
        // as the toolbar.
        RxView.clicks(llDeepQuery)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void o) {
                        onBackPressed();
                    }
                });

        // The search starts after the query text and the back handler are in place.
        searchDeep();
        lvSearchProvince.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers the case where the activity is destroyed before initLayout has
        // created searchAction.
        if (searchAction != null) {
            searchAction.release();
        }
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        // Once any result is shown, network changes are ignored. Otherwise initData repeats the
        // network check and the search. For example, when the app starts offline and then
        // reconnects, the no-access view hides and searchDeep runs.
        if (results.size() > 0) {
            return;
        }
        initData();
    }
}
