/*
 * Shows a company's website information in a pull-to-refresh WebView, using the company id, name
 * and logo from the launching Intent. initData fixes the page address and puts the id into params,
 * loadData loads the page, and pulling up asks the page's own script for more. The share button
 * reuses the Intent values, and the page can hand a link back through the androidForJS bridge to
 * be opened in an outside browser.
 */
package com.android.icredit.ui.enterpirse;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.android.icredit.R;
import com.android.icredit.base.BaseH5PullActivity;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.UMShareUtils;
import com.android.icredit.view.PullToRefreshLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * @功能描述 : 网站信息
 **/
public class EntWebListActivity extends BaseH5PullActivity {

    public static final String TAG = "EntNewsActivity";

    /**
     * Read from the extras unique, comName and comLogo in initData; each is null when its extra is
     * absent.
     */
    String uniqueId, comName, comLogo;
    UMShareUtils shareUtils;

    @Override
    protected void initData() {
        uniqueId = getIntent().getStringExtra("unique");
        comName = getIntent().getStringExtra("comName");
        comLogo = getIntent().getStringExtra("comLogo");
        pageUrl = "http://share.h5site.example/app-new/features/cop-website.html?deviceType=android";
        // The company id travels in params under the key id, not in pageUrl, so the address stays
        // fixed.
        params.put("id", uniqueId);
        shareUtils = new UMShareUtils(this);
        Logger.warn(TAG,pageUrl);
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvTitle.setText(getString(R.string.entindex_property_webname));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        MobclickAgent.onEvent(this,"CLICK_WEBSITE");
    }

    @Override
    protected void initListeners() {
        wvContainer.addJavascriptInterface(new HostJsBridge4WebList(), "androidForJS");
        prlPulllayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more is delegated to the page: this runs its loadNextPage function, so the
                // page must define it.
                wvContainer.loadUrl("javascript:loadNextPage()");
            }
        });

        // throttleFirst lets the first tap through and drops taps for one second, so taps at 0 ms
        // and 400 ms start one share and a tap at 1200 ms starts another.
        RxView.clicks(ivRightmenu)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        shareUtils.setShareType("6");
                        shareUtils.setCompanyName(comName);
                        shareUtils.setKeyword(uniqueId);
                        shareUtils.shareContent(comLogo,comName,"工商注册信息，涉诉信息，知识产权，全维呈现");
                    }
                });
    }

    @Override
    protected void loadData() {
        wvContainer.loadUrl(pageUrl);
        Logger.warn("EntRecruitActivity->operatorWebPage", wvContainer.canPullDown() + "isCanLoadUp::" + wvContainer.canPullUp());
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's own history and leaves the screen only when there
        // is nothing left to go back to.
        if (wvContainer.canGoBack()) {
            wvContainer.goBack();
        } else {
            super.onBackPressed();
        }
    }

    class HostJsBridge4WebList extends HostJSBridge {

        /**
         * 用外部浏览器打开指定url
         * @param url
         */
        @JavascriptInterface
        public void loadWebUri(final String url) {
            Logger.warn("HostJSBridge", "loadWebUri::::::" + url);
            // JavascriptInterface methods are called on a WebView background thread, so building
            // the Intent and showing the toast are posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri;
                    // 没有协议头时补上 http://
                    if (!url.regionMatches(true, 0, "http://", 0, 7) && !url.regionMatches(true, 0, "https://", 0, 8)) {
                        uri = Uri.parse("http://" + url);
                    } else {
                        uri = Uri.parse(url);
                    }
                    intent.setData(uri);
                    // The browser is started only when CommonUtils.isIntentAvailable accepts the
                    // Intent; otherwise a toast asks the user to install one.
                    if (CommonUtils.isIntentAvailable(EntWebListActivity.this, intent))
                        EntWebListActivity.this.startActivity(intent);
                    else
                        EntWebListActivity.this.showToast("请先安装一个浏览器！");
                }
            });
        }

    }
}
