/*
 * Lists the followed companies of one group, named by the "comName" and "groupId" extras, one page
 * at a time in a list provided by BaseEntListActivity. loadData requests the current pageIndex and
 * hands the reply to bindData. bindData builds the adapter on the first page, appends rows on
 * later pages and advances pageIndex while the server reports more pages. A network-change event
 * resets paging and reloads from the first page. Deleting a swiped row asks the server to
 * unfollow, then removes the row locally, updates the app-wide cache and posts an update event.
 */
package com.android.icredit.ui.attention;

import android.view.View;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.adapter.AttentionMoreAdapter;
import com.android.icredit.appmodel.enterprise.AttentionByGroupVO;
import com.android.icredit.appmodel.enterprise.AttentionListItemVO;
import com.android.icredit.base.BaseEntListActivity;
import com.android.icredit.event.AttentionUpdateEvent;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.listener.UnLoginListener;
import com.android.icredit.utils.AttentionOperateHelper;
import com.android.icredit.view.SlideToDelView;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 更多关注
 */
public class AttentionMoreActivity extends BaseEntListActivity
{

    /**
     * Next page to request. bindData increments it after a page only while the reported total page
     * count is greater. With totalpage 3, it goes 1 to 2, then 2 to 3, then stays at 3 and
     * load-more is turned off.
     */
    private int pageIndex = 1;// 初始化加载页数

    private String comName;
    private String groupId;
    AttentionMoreAdapter adapter;
    /**
     * Row list handed to the adapter. It stays null until the first non-empty page arrives, and
     * the empty checks use that to tell "never loaded" from "loaded nothing".
     */
    List<AttentionListItemVO> attentionItems;

