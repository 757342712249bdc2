/*
 * Fetches a company's partner and investment lists, shows them in two expandable lists, and
 * publishes the user's ticked entries as a JSON array over EventBus. initLayout reads the company
 * key, name and an order value from the intent. initData checks the network and calls
 * loadInvestInfo, whose response is stored in investInfo and then drives bindAdapters. A selection
 * change in either adapter calls onSelectChanged, which builds the JSON from both adapters'
 * checked arrays, matched by index to the lists in investInfo. Each NetConnectChangedEvent reruns
 * initData, so a restored connection triggers a fresh request.
 */
package com.android.icredit.ui.enterpirse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.icredit.R;
import com.android.icredit.adapter.InvestExpandableListAdapter;
import com.android.icredit.adapter.PartnerExpandableListAdapter;
import com.android.icredit.appmodel.enterprise.InvestInfoVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.ReportSelectedChangeEvent;
import com.android.icredit.listener.UnLoginListener;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.VIPActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntInvestInfoActivity extends BaseActivity {
    @Bind(R.id.common_back_title)
    ImageView commonBackTitle;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.attention_operator_tv)
    TextView attentionOperatorTv;
    @Bind(R.id.partnerList)
    ExpandableListView partnerList;
    @Bind(R.id.investList)
    ExpandableListView investList;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;

    /**
     * Null until the first successful response. bindAdapters and buildSelectedJson read it without
     * a null check, so they must run only after setInvestInfo.
     */
    public InvestInfoVO investInfo;

    private String uniqueKey;
    private String companyName;
    /**
     * Passed with each list to the adapters' set methods; what it preselects is decided inside the
     * adapters.
     */
    private String order;
    private PartnerExpandableListAdapter partnerAdapter;
    private InvestExpandableListAdapter investAdapter;

    private void loadInvestInfo()
    {
        VIPActionImpl vipAction = new VIPActionImpl();
        // onError only defers to the listener base class, so on failure nothing is rebound and
        // both lists keep their previous adapters.
        vipAction.getInvestInfo(uniqueKey, companyName, new UnLoginListener<InvestInfoVO>(vipAction) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onResult(String requestCode, InvestInfoVO data) {
                super.onResult(requestCode, data);
                // The data must be stored before bindAdapters, which reads investInfo.getResult()
                // for both lists.
                setInvestInfo(data);
                bindAdapters();
            }
        });
    }

    /**
     * Every successful load builds new adapters, so any earlier ticks are discarded and the
     * selection starts again from what the adapters derive from order.
     */
    final void bindAdapters()
    {
        partnerAdapter = new PartnerExpandableListAdapter(this);

        partnerAdapter.setPartnersWithSelected(investInfo.getResult().getPartnerList(), order);
        partnerAdapter.setOnSelectChangeListener(
                new PartnerExpandableListAdapter.OnSelectChangeListener() {
                    @Override
                    public void onSelectChanged() {
                        EntInvestInfoActivity.this.onSelectChanged();
                    }
                }
        );
        partnerList.setAdapter(partnerAdapter);
        // Group 0 is expanded as soon as the adapter is set, even when the list is hidden just
        // below because it has no entries.
        partnerList.expandGroup(0);

        // 投资情况
        investAdapter = new InvestExpandableListAdapter(this);
        investAdapter.setInvestListWithChecked(investInfo.getResult().getInvestList(),order);
        investAdapter.setSelectChangeListener(
                new InvestExpandableListAdapter.OnSelectChangeListener() {
                    @Override
                    public void onSelectChanged() {
                        EntInvestInfoActivity.this.onSelectChanged();
                    }
                }
        );

        investList.setAdapter(investAdapter);
        investList.expandGroup(0);
        // A null or empty list hides its view, so an empty section takes no space; the two lists
        // are checked independently.
        if(investInfo.getResult().getPartnerList() == null || investInfo.getResult().getPartnerList().size() == 0){
            partnerList.setVisibility(View.GONE);
        }else{
            partnerList.setVisibility(View.VISIBLE);
        }
        if(investInfo.getResult().getInvestList() == null || investInfo.getResult().getInvestList().size() == 0){
            investList.setVisibility(View.GONE);
        }else{
            investList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by either adapter's listener; subscribers receive the JSON string, or null when
     * buildSelectedJson added nothing.
     */
    final void onSelectChanged()
    {
        EventBus.getDefault().post(
                new ReportSelectedChangeEvent(buildSelectedJson())
        );
    }

    /**
     * The company on this screen is always the first entry, followed by one object per ticked
     * partner (companyId, stockName) and per ticked investment (keyNo, name). Index i in each
     * checked array must match index i in the list. For example, partnerChecked {true, false,
     * true} with no ticked investments gives three entries: the company, partner 0 and partner 2.
     */
    private String buildSelectedJson()
    {
        boolean [] partnerChecked = partnerAdapter.getSelected();
        boolean [] investChecked = investAdapter.getCheckedStates();

        JSONArray array = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            obj.put("company_keyno",this.uniqueKey);
            obj.put("company_name",this.companyName);
            array.put(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for(int i = 0;i<partnerChecked.length;i++)
        {
            if(partnerChecked[i]) {
                JSONObject objs = new JSONObject();
                try {

                    objs.put("company_keyno",investInfo.getResult().getPartnerList().get(i).getCompanyId());
                    objs.put("company_name",investInfo.getResult().getPartnerList().get(i).getStockName());
                    array.put(objs);

                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Only the investment states are checked for null or empty. The partner states are read
        // directly, so partnerAdapter must return an array.
        if(investChecked != null && investChecked.length != 0)
        {
           for(int i = 0;i<investChecked.length;i++) {
               if(investChecked[i]) {
                   JSONObject objs = new JSONObject();
                   try {

                       objs.put("company_keyno", investInfo.getResult().getInvestList().get(i).getKeyNo());
                       objs.put("company_name",investInfo.getResult().getInvestList().get(i).getName());
                       array.put(objs);

                   } catch (JSONException e) {
                       e.printStackTrace();
                   }
               }
           }
        }
           // Null is returned only when no object was added at all, including the company entry.
           if(array.length() == 0){return  null;}
        return array.toString();
    }

    @Override
    protected void initLayout() {
        // Extras that are absent come back as null and are sent on unchanged in the request and
        // the JSON.
        Intent intent = getIntent();
        uniqueKey = intent.getStringExtra("unique");
        companyName = intent.getStringExtra("companyName");
        order = intent.getStringExtra("order");
    }

    public void setInvestInfo(InvestInfoVO investInfo) {
        this.investInfo = investInfo;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invest_info;
    }

    @Override
    protected void initView() {
        commonTitleTv.setText("推荐购买");
        attentionOperatorTv.setVisibility(View.VISIBLE);
        attentionOperatorTv.setText("完成");
        commonBackTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Without a network, only the no-access panel is shown and nothing is requested. This method
        // runs again on every network change.
        if (!checkNetwork()){
            noAccessContainer.setVisibility(View.VISIBLE);
        }else {
            noAccessContainer.setVisibility(View.GONE);
            loadInvestInfo();
        }
    }

    @OnClick(R.id.common_back_title)
    public void onClick() {
        onBackPressed();
    }

    @OnClick(R.id.attention_operator_tv)
    public void onClickBtn(){
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lasts until onDestroy and is what delivers NetConnectChangedEvent to this
        // screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        initData();
    }
}
