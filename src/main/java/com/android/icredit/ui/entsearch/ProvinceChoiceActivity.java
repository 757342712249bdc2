/*
 * Lists provinces for a search keyword sent by the previous page, and a tap on one moves on to a
 * deep search. When the network check fails, a no-access view is shown. Otherwise an asynchronous
 * load fills the list through showProvinces, and a row click handler is set. The page registers
 * with EventBus in onCreate and unregisters in onDestroy, and each network change event runs the
 * same check and load again. Navigation clicks are throttled so that only the first one in each
 * second goes back.
 */
package com.android.icredit.ui.entsearch;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.adapter.ProvincePopupAdapter;
import com.android.icredit.appmodel.search.ParamsVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.pririnex.icredit.appcore.actionimpl.searchimpl.EntSearchActionImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：工商省份选择页面
 */
public class ProvinceChoiceActivity extends BaseActivity{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @Bind(R.id.iv_toolbar_rightmenu)
    ImageView ivToolbarRightmenu;
    @Bind(R.id.lv_search_province)
    ListView lvSearchProvince;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;

    /**
     * This list is given to the adapter when the adapter is built. Later loads refill this same
     * list instead of replacing it.
     */
    List<ParamsVO> provinces=new ArrayList<>();
    ProvincePopupAdapter adapter;

    EntSearchActionImpl searchAction;
    /**
     * Read from the "searchkey" extra and is null when the previous page did not send one. It is
     * passed unchanged to the deep search page.
     */
    String searchKey;

    @Override
    protected void initLayout() {
        searchAction=new EntSearchActionImpl();
        //获取前一个Activity传递过来的参数
        searchKey=getIntent().getStringExtra("searchkey");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_province_search;
    }

    @Override
    protected void initView() {
        // The toolbar's own title is blanked, and the page title is shown in tvToolbarTitle
        // instead.
        toolbar.setTitle("");
        tvToolbarTitle.setText(getString(R.string.search_province_chioce));
        //设置右边什么都不显示
        ivToolbarRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);

        //设置返回动作
        RxToolbar.navigationClicks(toolbar )
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ProvinceChoiceActivity$1(this));
    }

    /**
     * This runs again on every network change, so the network check is repeated each time. When not
     * logged in, nothing is loaded and list clicks are not handled.
     */
    @Override
    protected void initData() {
        // The check runs on every call, so a later network change can hide the no-access view
        // again.
        if(!checkNetwork()){
            noAccessContainer.setVisibility(View.VISIBLE);
        }else{
            // Each passing check starts a new load and sets a new click listener, which replaces
            // any earlier one.
            noAccessContainer.setVisibility(View.GONE);
            //加载省份
            searchAction.loadFilteredProvinces("params/provincelists.txt", context, new ProvinceChoiceActivity$2(this));

            //设置单击事件
            lvSearchProvince.setOnItemClickListener(new ProvinceChoiceActivity$3(this));

        }
    }

    /**
     * Items replace the current list. A null list adds nothing but still creates the
     * adapter.
     */
    final void showProvinces(List<ParamsVO> provinceVOList){
        if(provinceVOList!=null){
            provinces.clear();
            provinces.addAll(provinceVOList);
        }
        // Only the first call builds the adapter; later calls just notify it after the list has
        // been refilled in place.
        if(adapter==null){
            adapter=new ProvincePopupAdapter(context,provinces);
            lvSearchProvince.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call, so no view code may run on them before it.
        ButterKnife.bind(this);
        //注册消息订阅者（用于网络变化之后进行处理）
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering matters because EventBus keeps its subscribers and would otherwise keep
        // delivering network events to this destroyed page.
        super.onDestroy();
        //解除消息订阅者
        EventBus.getDefault().unregister(this);
        // The check covers a destroy that happens before initLayout has set searchAction.
        if(null!=searchAction){
            searchAction.cancel();
        }
    }

    /**
     * A network change re-runs the network check and the province load.
     */
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event){
        initData();
    }
}
