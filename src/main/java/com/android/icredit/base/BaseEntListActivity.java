/*
 * Base for paged list screens. The footer is inflated in getLayoutResId, before onCreate sets the
 * content view. initData then attaches the footer to the bound list, installs the scroll listener
 * and requests the first page with loadData(true). Later pages come from loadData(false) when the
 * scroll listener reaches the footer. Subclasses own currentPage, canLoadMore and isLoadingMore
 * and update them around each load. canLoadMore starts false, so no paging happens until a
 * subclass enables it.
 */
package com.android.icredit.base;

import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.view.NetOrDataStatusLinearLayout;

/**
 * Description:企业信息列表通用Activity
 */
public abstract class BaseEntListActivity extends BaseActivity {
    public static final int REQUEST_LOAD_MORE = 11;
    public static final int REQUEST_RELOAD = 12;
    @Bind(R.id.toolbar)
    protected Toolbar toolbar;
    @Bind(R.id.lv_baselists_enterprise)
    protected ListView lvBaselists;

    //非必须控件
    @Nullable
    @Bind(R.id.tv_toolbar_title)
    protected TextView tvTitle;
    @Nullable
    @Bind(R.id.rl_basedetial_menu)
    protected RelativeLayout rlMenu;
    @Nullable
    @Bind(R.id.iv_toolbar_rightmenu)
    protected ImageView ivRightmenu;
    @Nullable
    @Bind(R.id.tv_basedetail_statistics)
    protected TextView tvStatistics;
    @Nullable
    @Bind(R.id.tv_basedetail_analysis)
    protected TextView tvAnalysis;
    @Nullable
    @Bind(R.id.tv_basedetail_phone)
    protected TextView tvPhone;

    @Bind(R.id.net_or_data_status_container)
    public NetOrDataStatusLinearLayout netOrDataStatusLinearLayout;

    protected abstract void loadData(boolean isPullUpdate);

    /**
     * Starting values for subclasses: pages of 10 rows, page 1 and no load running.
     */
    protected int pageSize = 10;
    public View footerView;
    public ProgressBar footerProgressBar;
    public TextView footerLoadMoreText;
    public boolean isLoadingMore = false;
    public boolean canLoadMore = false;
    public int currentPage = 1;

    @Override
    protected int getLayoutResId() {
        // Inflating here works because BaseActivity.onCreate sets context before it calls
        // getLayoutResId. The footer must exist before initData adds it to the list.
        footerView = LayoutInflater.from(context).inflate(R.layout.footer_baselist_loadmore, null, false);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_listfoot_loadmore);
        footerLoadMoreText = (TextView) footerView.findViewById(R.id.tv_listfoot_loadmore);
        return R.layout.activity_basedetail_enterprise;
    }

    @Override
    protected void initData() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The footer is added before loadData runs, so it comes before any adapter a subclass sets
        // there. On older Android versions addFooterView must precede setAdapter.
        lvBaselists.addFooterView(footerView);
        lvBaselists.setOnScrollListener(scrollListener);
        loadData(true);
    }

    /**
     * Loads the next page only when scrolling stops with the footer as the last visible row.
     * canLoadMore must be true and no load may be running; subclasses own both flags. Exceptions
     * are logged.
     */
    protected AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            try {
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    // The footer's position equals the number of rows above it. For example, with
                    // 10 rows the footer is at position 10, and the check passes only when that is
                    // the last visible position.
                    if (footerView != null && view.getLastVisiblePosition() == view.getPositionForView(footerView)) {
                        if (canLoadMore && !isLoadingMore) {
                            loadData(false);
                        }
                    }
                }
            } catch (NullPointerException e) {
                Log.e("BaseEntListActivity", "load more failed", e);
            } catch (Exception e) {
                Log.e("BaseEntListActivity", "load more failed", e);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

}
