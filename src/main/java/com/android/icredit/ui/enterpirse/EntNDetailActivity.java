/*
 * Shows a company detail page in a web view at the address given by the "loadUrl" extra.
 * initExtras reads the address, logo, unique id and name, and initViews sets a fixed toolbar
 * title. initEvents registers the plain HostJs bridge and the throttled share button, and the page
 * loads when the network is connected.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import com.android.icredit.R;
import com.android.icredit.base.BaseH5Activity;
import com.android.icredit.utils.UMShareUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class EntNDetailActivity extends BaseH5Activity{

    String comName;
    String uniqueId;
    String logoUrl;
    UMShareUtils shareUtils;

    @Override
    protected void initExtras() {
        url = getIntent().getStringExtra("loadUrl");
        logoUrl = getIntent().getStringExtra("comLogo");
        uniqueId = getIntent().getStringExtra("unique");
        comName = getIntent().getStringExtra("comName");
        shareUtils = new UMShareUtils(this);
    }

    @Override
    protected void initViews() {
        // Empties the toolbar's own title; the visible title is the tvbarTitle text set next.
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
        wvContainer.addJavascriptInterface(new HostJs(),"androidForJS");
        // throttleFirst lets one click through per second, so a double tap opens the share only
        // once.
        RxView.clicks(ivRightmenu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                shareUtils.setShareType("6");
                shareUtils.setCompanyName(comName);
                shareUtils.setKeyword(uniqueId);
                shareUtils.shareContent(logoUrl,comName,"工商注册信息，涉诉信息，知识产权，全维呈现");
            }
        });
    }

    @Override
    protected void onNetworkConnected() {
        wvContainer.loadUrl(url);
    }
}
