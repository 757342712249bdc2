/*
 * Shows one judgment document as HTML in the base class's WebView and lets the user share it.
 * initExtras reads the company name, logo, share text and judgment id from the intent, and creates
 * the request action and the share helper. onNetworkConnected fetches the document by id, loads
 * its content, and wires the right menu icon to the share call. onDestroy cancels a pending
 * request.
 */
package com.android.icredit.ui.enterpirse;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.JudegVO;
import com.android.icredit.base.BaseH5Activity;
import com.android.icredit.utils.UMShareUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntJudgeActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class EntJudgmentActivity extends BaseH5Activity {
    public static final String TAG = "EntJudgmentActivity";
    EntJudgeActionImpl judgeAction;

    String judgeId;
    String companyName;
    String companyLogo;
    UMShareUtils shareUtils;
    String shareContent;

    @Override
    protected void initExtras() {
        companyName = getIntent().getStringExtra("comName");
        companyLogo = getIntent().getStringExtra("comLogo");
        shareContent = getIntent().getStringExtra("sharecontent");
        judgeId = getIntent().getStringExtra("judgeid");
        judgeAction = new EntJudgeActionImpl();
        shareUtils= new UMShareUtils(this);
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvbarTitle.setText(R.string.appindex_judgedetail_title);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Logs an analytics event each time the views are initialised.
        MobclickAgent.onEvent(this, "VIEW_PANJUESHU");
    }

    @Override
    protected void initEvents() {
        wvContainer.getSettings().setUseWideViewPort(true);
        wvContainer.getSettings().setLoadWithOverviewMode(true);
        wvContainer.getSettings().setBuiltInZoomControls(true);
        wvContainer.getSettings().setSupportZoom(true);
        // setDisplayZoomControls exists only from API 11. The guard keeps pinch zoom, enabled by
        // setBuiltInZoomControls, while hiding the on-screen zoom buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            // High than Android 3.0
            wvContainer.getSettings().setDisplayZoomControls(false);
    }
    @Override
    protected void onNetworkConnected() {
        judgeAction.getJudgments(judgeId, new SimpleActionListener<JudegVO>(){
            @Override
            public void onResult(String requestCode, JudegVO data) {
                super.onResult(requestCode, data);
                Logger.warn(TAG, data.getContent());
                // Loaded as UTF-8 HTML with a null base URL, so only the string returned by the
                // server is rendered.
                wvContainer.loadDataWithBaseURL(null, data.getContent(), "text/html", "utf-8", null);
            }
        });


        // throttleFirst passes the first tap and ignores any further taps within one second, so a
        // double tap opens the share only once.
        RxView.clicks(ivRightmenu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareUtils.setShareType("9");
                shareUtils.setKeyword(judgeId);
                shareUtils.setCompanyName(companyName);
                // The title gets the company name as a prefix: company "X" gives "X的判决书", and an
                // empty or null name gives just "判决书".
                String titlePrefix = "";
                if(!TextUtils.isEmpty(companyName)){
                    titlePrefix = companyName+"的";
                }
                shareUtils.shareContent(companyLogo,titlePrefix+"判决书", shareContent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(judgeAction != null){
            judgeAction.cancel();
        }
    }
}
