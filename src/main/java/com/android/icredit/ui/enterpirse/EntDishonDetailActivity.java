/*
 * Shows the detail page for one dishonesty record in a web view and lets the user share it.
 * initExtras reads the title, record id, share text and logo from the launching intent, sets the
 * fixed page URL and stores the id in params under "id". initViews sets up the toolbar and records
 * an analytics event. initEvents exposes HostJs to page scripts and wires the share button.
 * onNetworkConnected loads the URL.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import com.android.icredit.base.BaseH5Activity;
import com.android.icredit.utils.UMShareUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 功能描述： 失信详情
 */
public class EntDishonDetailActivity extends BaseH5Activity{
    public static final String TAG = "EntDishonDetailActivity";
    String dishonId;
    String titleName;
    UMShareUtils shareUtils;
    String comLogo;
    String shareContent;

    @Override
    protected void initExtras() {
        titleName = getIntent().getStringExtra("titleName");
        dishonId = getIntent().getStringExtra("dishonId");
        shareContent = getIntent().getStringExtra("sharecontent");
        //失信分享模块的特殊链接地址
        url = "http://share.example/app-new/features/shixin.html?deviceType=android";
        comLogo = getIntent().getStringExtra("comLogo");
        params.put("id", dishonId);
        // The share helper is created once per activity and reused by every share tap.
        shareUtils = new UMShareUtils(this);
        Logger.warn(TAG,url);
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvbarTitle.setText(titleName);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        MobclickAgent.onEvent(this, "VIEW_SHIXIN_DETAIL");
    }

    @Override
    protected void initEvents() {
        // Page scripts reach HostJs through the global name androidForJS.
        wvContainer.addJavascriptInterface(new HostJs(), "androidForJS");
        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap calls shareContent only once.
        RxView.clicks(ivRightmenu)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        shareUtils.setShareType("14");//14：失信信息
                        // The company name and keyword (the record id) are set along with the type
                        // before shareContent is called with the logo, title and share text.
                        shareUtils.setCompanyName(titleName);
                        shareUtils.setKeyword(dishonId);
                        shareUtils.shareContent(comLogo, titleName, shareContent);
                    }
                });
    }

    @Override
    protected void onNetworkConnected() {
        wvContainer.loadUrl(url);
    }
}
