/*
 * Base screen that shows H5 pages in a pull-to-refresh WebView. `onCreate` checks connectivity and
 * fills the shared `params` map with a signature, a timestamp and the token. It then lets the
 * subclass prepare data, inflates and binds the layout, configures the WebView and subscribes to
 * network-change events. Loading runs at once only when online, and later on any event that finds
 * the network up. `HostJSBridge` gives page JavaScript the `params` map as JSON and a way to open
 * native activities from a JSON argument map. It also lets the page end or disable the pull-up
 * loading animation.
 */
package com.android.icredit.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.appmodel.TokenVO;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.Constants;
import com.android.icredit.utils.ToolToast;
import com.android.icredit.view.PullToRefreshLayout;
import com.android.icredit.view.PullableWebView;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appsdk.SdkHelper;
import com.pririnex.icredit.appsdk.utils.GsonUtils;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.pririnex.icredit.appsdk.utils.SdkPreference;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseH5PullActivity extends AppCompatActivity {

    /**
     * Holds the root inflated from `getLayoutId()` and passed to `setContentView`.
     */
    private View contentView = null;

    @Nullable
    @Bind(R.id.iv_toolbar_rightmenu)
    protected ImageView ivRightmenu;
    @Bind(R.id.tv_toolbar_title)
    protected TextView tvTitle;
    @Bind(R.id.toolbar)
    protected Toolbar toolbar;
    @Bind(R.id.wv_pullup_container)
    public PullableWebView wvContainer;
    @Bind(R.id.prl_pulllayout)
    protected PullToRefreshLayout prlPulllayout;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;
    /**
     * Set once in `onCreate` before `initData`; the network event handler queries connectivity
     * directly instead of updating this flag.
     */
    protected boolean hasNetwork = false;
    protected String pageUrl;

    /**
     * Shared by the activity and the JavaScript bridge. `putCommonParams` fills it before
     * `initData`, so subclasses can add entries, and `getJson4group` serializes it.
     */
    protected Map<String, String> params = new HashMap<String, String>();

    /**
     * Shows the no-access overlay while offline and hides it when connected; callers must have
     * bound `noAccessContainer` first.
     */
    private void updateNoAccessView() {
        if (CommonUtils.isNetworkAvailable(this)) {
            noAccessContainer.setVisibility(View.GONE);
        } else {
            noAccessContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs the bound `wvContainer`, which is why `onCreate` calls it after `ButterKnife.bind`.
     */
    private void initWebView() {
        wvContainer.requestFocus();
        wvContainer.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            wvContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        WebSettings webSettings = wvContainer.getSettings();
        // Disabling the cache makes every load fetch the page again from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // `setDisplayZoomControls` exists only from API 11. It hides the on-screen zoom
            // buttons while pinch zoom stays on.
            webSettings.setDisplayZoomControls(false);
        }
        // Installs the client that keeps link navigation inside this WebView and cancels on
        // certificate errors.
        wvContainer.setWebViewClient(new BasicWebViewClientEx());
    }

    /**
     * Subclasses may override this, but the layout must still contain the five ids the binder
     * requires.
     */
    protected int getLayoutId() {
        return R.layout.activity_weblist_pullup;
    }

    protected void showToastById(int resId) {
        ToolToast.showShort(resId);
    }

    /**
     * If no activity resolves for the class name, a toast is shown instead of calling
     * `startActivity`, which would throw.
     */
    public void startActivityByName(String activityName) {
        final Intent intent = new Intent();
        intent.setClassName(this, activityName);
        if (CommonUtils.isIntentAvailable(this, intent)) {
            this.startActivity(intent);
        } else {
            this.showToastById(R.string.toast_page_unable);
        }
    }

    /**
     * `resultCode` is passed as the request code that `onActivityResult` later receives.
     */
    public void startActivityForResultByName(String activityName, int resultCode) {
        final Intent intent = new Intent();
        intent.setClassName(this, activityName);
        if (CommonUtils.isIntentAvailable(this, intent)) {
            this.startActivityForResult(intent, resultCode);
        } else {
            this.showToastById(R.string.toast_page_unable);
        }
    }

    /**
     * Used by the JavaScript bridge after Gson parsing, where every JSON number arrives as a
     * `Double`.
     */
    public void startActivityWithParams(String activityName, Map<String, Object> params) {
        final Intent intent = new Intent();
        intent.setClassName(this, activityName);
        if (CommonUtils.isIntentAvailable(this, intent)) {
            // A null or empty map still starts the activity, just with no extras.
            if (params != null && params.size() > 0) {
                for (String key : params.keySet()) {
                    // The first matching type decides the extra. `Integer` stays int, and a whole
                    // `Double` such as 3.0 becomes int 3. A fractional one such as 2.5 fails the
                    // whole-value test and falls through to the `Serializable` branch as a
                    // `Double`. Null values match nothing and are skipped.
                    if (params.get(key) instanceof Integer) {
                        intent.putExtra(key, (Integer) params.get(key));
                    } else if (params.get(key) instanceof Double
                            && ((Double) params.get(key)).doubleValue() == ((Double) params.get(key)).intValue()) {
                        intent.putExtra(key, ((Double) params.get(key)).intValue());
                    } else if (params.get(key) instanceof String) {
                        intent.putExtra(key, (String) params.get(key));
                    } else if (params.get(key) instanceof Parcelable) {
                        intent.putExtra(key, (Parcelable) params.get(key));
                    } else if (params.get(key) instanceof Serializable) {
                        intent.putExtra(key, (Serializable) params.get(key));
                    }
                }
            }
            this.startActivity(intent);
        } else {
            this.showToastById(R.string.toast_page_unable);
        }
    }

    /**
     * 常用参数生成
     */
    protected void putCommonParams() {
        // The token may be absent before login; it only affects whether `accessToken` is added.
        TokenVO token = SdkPreference.getInstance().getToken();
        long currentTime = System.currentTimeMillis();
        // The signature is computed by the SDK's encrypt listener from the push token, the
        // timestamp string and the API secret.
        String sign = SdkHelper.getInstance().getEncryptListener()
                .sign(Constants.PUSH_TOKEN, currentTime + "", Constants.API_SECRET);
        params.put("sign", sign);
        if (token != null && !TextUtils.isEmpty(token.getAccess_token())) {
            params.put("accessToken", token.getAccess_token());
        }
        // The same `currentTime` feeds both the signature and this field, so the two always agree.
        params.put("timestamp", currentTime + "");
        params.put("isTest", "false");
        params.put("deviceType", "android");
        params.put("url_pre", "https://app.example");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before `initData` so subclasses can read `hasNetwork` while preparing their
        // data.
        hasNetwork = CommonUtils.isNetworkAvailable(this);
        // Runs before `initData` so a subclass can override or extend the common entries.
        putCommonParams();
        initData();
        // The swipe-back helper is attached before the content view is set, then tuned with
        // fractional edge, sensitivity and close thresholds.
        SwipeBackHelper.onCreate(this);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(true).setSwipeEdgePercent(0.3f).setSwipeSensitivity(0.7f).setClosePercent(0.4f).setSwipeRelateEnable(true);

        contentView = getLayoutInflater().inflate(getLayoutId(), null, false);
        setContentView(contentView);
        PushAgent.getInstance(this).onAppStart();
        // Binding needs the content view in place. `initViews`, `initWebView` and `initListeners`
        // all depend on the bound fields, so they come after it.
        ButterKnife.bind(this);
        initViews();
        initWebView();
        initListeners();
        // Registration comes after binding because the event handler touches `noAccessContainer`.
        EventBus.getDefault().register(this);
        updateNoAccessView();
        // When started offline, loading waits for a `NetConnectChangedEvent` that finds the
        // network available.
        if (hasNetwork) {
            loadData();
        }
    }

    protected abstract void initData();

    protected abstract void initListeners();

    protected abstract void initViews();

    protected abstract void loadData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event subscription is removed before the views are unbound, so later events no
        // longer reach this activity.
        EventBus.getDefault().unregister(this);
        SwipeBackHelper.onDestroy(this);
        ButterKnife.unbind(this);
    }

    /**
     * Each connectivity change refreshes the overlay and calls `loadData` whenever online, so
     * reconnecting repeats the load even if data was shown before.
     */
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        updateNoAccessView();
        if (CommonUtils.isNetworkAvailable(this)) {
            loadData();
        }
    }

    public void onPause() {
        super.onPause();
        // Analytics pages are keyed by the concrete subclass's simple name. `onResume` starts each
        // page and this ends it.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The swipe-back helper needs this post-create hook in addition to `onCreate`.
        SwipeBackHelper.onPostCreate(this);
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    public void showToast(String str) {
        ToolToast.showShort(str);
    }

    /**
     * Its methods are annotated for JavaScript calls, which arrive off the UI thread. View and
     * activity work is therefore posted with `runOnUiThread`.
     */
    public class HostJSBridge {
        /**
         * @param activityName activity的名称（FullQualifiedName）
         * @param paramsJson   json格式的参数
         */
        @JavascriptInterface
        public void filterResult(final String activityName, final String paramsJson) {
            Logger.warn("BaseH5PullActivity->HostJSBridge", "filterResult" + paramsJson);
            BaseH5PullActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opening either enterprise activity requires a logged-in user. Otherwise the
                    // login screen opens and the request is dropped.
                    if ("com.android.icredit.ui.enterpirse.EntCommentActivity".equals(activityName)
                            || "com.android.icredit.ui.enterpirse.EntInfoActivity".equals(activityName)) {
                        if (!UserPerference.getInstance().isLoggedIn()) {
                            BaseH5PullActivity.this.startActivityByName("com.android.icredit.ui.person.LoginActivity");
                            return;
                        }
                    }
                    try {
                        // Malformed JSON shows a parse-error toast instead of crashing. An empty
                        // or null string yields a null map, which opens the activity with no
                        // extras.
                        Map<String, Object> params = GsonUtils.gson.fromJson(
                                paramsJson, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                        BaseH5PullActivity.this.startActivityWithParams(activityName, params);
                    } catch (JsonParseException jpe) {
                        BaseH5PullActivity.this.showToast("解析出错");
                    }
                }
            });
        }

        /**
         * @return 全局变量
         */
        @JavascriptInterface
        public String getJson4group() {
            // Runs on the JavaScript thread and serializes the shared `params` map as it currently
            // stands.
            String json = GsonUtils.gson.toJson(params);
            Logger.warn("BaseH5PullActivity->HostJSBridge", "getJson4group");
            return json;
        }

        /**
         * 结束上拉加载动画
         */
        @JavascriptInterface
        public void onLoadingEnd() {
            Logger.warn("BaseH5PullActivity->HostJSBridge", "onLoadingEnd" + BaseH5PullActivity.this.wvContainer.isCanLoadUp());
            BaseH5PullActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stops the pull-up loading animation while further pull-up loads stay
                    // allowed.
                    BaseH5PullActivity.this.prlPulllayout.finishLoad(0);
                }
            });
        }

        /**
         * 结束上拉加载动画+禁止上拉加载
         */
        @JavascriptInterface
        public void onLoadingNomore() {
            Logger.warn("BaseH5PullActivity->HostJSBridge", "onLoadingNomore" + BaseH5PullActivity.this.wvContainer.isCanLoadUp());
            BaseH5PullActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseH5PullActivity.this.prlPulllayout.finishLoad(0);
                    // Also turns pull-up loading off, and it stays off until
                    // `setIsCanLoadUp(true)` is called.
                    BaseH5PullActivity.this.wvContainer.setIsCanLoadUp(false);
                }
            });
        }
    }

    public class BasicWebViewClientEx extends WebViewClient {

        @SuppressLint("NewApi")
        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            Logger.warn("BaseH5Activity", "onReceivedSslError");
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
            error.getCertificate();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.warn("BaseH5Activity->setWebViewClient", url);
            // Every navigation is loaded in this same WebView. Returning true stops the system
            // from handling the URL itself.
            wvContainer.loadUrl(url);
            return true;
        }
    }
}
