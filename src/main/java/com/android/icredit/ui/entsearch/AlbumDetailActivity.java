/*
 * Shows an album's detail page in a pull-to-refresh WebView, using the album id and the parcelled
 * album from the launching Intent. The id goes into params for the page, pulling up asks the
 * page's script for its next page, and the share button builds its text from the album's title and
 * summary. Back steps through the WebView history before leaving the screen.
 */
package com.android.icredit.ui.entsearch;

import android.view.View;

import com.android.icredit.R;
import com.android.icredit.appmodel.search.IndexAlbumVO;
import com.android.icredit.base.BaseH5PullActivity;
import com.android.icredit.utils.UMShareUtils;
import com.android.icredit.view.PullToRefreshLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * @功能描述 : 专辑详情
 **/
public class AlbumDetailActivity extends BaseH5PullActivity {

    public static final String TAG = "AlbumDetailActivity";

    //专辑id
    String albumId;
    //专辑数据
    IndexAlbumVO album;
    UMShareUtils shareUtils;
    @Override
    protected void initData() {
        albumId = getIntent().getStringExtra("albumId");
        // The parcelled album is used only by the share action, for its title and summary; the
        // page itself is chosen by albumId alone.
        album = getIntent().getParcelableExtra("albumJson");
        pageUrl = "http://share.h5site.example/app-new/home-news/cop-record.html?deviceType=android";
        params.put("id",albumId);
        Logger.warn(TAG,pageUrl);
        shareUtils = new UMShareUtils(this);
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvTitle.setText(getString(R.string.appindex_homemore_albumlists));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void initListeners() {
        // Registers the base bridge unchanged under androidForJS, unlike the website list screen,
        // which adds a method for opening links in a browser.
        wvContainer.addJavascriptInterface(new HostJSBridge(), "androidForJS");
        prlPulllayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more is delegated to the page's loadNextPage script function, which the
                // page must define.
                wvContainer.loadUrl("javascript:loadNextPage()");
            }
        });

        // Taps within one second after a share has started are dropped by throttleFirst.
        RxView.clicks(ivRightmenu)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        shareUtils.setShareType("19");
                        shareUtils.setKeyword(albumId);
                        shareUtils.shareContent("",album.getTitle(),album.getSummary());
                    }
                });
    }

    @Override
    protected void loadData() {
        wvContainer.loadUrl(pageUrl);
    }

    @Override
    public void onBackPressed() {
        if (wvContainer.canGoBack()) {
            wvContainer.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
