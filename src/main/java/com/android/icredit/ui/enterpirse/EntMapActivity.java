/*
 * Shows a company's relation page in a web view. initExtras reads the company data from the intent
 * and prepares the page address and its id parameter. initViews and initEvents set up the toolbar,
 * the JavaScript bridge and the share button, and the page is loaded once the network is
 * connected.
 */
package com.android.icredit.ui.enterpirse;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.android.icredit.R;
import com.android.icredit.base.BaseH5Activity;
import com.android.icredit.utils.UMShareUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class EntMapActivity extends BaseH5Activity{

    String entName;
    String uniqueId;
    String logoUrl;
    UMShareUtils shareUtils;

    @Override
    protected void initExtras() {
        entName = getIntent().getStringExtra("comName");
        uniqueId = getIntent().getStringExtra("unique");
        logoUrl = getIntent().getStringExtra("comLogo");

        url = "http://share.site.example/app-new/cop-relation/index_android.html?deviceType=android";
        // Adds the unique id under "id" to the params map inherited from BaseH5Activity.
        params.put("id",uniqueId);

        shareUtils = new UMShareUtils(this);
        Logger.warn("EntMapActivity->loadUrl",url);
    }

    @Override
    protected void initViews() {
        tvbarTitle.setText(entName);
        toolbar.setTitleTextColor(getResources().getColor(R.color.common_label_main));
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
        // Registered as "androidForJS", the object through which page scripts call setTitle.
        wvContainer.addJavascriptInterface(new HostJs4Map(),"androidForJS");
        RxView.clicks(ivRightmenu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                shareUtils.setShareType("20");
                shareUtils.setCompanyName(entName);
                shareUtils.setKeyword(uniqueId);
                shareUtils.shareContent(logoUrl,"快来围观"+entName,"股东与对外投资多维关系 ，为你展现全方位企业网络图");
            }
        });
    }

    @Override
    protected void onNetworkConnected() {
        wvContainer.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web view's history and leaves the activity only when there
        // is no earlier page.
        if(wvContainer.canGoBack()){
            wvContainer.goBack();
            return;
        }
        super.onBackPressed();
    }

    class HostJs4Map extends HostJs{
        final EntMapActivity activity = EntMapActivity.this;

        @JavascriptInterface
        public void setTitle(final String title){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(!TextUtils.isEmpty(title))
                        tvbarTitle.setText(title);
                }
            });
        }
    }
}
