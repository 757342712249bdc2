/*
 * Shows a single H5 page whose address, title and company name come from the launching Intent,
 * with an optional share button for that address. initExtras reads the extras into fields,
 * initViews and initEvents set up the toolbar, the WebView and the share handler, and
 * onNetworkConnected loads url into the WebView.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import com.android.icredit.base.BaseH5Activity;
import com.android.icredit.utils.UMShareUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appsdk.utils.GsonUtils;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class LoadH5Activity extends BaseH5Activity {

    public static final String TAG = "LoadH5Activity";

    private String titleName;
    private String pendingUrl;
    private String pendingName;
    private boolean isSample;
    String comName;
    UMShareUtils shareUtils;

    @Override
    protected void initExtras() {
        titleName = getIntent().getStringExtra("titleName");
        comName = getIntent().getStringExtra("comName");
        url = getIntent().getStringExtra("loadUrl");
        // IsSample defaults to true, so when the extra is missing the share button stays hidden.
        isSample = getIntent().getBooleanExtra("IsSample",true);
        shareUtils = new UMShareUtils(this);
        Logger.warn(TAG, url+ GsonUtils.gson.toJson(params));
    }

    @Override
    protected void initViews() {
        this.toolbar.setTitle("");
        this.tvbarTitle.setText(titleName);
        if (isSample ) {
            this.ivRightmenu.setVisibility(View.INVISIBLE);
        }else{
            this.ivRightmenu.setVisibility(View.VISIBLE);
        }
        this.setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    @Override
    protected void initEvents() {
        // A wide viewport with overview mode fits the page to the screen width at first, and the
        // zoom settings let the user pinch to enlarge it.
        wvContainer.getSettings().setUseWideViewPort(true);
        wvContainer.getSettings().setLoadWithOverviewMode(true);
        wvContainer.getSettings().setBuiltInZoomControls(true);
        wvContainer.getSettings().setSupportZoom(true);
        wvContainer.addJavascriptInterface(new HostJs(), "androidForJS");
        //右边分享按钮
        RxView.clicks(this.ivRightmenu)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The shared link is the same url the WebView loads, read at the moment of
                        // the tap.
                        shareUtils.setShareType("24");
                        shareUtils.setShareUrl(url);
                        shareUtils.shareContent("", "企业信用决策报告", comName+"");
                    }
                });
    }

    @Override
    protected void onNetworkConnected() {
        wvContainer.loadUrl(url);
    }


}
