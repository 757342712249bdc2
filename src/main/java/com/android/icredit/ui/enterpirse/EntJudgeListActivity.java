/*
 * Lists the case-type groups of a company's sentence search results and opens a detail screen for
 * the tapped one. loadData asks EntSentActionImpl for results by company name and the current
 * page, and hands them to bindSentenceResult. bindSentenceResult keeps only items from groups
 * keyed "casetype" and feeds them to one adapter, created once and refreshed after that. The base
 * class supplies the list view, footer, paging fields and status layout. initData registers for
 * NetConnectChangedEvent once, and each event reruns it.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;
import android.widget.AdapterView;

import com.android.icredit.R;
import com.android.icredit.adapter.EntJudgeListAdapter;
import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.result.SenResultVO;
import com.android.icredit.base.BaseEntListActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntSentActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EntJudgeListActivity extends BaseEntListActivity{

    /**
     * The list given to the adapter on the first bind. Later binds clear and refill this same
     * object, then call notifyDataSetChanged.
     */
    List<GroupVO.ItemsBean> items;
    EntJudgeListAdapter adapter;
    EntSentActionImpl sentAction;
    String companyName;
    String uniqueKey;
    String companyLogo;

    @Override
    protected void initLayout() {
        sentAction = new EntSentActionImpl();
        companyName = getIntent().getStringExtra("comName");
        uniqueKey = getIntent().getStringExtra("unique");
        companyLogo = getIntent().getStringExtra("comLogo");
    }

    public void bindSentenceResult(SenResultVO data){
        // Load-more is switched off after every result, so the case types arrive as a single page.
        this.canLoadMore = false;
        // An empty result only hides the list and leaves items as it was, so the error handlers
        // below can still see earlier data.
        if(data == null || data.getGroupItems() == null || data.getGroupItems().size() == 0){
            lvBaselists.setVisibility(View.GONE);

        }else{
            lvBaselists.setVisibility(View.VISIBLE);
            // The first result creates the item list and adapter. Later results replace the
            // contents of that same list.
            if(adapter == null){
                items = new ArrayList();

                for(GroupVO vo : data.getGroupItems()){
                    if("casetype".equals(vo.getKey())){
                        items.addAll(vo.getItems());
                    }

                }

                adapter = new EntJudgeListAdapter(context,items);
                // Only on the first bind: fewer items than pageSize means no further page, so the
                // footer is removed before setAdapter. With pageSize 10 and 4 case types, the
                // footer goes.
                if(items != null && items.size() < pageSize){
                    lvBaselists.removeFooterView(footerView);
                }
                lvBaselists.setAdapter(adapter);
            }else{
                items.clear();
                for(GroupVO vo : data.getGroupItems()){
                    if("casetype".equals(vo.getKey())){
                        items.addAll(vo.getItems());
                    }

                }
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected void loadData(boolean isShowDialog) {

        // Search by company name with an empty second argument; currentPage comes from the base
        // class and is never advanced here.
        sentAction.searchSentences(companyName, "", currentPage, new SimpleActionListener<SenResultVO>() {
            @Override
            public void onStart() {
                super.onStart();
                isLoadingMore = true;
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Hides the list only if nothing was loaded before, so an error during a later
                // reload keeps the old rows visible.
                if(items == null || items.size() ==0){
                    bindSentenceResult(null);
                }
                showToastMessage(e.message);

                // Without a network, the status view offers a retry that calls loadData(true). With
                // a login, the no-data view appears only if nothing was loaded before.
                if(!checkNetwork()){
                    netOrDataStatusLinearLayout.setNoAccessNet(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                }else{
                    if(items == null || items.size() ==0){
                        netOrDataStatusLinearLayout.showError();
                    }
                }
            }

            @Override
            public void onResult(String requestCode, SenResultVO data) {
                super.onResult(requestCode, data);
                bindSentenceResult(data);
                // A successful reply that contains no "casetype" group still shows the error view,
                // because items stays empty.
                if(items == null || items.size() ==0){
                    netOrDataStatusLinearLayout.showError();
                }else {
                    netOrDataStatusLinearLayout.showContent();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // isLoadingMore is true from onStart until onFinish, whatever the outcome.
                isLoadingMore = false;
            }
        });
    }

    @Override
    protected void initView() {

        toolbar.setTitle("");
        tvTitle.setText(getResources().getString(R.string.entindex_monitor_senname));
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);


    }

    /**
     * The tapped item's desc and value travel as titleName and casetype, along with the company
     * name, key and logo, to EntSentenceActivity, which is started by class name.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            GroupVO.ItemsBean vo = (GroupVO.ItemsBean)parent.getItemAtPosition(position);
            if(vo != null){
                Map map = new HashMap();
                map.put("comName", companyName);
                map.put("titleName", vo.getDesc());
                map.put("casetype", vo.getValue());
                map.put("unique", uniqueKey);
                map.put("comLogo", EntJudgeListActivity.this.companyLogo);
                startPageWithParams("com.android.icredit.ui.enterpirse.EntSentenceActivity", map);
            }

        }
    };


    @Override
    protected void initData() {
        // initData runs again on every network change, so register only once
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
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(sentAction != null){
            // Cancels any search still running so its callbacks do not touch this destroyed
            // screen.
            sentAction.cancel();
        }
    }


    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        initData();
    }
}
