/*
 * Shows one news item in a web view. initExtras reads the news id from the launching Intent and
 * keeps it both as the id request parameter and for sharing. onNetworkConnected loads the template
 * page. The right toolbar button shares this item through UMShareUtils, with share type 17 and the
 * id as keyword, throttled to one share per second.
 */
package com.android.icredit.ui.entsearch;

import android.view.View;

import com.android.icredit.R;
import com.android.icredit.base.BaseH5Activity;
import com.android.icredit.utils.UMShareUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 新闻详情页面
 */
public class NewsDetailActivity extends BaseH5Activity {


    public static final String TAG = "EntTradeDetailActivity";
    UMShareUtils shareUtils;

    String newsId;

    @Override
    protected void initExtras() {
        // This is null when the Intent has no "newsId" extra, and that null then goes unchanged
        // into params and into the share keyword.
        newsId = getIntent().getStringExtra("newsId");
        url = "http://share.app.example/app-new/home-news/news_template.html?deviceType=android";
        params.put("id",newsId);
        Logger.warn(TAG,url);
        shareUtils = new UMShareUtils(this);
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvbarTitle.setText(getString(R.string.appindex_homemore_newdetail));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initEvents() {
        // Uses the base class's HostJs bridge rather than the HostJSBridge of the list pages,
        // under the same androidForJS name.
        wvContainer.addJavascriptInterface(new BaseH5Activity.HostJs(), "androidForJS");
        RxView.clicks(ivRightmenu).throttleFirst(1,TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareNews(aVoid);
            }

            private void shareNews(Void aVoid) {
                shareUtils.setShareType("17");
                shareUtils.setKeyword(newsId);
                shareUtils.shareContent("","","星河新闻动态，及时了解企业最新动态！");
            }
        });
    }

    @Override
    protected void onNetworkConnected() {
        // Only url is passed here, and this class never appends the id in params to the address
        // itself.
        wvContainer.loadUrl(url);
    }
}
