/*
 * Shows a company's product information in a WebView page backed by BaseH5PullActivity. initData
 * sets the page URL and puts the company's unique key into params as "id"; loadData appends each
 * param to the URL and loads it. Pulling up to load more calls the page's own loadNextPage script,
 * and the page can reach the host through the "androidForJS" bridge.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import com.android.icredit.R;
import com.android.icredit.base.BaseH5PullActivity;
import com.android.icredit.utils.UMShareUtils;
import com.android.icredit.view.PullToRefreshLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 产品界面 界面
 *
 */
public class EntProductActivity extends BaseH5PullActivity {



    String uniqueId;

    UMShareUtils shareUtils;
    String comName;
    String comLogo;

    @Override
    protected void initData() {
        // This unique key is sent to the page as the "id" query parameter.
        uniqueId = getIntent().getStringExtra("unique");
        comName = getIntent().getStringExtra("comName");
        comLogo = getIntent().getStringExtra("comLogo");
        shareUtils = new UMShareUtils(this);
        // The base URL already holds "?deviceType=android", which is why loadData joins every
        // param with "&".
        pageUrl = "https://share.enterprise-data.example/app-new/features/productinfo.html?deviceType=android";
        params.put("id", uniqueId);
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvTitle.setText(getString(R.string.entdetial_multi_product));
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        RxToolbar.navigationClicks(toolbar).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onBackPressed();
            }
        });
        MobclickAgent.onEvent(this, "CLICK_PRODUCT_INFO");
    }


    @Override
    protected void initListeners() {

        // Exposes HostJSBridge to page scripts under the name "androidForJS".
        wvContainer.addJavascriptInterface(new HostJSBridge(), "androidForJS");
        prlPulllayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // Paging is left to the page: its own loadNextPage function fetches and renders
                // the next items.
                wvContainer.loadUrl("javascript:loadNextPage()");
            }
        });

        RxView.clicks(ivRightmenu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                shareUtils.setShareType("6");
                shareUtils.setCompanyName(comName);
                shareUtils.setKeyword(uniqueId);
                String content = "工商注册信息，涉诉信息，知识产权，全维呈现";
                shareUtils.shareContent(comLogo, comName, content);
            }
        });
    }


    @Override
    protected void loadData() {
        // Each entry is added as a query parameter, e.g. id X gives "...?deviceType=android&id=X".
        for (String key : params.keySet()) {
            pageUrl += "&" + key + "=" + params.get(key);
        }
        Logger.warn(EntProductActivity.class.getSimpleName() + "->loadUrl", pageUrl);
        wvContainer.loadUrl(pageUrl);
    }

}
