/*
 * Shows the news list as a web page in the pull-to-refresh layout, paging by calling the page's
 * loadNextPage script when the user pulls up. Unlike the comment list, the right toolbar button
 * stays visible and shares the news section through UMShareUtils. initData creates that helper,
 * which the click handler reads.
 */
package com.android.icredit.ui.entsearch;

import android.view.View;

import com.android.icredit.R;
import com.android.icredit.base.BaseH5PullActivity;
import com.android.icredit.utils.UMShareUtils;
import com.android.icredit.view.PullToRefreshLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 新闻列表页面
 */
public class MoreNewsActivity extends BaseH5PullActivity {


    public static final String TAG = "MoreNewsActivity";

    UMShareUtils shareUtils;

    @Override
    protected void initData() {
        pageUrl = "http://share.app.example/app-new/home-news/home_news_list.html?deviceType=android";
        Logger.warn(TAG,pageUrl);
        // The share handler reads this field, so initData must have run before the first tap on
        // the share button.
        shareUtils = new UMShareUtils(this);
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvTitle.setText(getString(R.string.appindex_homemore_newlists));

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
        // The page's script must use the global name androidForJS to reach the HostJSBridge
        // methods.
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

        // throttleFirst passes the first click and drops any others within the next second, so a
        // double tap starts only one share.
        RxView.clicks(ivRightmenu).throttleFirst(1,TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareNews(aVoid);
            }

            private void shareNews(Void aVoid) {
                // Type 16 is sent with no keyword, while the detail page sends 17 along with a
                // news id.
                shareUtils.setShareType("16");
                shareUtils.shareContent("","","星河新闻动态，及时了解企业最新动态！");
            }
        });
    }

    @Override
    protected void loadData() {
        wvContainer.loadUrl(pageUrl);
    }

}
