/*
 * Shows a company's news list in a web view inside a pull layout, where pulling up loads the next
 * page through page script. initData reads the company data and sets the page address with the
 * company name as its parameter. initListeners registers the JavaScript bridge, the pull listener
 * and the throttled share button. The page calls filterResult to open a detail activity, passing
 * it the link plus this activity's company data.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;
import android.webkit.JavascriptInterface;

import com.android.icredit.R;
import com.android.icredit.base.BaseH5PullActivity;
import com.android.icredit.utils.UMShareUtils;
import com.android.icredit.view.PullToRefreshLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class EntNewsActivity extends BaseH5PullActivity {

    public static final String TAG  = "EntNewsActivity";
    /**
     * Package prefix that targetClass must start with before filterResult opens it; names outside
     * ui.enterpirse are ignored.
     */
    private static final String ALLOWED_TARGET_PREFIX = "com.android.icredit.ui.enterpirse.";
    String comName;
    String logoUrl;
    String uniqueId;
    UMShareUtils shareUtils;

    @Override
    protected void initData() {
        comName = getIntent().getStringExtra("comName");
        logoUrl = getIntent().getStringExtra("comLogo");
        uniqueId = getIntent().getStringExtra("unique");

        pageUrl = "http://share.site.example/app-new/features/news_list.html?deviceType=android";
        // Adds the company name under "name" to the params map inherited from BaseH5PullActivity.
        params.put("name",comName);
        Logger.warn("EntNewsActivity",pageUrl);

        shareUtils = new UMShareUtils(this);
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvTitle.setText(getString(R.string.entindex_mensional_newname));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        MobclickAgent.onEvent(this, "VIEW_ENT_NEWS");
    }

    @Override
    protected void initListeners() {
        wvContainer.addJavascriptInterface(new HostJs4News(),"androidForJS");
        prlPulllayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {}

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Pulling up runs the page's loadNextPage script function instead of reloading
                // pageUrl.
                wvContainer.loadUrl("javascript:loadNextPage()");
            }
        });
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
    protected void loadData() {
        wvContainer.loadUrl(pageUrl);
    }
    class HostJs4News extends HostJSBridge{
        final EntNewsActivity activity = EntNewsActivity.this;

        @Override
        @JavascriptInterface
        public void filterResult(final String targetClass, final String url){
            Logger.warn("BaseH5PullActivity->HostJSBridge","filterResult" + url);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null name, or one outside the allowed prefix, is dropped with no activity
                    // started and no message.
                    if(targetClass == null || !targetClass.startsWith(ALLOWED_TARGET_PREFIX)){
                        return;
                    }
                    // Comment and info pages need a logged-in user; otherwise the login activity
                    // opens instead and the link is not passed on.
                    if(("com.android.icredit.ui.enterpirse.EntCommentActivity".equals(targetClass) ||
                            "com.android.icredit.ui.enterpirse.EntInfoActivity".equals(targetClass))&& !UserPerference.getInstance().isLoggedIn()){
                        startActivityByName("com.android.icredit.ui.person.LoginActivity");
                    }else{
                        // The extras use the keys detail pages read; for example
                        // EntNDetailActivity reads "loadUrl", "comLogo", "unique" and "comName".
                        Map params = new HashMap<>();
                        params.put("loadUrl",url);
                        params.put("comName",comName);
                        params.put("comLogo",logoUrl);
                        params.put("unique",uniqueId);
                        startActivityWithParams(targetClass,params);
                    }
                }
            });
        }
    }
}
