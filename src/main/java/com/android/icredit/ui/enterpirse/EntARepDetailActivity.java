/*
 * Shows one annual report, handed in through the intent, as an expandable list titled with the
 * report's year. initLayout reads the report, which initView and initData both dereference, so it
 * has to run first. initData checks the network and either shows a no-network state or rebuilds
 * the list with a new adapter. A NetConnectChangedEvent from EventBus reruns initData, so the list
 * setup can happen several times for one activity.
 */
package com.android.icredit.ui.enterpirse;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.adapter.EntAnReportAdapter;
import com.android.icredit.appmodel.enterprise.AnReportVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.view.NetOrDataStatusLinearLayout;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EntARepDetailActivity extends BaseActivity {

    private AnReportVO report;
    @Bind(R.id.iv_toolbar_rightmenu)
    ImageView ivRightmenu;
    @Bind(R.id.tv_toolbar_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.elv_reportdetail_contianer)
    ExpandableListView elvContianer;
    EntAnReportAdapter adapter;
    @Bind(R.id.net_or_data_status_container)
    NetOrDataStatusLinearLayout netOrDataStatusContainer;

    @Override
    protected void initLayout() {
        // The report arrives under the key anreport, the same key EntAReportActivity uses when it
        // opens this screen.
        report = getIntent().getParcelableExtra("anreport");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_entindex_reportdetail;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        // A null or empty year leaves the title text as the layout set it.
        if (!TextUtils.isEmpty(report.getYear()))
            tvTitle.setText(report.getYear());
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        MobclickAgent.onEvent(context, "VIEW_ANN_REPORT");
    }

    @Override
    protected void initData() {
        // Offline, the status layout shows its no-access state with no retry listener and the list
        // is left as it was. Only a passing check rebuilds the adapter.
        if (!checkNetwork()) {
            netOrDataStatusContainer.setNoAccessNet(null);
            return;
        } else {
            netOrDataStatusContainer.showContent();
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Hiding the group indicator removes the default arrow, and the first group starts out
        // expanded.
        elvContianer.setGroupIndicator(null);
        adapter = new EntAnReportAdapter(this, report);
        elvContianer.setAdapter(adapter);
        elvContianer.expandGroup(0);
        elvContianer.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true consumes the click, so a group with no children does not toggle.
                // Groups with children expand and collapse as usual.
                return adapter.getChildrenCount(groupPosition) == 0;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties event delivery to the activity's
        // lifetime.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        // Each network change reruns the check and, when online, replaces the adapter and
        // listeners with new ones.
        initData();
    }
}
