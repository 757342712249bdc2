/*
 * Shows a company's details as an expandable list of six fixed sections and lets the user collect
 * people or companies into the static EntConnectActivity.connectList before opening
 * EntConnectActivity. initLayout reads the company from the intent, registers with EventBus and
 * fills groupNames; initView puts the company name in the toolbar; initData builds the adapter and
 * listeners, or shows the no-access view while offline. The selection count, confirm button and
 * bottom bar are resynced from connectList in initData, in onResume and on each ConnSearchEvent,
 * and a NetConnectChangedEvent reruns initData.
 */
package com.android.icredit.ui.enterpirse;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.adapter.EntDatialExpandAdapter;
import com.android.icredit.appmodel.enterprise.CompanyVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.ConnSearchEvent;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.ui.find.EntConnectActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class EntDetailActivity extends BaseActivity {
    public final static String TAB_REGISTER_TITLE_PLACEHOLDER = "登记信息";
    public final static String TAB_INVESTOR = "投资人";
    public final static String TAB_KEY_PERSONNEL = "主要人员";
    public final static String TAB_CHANGE_RECORD = "变更记录";
    public final static String TAB_BRANCH = "分支机构";
    public final static String TAB_BUSINESS_EXCEPTION = "经营异常";
    @Bind(R.id.toolbar)
    protected Toolbar toolbar;
    @Bind(R.id.elv_entdetail_contianer)
    ExpandableListView elvContianer;
    @Bind(R.id.tv_toolbar_title)
    TextView tvTitle;
    @Bind(R.id.iv_toolbar_rightmenu)
    ImageView ivRightmenu;
    @Bind(R.id.ib_entdetail_floatbtn)
    ImageButton ivFloat;
    @Bind(R.id.fl_entdetail_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.tv_entdetail_count)
    TextView tvCount;
    @Bind(R.id.btn_entdetail_confrim)
    Button btnConfirm;
    @Bind(R.id.btn_entdetail_clear)
    Button btnClear;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;
    EntDatialExpandAdapter adapter;
    private CompanyVO company;

    /**
     * Group positions follow the order of the adds in initLayout: 0 register title, 1 business
     * exception, 2 investor, 3 key personnel, 4 change record, 5 branch, so the hard-coded 2 and 3
     * below mean the investor and key personnel groups.
     */
    private List<String> groupNames = new ArrayList<>();

    @Override
    protected void initLayout() {
        // The intent must carry a CompanyVO under "companyInfo", because initView calls getName on
        // it without a null check.
        company = this.getIntent().getParcelableExtra("companyInfo");

        // This registration is paired with the unregister in onDestroy, so ConnSearchEvent and
        // NetConnectChangedEvent reach this activity for its whole life.
        EventBus.getDefault().register(this);
        groupNames.add(TAB_REGISTER_TITLE_PLACEHOLDER);
        groupNames.add(TAB_BUSINESS_EXCEPTION);
        groupNames.add(TAB_INVESTOR);
        groupNames.add(TAB_KEY_PERSONNEL);
        groupNames.add(TAB_CHANGE_RECORD);
        groupNames.add(TAB_BRANCH);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enterprise_detail;
    }

    @Override
    protected void initView() {

        toolbar.setTitle("");
        if (!TextUtils.isEmpty(company.getName()))
            tvTitle.setText(company.getName());
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initData() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // While offline the method returns before the adapter is created, so on a first offline
        // run adapter stays null and the null checks in onResume and the ConnSearchEvent handler
        // skip the list refresh.
        if (!checkNetwork()) {
            noAccessContainer.setVisibility(View.VISIBLE);
            ivFloat.setVisibility(View.GONE);
            return;
        } else {
            noAccessContainer.setVisibility(View.GONE);
            ivFloat.setVisibility(View.VISIBLE);
        }
        elvContianer.setGroupIndicator(null);
        adapter = new EntDatialExpandAdapter(this, company, groupNames);
        elvContianer.setAdapter(adapter);

        elvContianer.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so a group with no children never toggles,
                // while non-empty groups fall through to the default expand and collapse.
                boolean flag = false;

                if (adapter.getChildrenCount(groupPosition) == 0) {
                    flag = true;
                }

                return flag;
            }
        });

        // Every group that has children starts out expanded.
        for (int i = 0; i < groupNames.size(); i++) {
            if (adapter.getChildrenCount(i) != 0)
                elvContianer.expandGroup(i);
        }
        ivFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                elvContianer.smoothScrollToPosition(0);
            }
        });

        // throttleFirst passes the first tap and drops any further taps for 500 ms, so a double
        // tap opens EntConnectActivity only once.
        RxView.clicks(btnConfirm).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The "connectflag" extra is set to "entdetail" when EntConnectActivity is opened;
                // with an empty connectList only a toast is shown.
                if (EntConnectActivity.connectList.size() > 0) {
                    Intent intent = new Intent(context, EntConnectActivity.class);
                    intent.putExtra("connectflag", "entdetail");
                    startActivity(intent);
                } else {
                    showToastMessage("至少选择一个人员或公司！");
                }
            }
        });

        RxView.clicks(btnClear).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (EntConnectActivity.connectList != null)
                    EntConnectActivity.connectList.clear();
                // After clearing, the count reads "0" and confirm is disabled, but the bottom bar
                // stays visible.
                btnConfirm.setEnabled(false);
                tvCount.setText(EntConnectActivity.connectList.size() + "");
                // Collapsing and re-expanding the investor (2) and key personnel (3) groups
                // rebinds their rows against the now-empty connectList.
                if (adapter.getChildrenCount(2) != 0) {
                    elvContianer.collapseGroup(2);
                    elvContianer.expandGroup(2);
                }
                if (adapter.getChildrenCount(3) != 0) {
                    elvContianer.collapseGroup(3);
                    elvContianer.expandGroup(3);
                }
            }
        });
        //根据已选人员更新控件状态
        if (EntConnectActivity.connectList.size() > 0) {
            // Unlike the event handler and onResume, this path also hides the bottom bar when
            // nothing is selected.
            btnConfirm.setEnabled(true);
            rlBottom.setVisibility(View.VISIBLE);
        } else {
            rlBottom.setVisibility(View.GONE);
            btnConfirm.setEnabled(false);
        }
        tvCount.setText(EntConnectActivity.connectList.size() + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//反注册EventBus
    }

    @Subscribe
    public void onEventMainThread(ConnSearchEvent event) {
        Logger.warn("onEventMainThread", event.type + "");
        // The count and confirm state mirror connectList; the bottom bar is shown once the list is
        // non-empty, but this handler does not hide it when the list empties.
        tvCount.setText(EntConnectActivity.connectList.size() + "");
        if (EntConnectActivity.connectList.size() > 0) {
            rlBottom.setVisibility(View.VISIBLE);
            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setEnabled(false);
        }
        if (adapter != null) {
            // event.type is used as a group position, so posters must send a value from 0 to 5;
            // collapsing and re-expanding that group rebinds its rows.
            elvContianer.collapseGroup(event.type);
            elvContianer.expandGroup(event.type);
        }

    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        // Rerunning initData checks the network again and, when online, rebuilds the adapter and
        // reinstalls the listeners.
        initData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resyncs on return, for example from EntConnectActivity, where connectList may have
        // changed.
        tvCount.setText(EntConnectActivity.connectList.size() + "");
        if (EntConnectActivity.connectList.size() > 0) {
            rlBottom.setVisibility(View.VISIBLE);
            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setEnabled(false);
        }
        // adapter is null when initData returned early offline; otherwise groups 2 and 3 get the
        // same redraw as the clear button.
        if (elvContianer != null && adapter != null) {
            if (adapter.getChildrenCount(2) != 0) {
                elvContianer.collapseGroup(2);
                elvContianer.expandGroup(2);
            }

            if (adapter.getChildrenCount(3) != 0) {
                elvContianer.collapseGroup(3);
                elvContianer.expandGroup(3);
            }
        }

    }

}
