/*
 * Lists a company's dishonesty records page by page and opens a detail page for a tapped record.
 * loadData asks EntDishonActionImpl for page currentPage of records matching comName. The listener
 * hands each result to showResult, which appends it to dishonestList, creates the adapter on the
 * first page and updates currentPage, canLoadMore and the footer. A NetConnectChangedEvent from
 * EventBus resets paging and reloads from page 1. onDestroy unregisters from EventBus and cancels
 * any pending request.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;
import android.widget.AdapterView;

import com.android.icredit.R;
import com.android.icredit.adapter.EntDishonestAdapter;
import com.android.icredit.appmodel.enterprise.DishonestVO;
import com.android.icredit.appmodel.result.DisResultVO;
import com.android.icredit.base.BaseEntListActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntDishonActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述： 企业详情失信信息页面
 */
public class EntDishonestActivity extends BaseEntListActivity{
    EntDishonActionImpl actionImpl;
    EntDishonestAdapter adapter;
    /**
     * The list grows with each page and is only replaced when a page arrives while the adapter is
     * null.
     */
    List<DishonestVO> dishonestList;
    private String comName;
    String comLogo;

    @Override
    protected void initLayout() {
        actionImpl = new EntDishonActionImpl();
        comName = getIntent().getStringExtra("comName");
        comLogo = getIntent().getStringExtra("comLogo");
    }

    /**
     * Merges one page of results into the list and decides whether another page can be requested;
     * null stands for a failed or empty page.
     */
    public void showResult(DisResultVO result) {
        // A null or empty page ends paging: further loads are disabled and the footer spinner is
        // hidden.
        if (result == null || result.getResult() == null || result.getResult().size() == 0) {
            canLoadMore = false;
            //第一页就没有数据时隐藏列表
            if (dishonestList != null && dishonestList.size() == 0) {
                lvBaselists.setVisibility(View.GONE);
            }
            //当前页没数据而之前有数据时，删除footview
            if ((dishonestList!=null) && dishonestList.size() < pageSize) {
                lvBaselists.removeFooterView(footerView);
            } else {
                footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
            }
            footerProgressBar.setVisibility(View.GONE);
            return;
        }
        // pageSize is taken from the server on each page, so the footer checks below use the size
        // actually returned.
        pageSize = result.getPaging().getPageSize();
        lvBaselists.setVisibility(View.VISIBLE);
        // A null adapter means a first page, either at start or after a network change reset, so a
        // new list and adapter replace any earlier ones.
        if (adapter == null) {
            dishonestList = new ArrayList<DishonestVO>();
            dishonestList.addAll(result.getResult());
            adapter = new EntDishonestAdapter(context, dishonestList);
            //不足一页时移除footer
            if ((dishonestList!=null) && dishonestList.size() < pageSize) {
                lvBaselists.removeFooterView(footerView);
            }
            lvBaselists.setAdapter(adapter);
        } else {
            dishonestList.addAll(result.getResult());
            adapter.notifyDataSetChanged();
        }
        //判断是否为最后一页
        if (result.getPaging().getPageIndex() * result.getPaging().getPageSize() < result.getPaging().getTotalRecords()) {
            currentPage++;
            canLoadMore = true;
        } else {
            canLoadMore = false;
            footerProgressBar.setVisibility(View.GONE);
            //只有一页数据时不显示没有更多
            if (dishonestList.size() > pageSize) {
                footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
            } else {
                footerLoadMoreText.setText("");
            }
        }
    }


    @Override
    protected void loadData(final boolean isRefresh) {
        // The page requested is currentPage, which showResult advances after each page that has
        // more records behind it.
        actionImpl.searchDishonest(comName, "", currentPage, new SimpleActionListener<DisResultVO>() {
            @Override
            public void onStart() {
                super.onStart();
                // isLoadingMore stays true from the start of the request until onFinish clears it.
                isLoadingMore = true;
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Passing null runs the empty-page path, which stops further paging and hides the
                // footer spinner.
                showResult(null);
                showToastMessage(e.message);
                // Without a connection, a no-network view is shown whose tap retries the load.
                // With a connection, the error view appears only when nothing has been listed yet,
                // so a failed later page keeps the rows already shown.
                if (!checkNetwork()) {
                    netOrDataStatusLinearLayout.setNoAccessNet(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                } else if ( dishonestList==null || dishonestList.size() == 0){
                    netOrDataStatusLinearLayout.showError();
                }

            }

            @Override
            public void onSuccess(String msg, DisResultVO result) {
                super.onSuccess(msg, result);
                showResult(result);
                // A successful but empty result with nothing listed still shows the error view
                // rather than an empty list.
                if (dishonestList == null || dishonestList.size() == 0) {
                    netOrDataStatusLinearLayout.showError();
                    return;
                }
                netOrDataStatusLinearLayout.showContent();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoadingMore = false;
            }
        });
    }
    @Override
    protected void  initView(){
        toolbar.setTitle("");
        tvTitle.setText(getResources().getString(R.string.entindex_monitor_disname));
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        // EventBus rejects registering the same subscriber twice, so this check guards against
        // repeated initData calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rlMenu.setVisibility(View.GONE);
        lvBaselists.setOnItemClickListener(itemClickListener);
        // The base setup runs after the menu is hidden, the item listener is set and EventBus
        // registration is done.
        super.initData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(actionImpl != null){
            actionImpl.cancel();
        }
    }
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event){
        // Clearing the adapter makes the next showResult build a fresh list and adapter from page
        // 1 instead of appending to the old rows.
        currentPage = 1;
        adapter = null;
        loadData(true);
    }
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            DishonestVO item = (DishonestVO) adapterView.getItemAtPosition(i);
            if(item != null){
                // These keys match the extras EntDishonDetailActivity reads, including the
                // lowercase sharecontent; the record's executegov value becomes its share text.
                Map<String, Object> params = new HashMap<>();
                params.put("titleName", item.getName());
                params.put("dishonId", item.getId());
                params.put("comLogo", comLogo);
                params.put("sharecontent",item.getExecutegov());//分享内容
                startPageWithParams("com.android.icredit.ui.enterpirse.EntDishonDetailActivity",params);
            }
        }
    };
}
