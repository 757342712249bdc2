/*
 * Shows a comment list as a web page inside BaseH5PullActivity's pull-to-refresh layout. initData
 * picks the page address, initViews sets up the toolbar, initListeners wires a JavaScript bridge
 * and paging, and loadData loads the page. Pulling up to load more calls loadNextPage in the
 * page's own script, so the page itself fetches each new batch.
 */
package com.android.icredit.ui.entsearch;

import android.view.View;

import com.android.icredit.R;
import com.android.icredit.base.BaseH5PullActivity;
import com.android.icredit.view.PullToRefreshLayout;
import com.pririnex.icredit.appsdk.utils.Logger;

/**
 * 评论列表页面
 */
public class MoreCommentActivity extends BaseH5PullActivity {


    public static final String TAG = "MoreCommentActivity";

    @Override
    protected void initData() {
        // loadData reads pageUrl, so it must be set before loadData runs.
        pageUrl = "http://share.app.example/app-new/home-news/home_comment_list.html?deviceType=android";
        Logger.warn(TAG,pageUrl);
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvTitle.setText(getString(R.string.appindex_section_commenttitle));
        // INVISIBLE rather than GONE keeps the unused button's space in the toolbar.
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
    protected void initListeners() {
        wvContainer.addJavascriptInterface(new HostJSBridge(), "androidForJS");

        prlPulllayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout prlItem) {

            }

            @Override
            public void onLoadMore(PullToRefreshLayout prlItem) {
                wvContainer.loadUrl("javascript:loadNextPage()");
            }
        });
    }

    @Override
    protected void loadData() {
        wvContainer.loadUrl(pageUrl);
    }


}
