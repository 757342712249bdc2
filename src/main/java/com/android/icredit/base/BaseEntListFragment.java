/*
 * Fragment counterpart of the paged list base. getLayoutId inflates the load-more footer and
 * returns the layout, and initViews attaches that footer and the scroll listener to the list.
 * initViews then requests the first page with loadData(true), so getLayoutId must have run before
 * it. The scroll listener calls loadData(false) when scrolling stops on the footer, but only if
 * canLoadMore is set and no load is running. networkAvailable is filled in onCreate and refreshed
 * by checkNetwork.
 */
package com.android.icredit.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.view.NetOrDataStatusLinearLayout;
import com.pririnex.icredit.appsdk.utils.Logger;

/**
 * Description: 企业信息列表通用Fragment
 */
public abstract class BaseEntListFragment extends BaseFragment {
    /**
     * Bound optionally, but initViews calls methods on it, so layouts used with this fragment need
     * this id.
     */
    @Nullable
    @Bind(R.id.lv_baselists_enterprise)
    protected ListView lvBaselists;
    @Bind(R.id.net_or_data_status_container)
    public NetOrDataStatusLinearLayout netOrDataStatusLinearLayout;

    protected View footerView;
    protected ProgressBar footerProgressBar;
    protected TextView footerLoadMoreText;
    public boolean isLoadingMore = false;
    protected int pageSize = 10;
    protected boolean canLoadMore = false;
    public int currentPage = 1;
    public boolean networkAvailable = false;


    /**
     * 加载数据
     */
    protected abstract void loadData(boolean isPullUpdate);

    @Override
    protected int getLayoutId() {
        // Uses the context field, which must already be set when getLayoutId runs.
        footerView = LayoutInflater.from(context).inflate(R.layout.footer_baselist_loadmore, null, false);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_listfoot_loadmore);
        footerLoadMoreText = (TextView) footerView.findViewById(R.id.tv_listfoot_loadmore);
        return R.layout.fragment_baseentail_enterprise;
    }

    @Override
    protected void initViews(Context context) {
        lvBaselists.addFooterView(footerView);
        lvBaselists.setOnScrollListener(scrollListener);

        loadData(true);
    }

    public boolean checkNetwork() {
        networkAvailable = CommonUtils.isNetworkAvailable(context);
        return networkAvailable;
    }

    protected AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            try {
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    // The footer's position is the number of rows above it, so this matches only
                    // when the footer is the last visible row. The null check on view guards the
                    // call.
                    if (view != null && view.getLastVisiblePosition() == view.getPositionForView(footerView)) {
                        if (canLoadMore && !isLoadingMore) {
                            loadData(false);
                        }
                    }
                }
            } catch (NullPointerException e) {
                Logger.info("onScrollStateChanged", e);
            } catch (Exception e) {
                Logger.info("onScrollStateChanged", e);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads context after super.onCreate. The value stays as read here until checkNetwork is
        // called.
        networkAvailable = CommonUtils.isNetworkAvailable(context);
    }
}
