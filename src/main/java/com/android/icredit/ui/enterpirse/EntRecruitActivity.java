/*
 * Shows a company's job listings as a web page inside the inherited pull-to-refresh layout, using
 * the company name, id and logo passed in the intent. initData sets the fixed page URL and puts
 * the name into params. initViews sets up the toolbar, initListeners wires the JavaScript bridge,
 * paging and sharing, and loadData opens pageUrl in the web view.
 */
package com.android.icredit.ui.enterpirse;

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

public class EntRecruitActivity extends BaseH5PullActivity {
    public static final String TAG = "EntRecruitActivity";
    String comName;
    String uniqueId;
    String comLogo;
    UMShareUtils shareUtils;


    @Override
    protected void initData() {
        comName = getIntent().getStringExtra("comName");
        uniqueId = getIntent().getStringExtra("unique");
        pageUrl = "https://share.app.example/app-new/features/employ_list.html?deviceType=android";
        comLogo = getIntent().getStringExtra("comLogo");
        shareUtils = new UMShareUtils(this);
        params.put("name", comName);
        Logger.warn(TAG, pageUrl);

    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvTitle.setText(getString(R.string.entindex_mensional_recname));
        setSupportActionBar(toolbar);
        // throttleFirst ignores further navigation taps for one second after the first, so rapid
        // taps call onBackPressed only once.
        RxToolbar.navigationClicks(toolbar).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onBackPressed();
            }
        });
        MobclickAgent.onEvent(this, "VIEW_JOBS");
    }

    @Override
    protected void initListeners() {
        wvContainer.addJavascriptInterface(new HostJSBridge(), "androidForJS");
        // Pulling down does nothing here. Pulling up asks the page's own script to load the next
        // page through loadNextPage(), so the URL is not reloaded.
        prlPulllayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                wvContainer.loadUrl("javascript:loadNextPage()");
            }
        });

        // Share taps are throttled the same way. The share content is built from the intent
        // extras, with the unique id set as the keyword and share type "6".
        RxView.clicks(ivRightmenu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareUtils.setShareType("6");
                shareUtils.setCompanyName(comName);
                shareUtils.setKeyword(uniqueId);
                shareUtils.shareContent(comLogo, comName, "工商注册信息，涉诉信息，知识产权，全维呈现");
            }
        });
    }

    @Override
    protected void loadData() {
        wvContainer.loadUrl(pageUrl);
        Logger.warn("EntRecruitActivity->operatorWebPage", wvContainer.canPullDown() + "isCanLoadUp::" + wvContainer.canPullUp());
    }

}
