/*
 * Shows a certificate's detail page in the base web-view activity and lets the user share it.
 * initExtras reads the certificate id and type, company name, logo and share text from the intent,
 * sets a fixed page URL and puts the id and type into params. The page loads once the base class
 * reports a network connection. The right menu button packs the certificate id and type into a
 * share payload for UMShareUtils.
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

public class EntCerDetailActivity extends BaseH5Activity {

    public static final String TAG = "EntCerDetailActivity";

    /**
     * All set from intent extras in initExtras; each one is null when its extra is absent.
     */
    String certId, certType, companyName, companyLogo, shareContent;

    UMShareUtils shareUtils;

    @Override
    protected void initExtras() {
        certId = getIntent().getStringExtra("cerId");
        certType = getIntent().getStringExtra("certype");
        url = "https://share.credit-app.example/app-new/features/certificate_detail.html?deviceType=android";
        companyLogo = getIntent().getStringExtra("comLogo");
        companyName = getIntent().getStringExtra("comName");
        shareContent = getIntent().getStringExtra("sharecontent");
        params.put("id", certId);
        params.put("type", certType);

        shareUtils = new UMShareUtils(this);
        Logger.warn(TAG, url);
    }

    @Override
    protected void initViews() {

        toolbar.setTitle("");
        tvbarTitle.setText(getString(R.string.entindex_label_cerdetail));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        MobclickAgent.onEvent(this, "VIEW_CERT_DETAIL");
    }

    @Override
    protected void initEvents() {

        // Exposes a HostJs instance to the page's scripts under the name androidForJS.
        wvContainer.addJavascriptInterface(new HostJs(), "androidForJS");

        // throttleFirst keeps only the first tap in each second, so rapid taps start one share.
        // The id and type are passed as certId=...&certCategory=... through setLegalPerson, with
        // share type 13.
        RxView.clicks(ivRightmenu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareUtils.setShareType("13");
                shareUtils.setCompanyName(companyName);
                StringBuffer content = new StringBuffer();
                content.append("certId=").append(certId).append("&");
                content.append("certCategory=").append(certType);
                shareUtils.setLegalPerson(content.toString());
                shareUtils.setKeyword(certId);
                shareUtils.shareContent(companyLogo, companyName, shareContent);
            }
        });

    }

    @Override
    protected void onNetworkConnected() {
        wvContainer.loadUrl(url);
    }




}
