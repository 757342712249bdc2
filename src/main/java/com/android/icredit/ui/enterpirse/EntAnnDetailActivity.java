/*
 * Shows an announcement through a bundled HTML page, which pulls the announcement as JSON through
 * the androidForJS bridge. The announcement either arrives in the intent or, when a from extra is
 * set, is fetched by company name once the network is up. In that case the first result is taken
 * before the page loads. The right-menu button shares the announcement together with the company's
 * name and logo. Pending announcement requests are cancelled when the activity is destroyed.
 */
package com.android.icredit.ui.enterpirse;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.AnnounceVO;
import com.android.icredit.appmodel.result.AunceResultVO;
import com.android.icredit.base.BaseH5Activity;
import com.android.icredit.utils.UMShareUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntAnnounceActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.utils.GsonUtils;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class EntAnnDetailActivity extends BaseH5Activity {

    public static final String TAG = "EntAnnDetailActivity";
    String titleName;
    String comName;
    String comLogo;
    private String from;
    UMShareUtils shareUtils;
    AnnounceVO announce;
    private EntAnnounceActionImpl actionImpl;

    @Override
    protected void initExtras() {
        actionImpl = new EntAnnounceActionImpl();
        comName = getIntent().getStringExtra("comName");
        titleName = getIntent().getStringExtra("titleName");
        comLogo = getIntent().getStringExtra("comLogo");
        from = getIntent().getStringExtra("from");
        shareUtils = new UMShareUtils(this);
        // The page is a local asset, so the announcement reaches it only through getJson4group,
        // not through the URL.
        url = "file:///android_asset/features/announcement.html";
        announce = getIntent().getParcelableExtra("entannounce");
        Logger.warn(TAG, url);

    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvbarTitle.setText(R.string.entindex_announce);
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
        wvContainer.addJavascriptInterface(new HostJs4Announce(), "androidForJS");
        // Share taps within one second of a handled tap are dropped.
        RxView.clicks(ivRightmenu)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Sharing does nothing until an announcement is known, e.g. while the
                        // fetch for a from launch is still pending.
                        if (announce == null)
                            return;
                        // The share carries the announcement id and company name along with the
                        // type code.
                        shareUtils.setShareType("10");
                        shareUtils.setShareId(announce.getId());
                        shareUtils.setCompanyName(comName);
                        shareUtils.shareContent(
                                comLogo, comName + "的法院公告", titleName);
                    }
                });
    }

    @Override
    protected void onNetworkConnected() {
        // With from set, the intent's announcement is replaced by the first fetched result. The
        // page loads only after that result arrives, so getJson4group already has it.
        if (!TextUtils.isEmpty(from)) {
            actionImpl.getAnnounces(comName, new SimpleActionListener<AunceResultVO>() {
                @Override
                public void onResult(String requestKey, AunceResultVO data) {
                    super.onResult(requestKey, data);
                    // A null or empty result leaves the page unloaded.
                    if (data != null && data.getResult() != null && data.getResult().size() > 0) {
                        announce = data.getResult().get(0);
                        wvContainer.loadUrl(url);
                    }
                }
            });
        } else {
            wvContainer.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (actionImpl != null)
            actionImpl.cancel();
    }

    public class HostJs4Announce extends HostJs {
        @JavascriptInterface
        @Override
        public String getJson4group() {
            // announce is serialised as it stands; when it is null, Gson returns the JSON literal
            // null.
            String gson = GsonUtils.gson.toJson(announce);
            Logger.warn("HostJs4Announce", "getJson4group:" + gson);
            return gson;
        }

    }
}
