/*
 * Hosts a company-analysis web page whose URL, title and company details come from the intent. The
 * page calls back into the app through a JavaScript bridge named androidForJS. Through that bridge
 * it opens native screens, passing JSON parameters extended with the company's logo and unique id.
 * It can also read the shared group data and this screen's params map, which carries the company
 * name. The page loads when the base class reports a network connection, and the shared group data
 * is cleared when the activity is destroyed.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.android.icredit.base.BaseH5Activity;
import com.android.icredit.jsbridge.HostJsInterface;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appsdk.utils.GsonUtils;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class EntAnalyseActivity extends BaseH5Activity {

    public static final String TAG = "EntAnalyseActivity";

    private String titleName;
    private String comName;
    String comLogo;
    String unique;

    @Override
    protected void initExtras() {
        titleName = getIntent().getStringExtra("titleName");
        comName = getIntent().getStringExtra("comName");
        comLogo = getIntent().getStringExtra("comLogo");
        unique = getIntent().getStringExtra("unique");
        url = getIntent().getStringExtra("loadurl");
        // params belongs to the base class; the page reads it back through transmitParams.
        params.put("companyName", comName);
        Logger.warn(TAG, url);

    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvbarTitle.setText(titleName);
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        // throttleFirst drops further navigation clicks for one second after a handled one, so a
        // burst of taps goes back only once.
        RxToolbar.navigationClicks(toolbar)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onBackPressed();
                    }
                });

    }

    @Override
    protected void initEvents() {
        // WebView exposes this object to page scripts as window.androidForJS.
        wvContainer.addJavascriptInterface(new HostJs4Analyse(), "androidForJS");

    }

    @Override
    protected void onNetworkConnected() {
        wvContainer.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // groupData is static on HostJsInterface, so it outlives this instance unless it is
        // emptied here.
        HostJsInterface.groupData.clear();
    }

    class HostJs4Analyse extends HostJs {
        @Override
        @JavascriptInterface
        public void filterResult(final String activityName, final String paramsJson) {
            Logger.warn("HostJs","filterResult" + paramsJson);
            // WebView calls bridge methods off the UI thread, so the screen change is posted to
            // the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the comment and info screens need a login; a logged-out user is sent to
                    // the login screen instead.
                    if (("com.android.icredit.ui.enterpirse.EntCommentActivity".equals(activityName))
                            || ("com.android.icredit.ui.enterpirse.EntInfoActivity".equals(activityName))
                            ) {
                        if (!UserPerference.getInstance().isLoggedIn()) {
                            startPage("com.android.icredit.ui.person.LoginActivity");
                            return;
                        }
                    }
                    Map map = null;
                    try {
                        // Gson returns null for a null or empty string, so the map is replaced
                        // with an empty one and the company fields can still be added.
                        map = GsonUtils.gson.fromJson(paramsJson, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        if (map == null) {
                            map = new HashMap<String, Object>();
                        }
                        // The logo and unique id overwrite any keys of the same name sent by the
                        // page.
                        map.put("comLogo", comLogo);
                        map.put("unique", unique);
                        startPage(activityName, map);
                    } catch (JsonParseException e) {
                        // Malformed JSON, including a syntax error, cancels the navigation and
                        // shows a toast instead.
                        showToast("解析出错");
                    }

                }
            });
        }

        @JavascriptInterface
        @Override
        public String getJson4group() {
            // Hands the static group data to the page as JSON.
            String gson = GsonUtils.gson.toJson(HostJsInterface.groupData);
            Logger.warn("HostJs4Analyse", "getJson4group:" + gson);
            return gson;
        }


        /**
         * Not an override, so this method exists only on this bridge. It gives the page the params
         * map as JSON.
         */
        @JavascriptInterface
        public String transmitParams() {
            String json = GsonUtils.gson.toJson(params);
            Logger.warn(TAG + "->" + "HostJs4Analyse", "transmitParams:" + json);
            return json;
        }
    }
}