    @Override
    protected void initLayout() {
        comName = getIntent().getStringExtra("comName");
        groupId = getIntent().getStringExtra("groupId");
        // Registration here is paired with unregistering in onDestroy, so network events stop
        // reaching a destroyed screen.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvTitle.setText(comName);
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);

    }

    @Override
    protected void initData() {
        rlMenu.setVisibility(View.GONE);
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 网络状态改变广播消息
     */
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        // Resetting to page 1 and dropping the adapter makes the next bindData build a fresh list
        // and adapter instead of appending to the old rows.
        pageIndex = 1;
        adapter = null;
        loadData(true);
    }

    @Override
    protected void loadData(boolean rechecked) {
        AttentionOperateHelper.getAttentionByGroup(groupId, String.valueOf(pageIndex), new SimpleActionListener<AttentionByGroupVO>(){
            @Override
            public void onStart() {
                super.onStart();
                // isLoadingMore stays true while the request is in flight and is cleared in
                // onFinish.
                isLoadingMore = true;

            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // bindData(null) takes the no-data path, which turns off load-more and hides the
                // footer spinner.
                bindData(null);
                // Without the network check passing, a retry view is shown. Otherwise the no-data view
                // appears only if nothing has been loaded yet.
                if(!checkNetwork()){
                    netOrDataStatusLinearLayout.setNoAccessNet(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                }else{
                    if(attentionItems == null  || attentionItems.size() == 0){
                        netOrDataStatusLinearLayout.showError();
                    }
                }
            }

            @Override
            public void onResult(String msg, AttentionByGroupVO data) {
                super.onResult(msg, data);
                bindData(data);
                if(attentionItems == null  || attentionItems.size() == 0){
                    netOrDataStatusLinearLayout.showError();
                }else{
                    netOrDataStatusLinearLayout.showContent();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();

                isLoadingMore = false;
            }
        });
    }

    public void bindData(AttentionByGroupVO data) {
        // A null at any level or an empty page counts as no data. This path stops paging, adjusts
        // the footer and returns without changing pageIndex.
        if (data == null || data.getResult() == null || data.getResult().getResult() == null || data.getResult().getResult().size()<=0) {
            // 没有关注数据
            canLoadMore = false;
            if(attentionItems!=null && attentionItems.size()==0)
                lvBaselists.setVisibility(View.GONE);
            // pageSize holds the total page count from the last good reply, so the loaded row
            // count is compared with a page count. With 3 rows and totalpage 5 the footer is
            // removed. With 10 rows, or with no rows loaded yet, the footer stays and shows the
            // no-more text.
            if (attentionItems!=null && attentionItems.size() < pageSize) {
                lvBaselists.removeFooterView(footerView); // 数据填充不满页面，去掉脚布局
            }else{
                footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
            }
            if (attentionItems == null)
                lvBaselists.setVisibility(View.GONE);
            footerProgressBar.setVisibility(View.GONE);
            return;
        }
        // The server's total page count is stored in pageSize and used by the footer checks.
        pageSize = data.getResult().getPaging().getTotalpage();
        lvBaselists.setVisibility(View.VISIBLE);
        // A null adapter means this is the first page or a reload after a network change.
        if (adapter == null) {
            attentionItems = new ArrayList<>();
            attentionItems.addAll(data.getResult().getResult());
            adapter = new AttentionMoreAdapter(context, attentionItems);

            adapter.setDelListener(new SlideToDelView.OnDelViewBeTouchListener() {
                @Override
                public void onTouchUp() {
                    adapter.resetCurrentView();
                }
                @Override
                public void onItemClick(int parentPosition, int childPosition) {
                    Map<String, Object> params = new HashMap<>();
                    // childPosition indexes attentionItems directly, and the company key is passed
                    // to the detail page as "unique".
                    params.put("unique", attentionItems.get(childPosition).getCompany_keyno());
                    startPageWithParams("com.android.icredit.ui.enterpirse.EntInfoActivity", params);

                }

                @Override
                public void onSlideViewClick(View view) {
                    adapter.setCurrentView(view);
                }
                @Override
                public void onDeleteClick(int parentPosition, int childPosition) {
                    // The row leaves the adapter only after the server confirms; the adapter and
                    // the app-wide cache then drop it at its position at that time.
                    final AttentionListItemVO item = attentionItems.get(childPosition);
                    AttentionOperateHelper.removeAttention(
                            item.getCompany_keyno(),
                            new UnLoginListener<Void>(null) {
                                @Override
                                public void onError(ApiException e) {
                                    super.onError(e);
                                }

                                @Override
                                public void onResult(String msg, Void data) {
                                    super.onResult(msg, data);
                                    // A result of -1 means the row is no longer in the list, so
                                    // neither the adapter nor the cache is changed.
                                    int position = attentionItems.indexOf(item);
                                    if (position >= 0) {
                                        adapter.removeItem(position);
                                        removeFocusItemAndNotify(position);
                                    }
                                }
                            });
                    // The open swipe row is closed right away, before the server replies.
                    adapter.resetCurrentView();
                }


                @Override
                public void onItemLongClick(int parentPosition, int childPosition) {

                }
            });
            //加载总记录不足一页，移除点击加载更多页脚
            if (attentionItems!=null && attentionItems.size() < pageSize) {
                // On the first page, fewer loaded rows than total pages removes the footer. For
                // example, 2 rows with totalpage 4 removes it.
                lvBaselists.removeFooterView(footerView); // 数据填充不满页面，去掉脚布局
            }
            lvBaselists.setAdapter(adapter);
        } else {
            // 追加数据到适配器，刷新适配器
            attentionItems.addAll(data.getResult().getResult());

            // Later pages are appended to attentionItems, and the adapter is then told to redraw.
            adapter.notifyDataSetChanged();
        }

        // Compares the total page count with the page just loaded to decide whether another page
        // may be requested.
        if (data.getResult().getPaging().getTotalpage() > pageIndex) {
            pageIndex++;
            canLoadMore = true;

        } else {
            // 已经加载完所有页
            canLoadMore = false;
            footerProgressBar.setVisibility(View.GONE);
            footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
        }

    }

    void removeFocusItemAndNotify(int childPosition) {
        // The app-wide cache entry is removed by group id and the same position used for the
        // adapter, then an AttentionUpdateEvent is posted for other subscribers.
        AppApplication.getInstance().removeFocusItem(groupId, childPosition);
        //更新关注企业列表数据
        EventBus.getDefault().post(new AttentionUpdateEvent());
    }

}
