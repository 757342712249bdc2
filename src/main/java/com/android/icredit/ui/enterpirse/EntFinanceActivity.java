/*
 * Shows a company's financing history in a web view and lets the user share it. initExtras reads
 * the company id, name and logo from the launching intent, sets the base page URL and puts the id
 * into params. initViews sets up the toolbar and logs an analytics event. initEvents exposes
 * HostJs to page scripts and wires the share button. onNetworkConnected appends params to the URL
 * and loads it.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import com.android.icredit.R;
import com.android.icredit.base.BaseH5Activity;
import com.android.icredit.utils.UMShareUtils;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 功能描述： 企业详情融资历史
 */
public class EntFinanceActivity extends BaseH5Activity{

    String uniqueId, comName, comLogo;
    UMShareUtils shareUtils;

    @Override
    protected void initExtras() {
        uniqueId = getIntent().getStringExtra("unique");
        comName = getIntent().getStringExtra("comName");
        comLogo = getIntent().getStringExtra("comLogo");
        url = "http://share.example/app-new/features/financingreport.html?deviceType=android";
        shareUtils = new UMShareUtils(this);
        params.put("id", uniqueId);
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvbarTitle.setText(getString(R.string.entdetial_multi_finance));
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        // Back navigation is throttled, so repeated taps within one second call onBackPressed only
        // once.
        RxToolbar.navigationClicks(toolbar).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onBackPressed();
                    }
                });


        MobclickAgent.onEvent(this, "CLICK_FINANCE_REPORT");
    }

    @Override
    protected void initEvents() {
        wvContainer.addJavascriptInterface(new HostJs(), "androidForJS");
        RxView.clicks(ivRightmenu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                // The share type, company name and keyword are set before shareContent, which
                // shares the logo, the name and a fixed description.
                shareUtils.setShareType("6");
                shareUtils.setCompanyName(comName);
                shareUtils.setKeyword(uniqueId);
                shareUtils.shareContent(comLogo, comName, "工商注册信息，涉诉信息，知识产权，全维呈现");
            }
        });
    }

    @Override
    protected void onNetworkConnected() {
        // Each params entry is appended as &key=value after the existing deviceType query; with
        // only the id stored, the URL ends with &id= followed by uniqueId.
        for (String key : params.keySet()) {
            url += "&" + key + "=" + params.get(key);
        }
        Logger.warn("EntFinanceActivity->loadUrl", url);
        wvContainer.loadUrl(url);
    }
}
