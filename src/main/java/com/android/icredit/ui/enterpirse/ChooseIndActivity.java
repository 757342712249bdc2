/*
 * Shows the full industry list for picking. It starts from the selections passed under "industroy"
 * and returns the selection list under the same key. When online, initData requests the industries
 * through actionImpl, and the callback hands the result to onIndustriesLoaded, which fills
 * industries and attaches the adapter. The adapter is given both lists, and onBackPressed returns
 * selectedIndustries as it stands at exit. AddIndustroyEvent only triggers a refresh. onDestroy
 * unregisters from the bus and releases actionImpl.
 */
package com.android.icredit.ui.enterpirse;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.adapter.AddIndustoryAdapter;
import com.android.icredit.appmodel.search.IndustryVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.AddIndustroyEvent;
import com.android.icredit.event.NetConnectChangedEvent;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntClaimActionImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChooseIndActivity extends BaseActivity {

    @Bind(R.id.iv_toolbar_rightmenu)
    ImageView ivRightmenu;
    @Bind(R.id.tv_toolbar_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_entclaim_industroy)
    ListView lvIndustroy;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;
    /**
     * Created in initLayout and released in onDestroy. The null check there covers a destroy that
     * happens before initLayout has run.
     */
    EntClaimActionImpl actionImpl;
    /**
     * Holds the caller's picks. The adapter receives this same instance, and onBackPressed returns
     * it.
     */
    List<IndustryVO> selectedIndustries = new ArrayList<IndustryVO>();
    /**
     * Refilled in place on each load and never reassigned, so the adapter keeps showing the
     * current contents.
     */
    List<IndustryVO> industries = new ArrayList<IndustryVO>();
    AddIndustoryAdapter adapter;

    @Override
    protected void initLayout() {
        actionImpl = new EntClaimActionImpl();
        EventBus.getDefault().register(this);
        // A missing or empty extra leaves no industries preselected.
        ArrayList<IndustryVO> tmpIndustries = getIntent().getParcelableArrayListExtra("industroy");
        if (tmpIndustries != null && tmpIndustries.size() > 0) {
            selectedIndustries.addAll(tmpIndustries);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_claim_industroy;
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        // Reruns initData, so coming back online starts the industry request. Each rerun issues a
        // new request, and its result replaces the list contents.
        initData();
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvTitle.setText(getResources().getString(R.string.entclaim_choose_industory));
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        RxToolbar.navigationClicks(toolbar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ChooseIndActivity$1(this));
    }

    @Override
    protected void initData() {
        if (!checkNetwork()) {
            noAccessContainer.setVisibility(View.VISIBLE);
        } else {
            noAccessContainer.setVisibility(View.GONE);
            // Passes the list path and the application context to the loader. The result arrives
            // in ChooseIndActivity$2.
            actionImpl.getIndustries("params/industrylist.txt", AppApplication.getInstance(), new ChooseIndActivity$2(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (actionImpl != null) {
            actionImpl.release();
        }
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // Raw cast. It holds because the field is created as an ArrayList and never reassigned.
        data.putParcelableArrayListExtra("industroy", (ArrayList) selectedIndustries);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    /**
     * A null result is ignored. The first non-null result creates and attaches the adapter, and
     * later results replace the list contents and refresh it.
     */
    final void onIndustriesLoaded(List<IndustryVO> data) {
        if (data != null) {
            industries.clear();
            industries.addAll(data);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new AddIndustoryAdapter(ChooseIndActivity.this.context, industries, selectedIndustries);
                lvIndustroy.setAdapter(adapter);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(AddIndustroyEvent event){
        // Before the first successful load there is no adapter, so the event is ignored.
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
}
