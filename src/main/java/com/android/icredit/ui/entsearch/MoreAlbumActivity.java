/*
 * Shows a paged web list of albums inside the pull-to-refresh web view provided by the base class.
 * Pulling up asks the page's script to load its next page, and the page calls back through a
 * JavaScript bridge to open a native screen for a chosen album. Back navigation walks the web
 * history before leaving the activity, and a throttled toolbar button shares the list.
 */
package com.android.icredit.ui.entsearch;

import android.view.View;
import android.webkit.JavascriptInterface;

import com.android.icredit.R;
import com.android.icredit.appmodel.search.AlbumParams;
import com.android.icredit.base.BaseH5PullActivity;
import com.android.icredit.utils.UMShareUtils;
import com.android.icredit.view.PullToRefreshLayout;
import com.google.gson.JsonParseException;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appsdk.utils.GsonUtils;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MoreAlbumActivity extends BaseH5PullActivity {
    public static final String TAG = "MoreAlbumActivity";
    UMShareUtils shareUtils;

    @Override protected void initData() {
        // Only sets the URL and the sharing helper. loadData performs the actual page load.
        pageUrl = "http://share.example/app-new/home-news/home_album_list.html?deviceType=android";
        Logger.warn(TAG, pageUrl);
        shareUtils = new UMShareUtils(this);
    }

    @Override protected void initViews() {
        toolbar.setTitle("");
        tvTitle.setText(getString(R.string.appindex_homemore_albumlists));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override protected void initListeners() {
        // The page reaches the bridge under the name androidForJS, so that name must match the
        // page's script.
        wvContainer.addJavascriptInterface(new HostJs4Album(), "androidForJS");
        prlPulllayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // 下拉不做任何事
            }

            // Pull-up runs the page's loadNextPage script function, so the page, not this class,
            // tracks which page comes next.
            @Override public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                wvContainer.loadUrl("javascript:loadNextPage()");
            }
        });
        // Taps within one second of an accepted tap are dropped, so a burst of taps opens one
        // share sheet.
        RxView.clicks(ivRightmenu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                shareUtils.setShareType("18");
                shareUtils.shareContent("", "", "鑫诚企业专辑，轻松了解企业的共同点！");
            }
        });
    }

    @Override protected void loadData() {
        wvContainer.loadUrl(pageUrl);
    }

    @Override public void onBackPressed() {
        if (wvContainer.canGoBack()) {
            wvContainer.goBack();
        } else {
            super.onBackPressed();
        }
    }

    class HostJs4Album extends HostJSBridge {
        @JavascriptInterface
        @Override public void filterResult(final String targetActivity, final String albumJson) {
            Logger.warn("HostJs", "filterResult" + albumJson);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AlbumParams albumParams = GsonUtils.gson.fromJson(albumJson, AlbumParams.class);
                        if (albumParams == null) {
                            return;
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("albumId", albumParams.getAlbumId());
                        params.put("albumJson", albumParams.getAlbumJson());
                        startActivityWithParams(targetActivity, params);
                    } catch (JsonParseException e) {
                        showToast("解析出错");
                    }
                }
            });
        }

    }
}
