/*
 * Shows a patent detail web page for one patent. initExtras reads the patent key, title and
 * company from the intent into the base params map beside a fixed page URL. initViews sets up the
 * toolbar. initEvents exposes a JavaScript bridge and the share button. The URL is loaded from
 * onNetworkConnected.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import com.android.icredit.R;
import com.android.icredit.base.BaseH5Activity;
import com.android.icredit.utils.UMShareUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class EntPatDetailActivity extends BaseH5Activity {
    public static final String TAG = "EntTradeDetailActivity";
    String keyNo, patTitle, companyName, companyLogo;
    UMShareUtils shareUtils;

    @Override
    protected void initExtras() {
        keyNo = getIntent().getStringExtra("keyNo");
        patTitle = getIntent().getStringExtra("pattitle");
        companyLogo = getIntent().getStringExtra("comLogo");
        companyName = getIntent().getStringExtra("comName");
        url = "http://share.company-info.example/app-new/features/patent_detail.html?deviceType=android";
        // The patent key, title and company name go into the base class params under the keys the
        // page expects.
        params.put("id", keyNo);
        params.put("name", patTitle);
        params.put("copName", companyName);
        shareUtils = new UMShareUtils(this);
        Logger.warn(TAG, url);
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvbarTitle.setText(R.string.entindex_property_patdetail);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        MobclickAgent.onEvent(this, "VIEW_PATENT_DETAIL");
    }

    @Override
    protected void initEvents() {
        // HostJs is exposed to page scripts under the name "androidForJS".
        wvContainer.addJavascriptInterface(new HostJs(), "androidForJS");
        // throttleFirst ignores repeat taps within one second, and the share title is the patent
        // title behind a fixed prefix, with the company name as its text.
        RxView.clicks(ivRightmenu).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareUtils.setShareType("11");
                shareUtils.setCompanyName(companyName);
                shareUtils.setKeyword(keyNo);
                shareUtils.shareContent(companyLogo, "专利：" + patTitle, companyName);
            }
        });
    }

    @Override
    protected void onNetworkConnected() {
        // Runs on each network-connected callback, so the page loads again every time.
        wvContainer.loadUrl(url);
    }
}
