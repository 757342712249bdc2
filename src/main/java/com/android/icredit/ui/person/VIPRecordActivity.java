/*
 * Shows a paged list of purchase records and adds each new page to one growing list. loadData asks
 * for the page that nextPage computes, and both request callbacks pass their result to
 * showRecords. showRecords merges the page, creates or refreshes the adapter, and updates the
 * load-more footer and the paging flags inherited from the base list screen. The status layout
 * then switches between content, error and no-network, and a connectivity event reruns initData.
 */
package com.android.icredit.ui.person;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.adapter.VIPRecordAdapter;
import com.android.icredit.appmodel.person.PurchaseRecordVO;
import com.android.icredit.base.BaseEntListActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.listener.UnLoginListener;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.VIPActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VIPRecordActivity extends BaseEntListActivity{

    @Bind(R.id.toolbar)
    Toolbar toolbar;


    @Bind(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @Bind(R.id.iv_toolbar_rightmenu)
    ImageView ivToolbarRightmenu;

    @Bind(R.id.lv_baselists_enterprise)
    ListView lvBaselists;

    private VIPRecordAdapter adapter;

    /**
     * Holds every page received so far, plus the paging info of the latest page; it stays null
     * until the first non-empty page arrives.
     */
    private PurchaseRecordVO.RecordItem recordResult;

    /**
     * The same list object as recordResult's item list, handed to the adapter, so rows appended to
     * recordResult appear after notifyDataSetChanged.
     */
    List<PurchaseRecordVO.RecordItem.RecordItemPiece> records;

    @Override
    protected void initLayout() {

    }

    /**
     * 展示记录，参数为空时按无数据处理
     */
    private void showRecords(PurchaseRecordVO purchaseRecordVO) {
        // Only a response with a non-empty item list counts as data; null (passed by onError) and
        // empty pages take the else branch.
        if (purchaseRecordVO != null && purchaseRecordVO.getResult() != null
                && purchaseRecordVO.getResult().getResult() != null && purchaseRecordVO.getResult().getResult().size() != 0) {
            if (recordResult == null) {
                recordResult = purchaseRecordVO.getResult();
            } else {
                // Later pages are appended in place to the first page's list, which keeps the
                // adapter's list reference valid.
                recordResult.getResult().addAll(purchaseRecordVO.getResult().getResult());
                recordResult.setPaging(purchaseRecordVO.getResult().getPaging());
            }
            if (adapter == null) {
                records = recordResult.getResult();

                adapter = new VIPRecordAdapter(context, records);
                // A first page shorter than pageSize means there are no more rows, so the footer
                // is removed before the adapter is set.
                if (records != null && records.size() < pageSize) {
                    lvBaselists.removeFooterView(footerView);
                }
                lvBaselists.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            // nextPage now reads the just-merged paging (for example page 1 of 3 gives "2"), so
            // currentPage advances and more rows may be loaded.
            if (!TextUtils.isEmpty(nextPage())) {
                currentPage++;
                canLoadMore = true;
            } else {
                canLoadMore = false;
                footerProgressBar.setVisibility(View.GONE);
                // The "no more" text appears only when the list holds more than one page of rows;
                // a short list gets a blank footer.
                if (records.size() > pageSize) {
                    footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
                } else {
                    footerLoadMoreText.setText("");
                }
            }
        } else {
            canLoadMore = false;
            if (records != null && records.size() == 0) {
                lvBaselists.setVisibility(View.GONE);
            }
            if (records != null && TextUtils.isEmpty(nextPage())) {
                lvBaselists.removeFooterView(footerView);
            } else {
                footerLoadMoreText.setText(getResources().getString(R.string.footer_load_nomore));
            }

            if (records == null || records.size() == 0) {
                lvBaselists.setVisibility(View.GONE);
            }
            footerProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Returns "1" before any data arrives and the next page while currentpage is below totalpage
     * (currentpage "2" of 3 gives "3"); on the last page it returns null.
     */
    private String nextPage() {
        if (recordResult == null) {
            return "1";
        }
        PurchaseRecordVO.RecordItem.PagingBean paging = recordResult.getPaging();
        int currentpage = Integer.parseInt(paging.getCurrentpage());
        if (currentpage < paging.getTotalpage()) {
            return String.valueOf(currentpage + 1);
        }
        return null;
    }

    @Override
    protected void loadData(final boolean isReload) {
        VIPActionImpl userAction = new VIPActionImpl();
        // The second argument is sent empty; isLoadingMore is true from onStart to onFinish while
        // the request is in flight.
        userAction.getPurchaseRecord(nextPage(), "", new UnLoginListener<PurchaseRecordVO>(userAction) {
            @Override
            public void onStart() {
                isLoadingMore = true;
            }

            @Override
            public void onError(ApiException apiEx) {
                super.onError(apiEx);
                // Passing null stops further paging and hides the footer progress bar before the
                // status view is chosen.
                showRecords(null);
                // Without network, a no-access view whose click reloads is shown; with network,
                // the error view appears only if no rows have been loaded yet.
                if(!checkNetwork()){
                    netOrDataStatusLinearLayout.setNoAccessNet(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData(true);
                        }
                    });
                }else if (records == null || records.size() == 0){
                    netOrDataStatusLinearLayout.showError();
                }else {
                    netOrDataStatusLinearLayout.showContent();
                }
            }

            @Override
            public void onResult(String requestTag, PurchaseRecordVO purchaseRecordVO) {
                super.onResult(requestTag, purchaseRecordVO);
                showRecords(purchaseRecordVO);
                // The status depends on the whole accumulated list, so an empty later page still
                // leaves the earlier rows showing.
                if (records != null && records.size() != 0) {
                    netOrDataStatusLinearLayout.showContent();
                } else {
                    netOrDataStatusLinearLayout.showError();
                }
            }

            @Override
            public void onFinish() {
                isLoadingMore = false;
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        // The footer and its two child views are inflated here so that showRecords can hide,
        // retitle or remove them.
        footerView = LayoutInflater.from(context).inflate(R.layout.footer_baselist_loadmore, null, false);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_listfoot_loadmore);
        footerLoadMoreText = (TextView) footerView.findViewById(R.id.tv_listfoot_loadmore);
        return R.layout.activity_vip_record;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvTitle.setText(getResources().getString(R.string.vip_record_title));
        ivToolbarRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);

    }

    @Override
    protected void initData() {
        super.initData();
        // 网络变化时会再次调用，避免重复注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event){
        initData();
    }
}
