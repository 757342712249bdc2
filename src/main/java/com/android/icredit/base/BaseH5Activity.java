/*
 * Base activity for screens that show web content in a WebView and let the page open native
 * screens. onCreate fills the request parameter map, then calls the subclass's initExtras. It then
 * sets up swipe-back, inflates and binds the layout, calls initViews, configures the WebView and
 * calls initEvents. Finally it registers for network change events and calls onNetworkConnected
 * when online. HostJs holds JavaScript-annotated methods that open activities by class name with
 * JSON arguments, show toasts, and return the parameter map as JSON. The navigation helpers check
 * that an intent resolves and show a toast otherwise.
 */
package com.android.icredit.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 自定义WebView基类
 */
public abstract class BaseH5Activity extends AppCompatActivity {
    public String url;
    /**
     * Filled by initParams in onCreate and returned whole as JSON by HostJs.getJson4group.
     */
    protected Map<String, String> params = new HashMap();
    /**
     * A snapshot taken in onCreate. refreshNoAccessView and onEventMainThread query CommonUtils
     * again and never update this field.
     */
    protected boolean networkConnected = false;
    /**
     * Bound fields are not private because the generated BaseH5Activity$$ViewBinder, in this
     * package, assigns them directly.
     */
    @Bind(R.id.toolbar)
    protected Toolbar toolbar;

    @Bind(R.id.wv_baseload_container)
    public WebView wvContainer;
    @Bind(R.id.tv_toolbar_title)
    public TextView tvbarTitle;
    @Bind(R.id.iv_toolbar_rightmenu)//头部右侧菜单
    protected ImageView ivRightmenu;

    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;// 网络不可用时提醒用户


    /**
     * WebView设置
     */
    private void initWebView() {
        // Called only after ButterKnife.bind in onCreate; wvContainer is null before binding.
        wvContainer.requestFocus();
        wvContainer.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // 使用软件绘制层
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // setLayerType exists from API 11, hence the version check.
            wvContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        WebSettings ws = wvContainer.getSettings();

        ws.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置WebView缓存模式
        ws.setDomStorageEnabled(true); // 开启DOM存储API权限
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true); // 支持js弹出窗口
        ws.setLoadsImagesAutomatically(true); // 支持自动加载图片
        ws.setAllowFileAccess(true); // 允许访问文件
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true); // 设置基本的缩放控制

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Pinch zoom stays on through the built-in controls while the on-screen buttons are
            // hidden; setDisplayZoomControls exists from API 11.
            ws.setDisplayZoomControls(false); // 隐藏缩放控件
        }
        // Every link the page follows then loads in this same WebView, and loads with certificate
        // errors are cancelled.
        wvContainer.setWebViewClient(new BaseH5Activity.BasicWebViewClientEx());
    }

    /**
     * 提供JS对象给前台使用
     */
    public class HostJs {
        // 给前台提供调用的方法
        @JavascriptInterface
        public void filterResult(final String activityName, final String arguments) {
            Logger.log("HostJs", "filterResult" + arguments);

            // JavaScript interface methods are called off the UI thread, so starting activities is
            // posted to it.
            BaseH5Activity.this.runOnUiThread(new Runnable() {
                public void run() {
                    // 需要登录的注意
                    if (("com.android.icredit.ui.enterpirse.EntCommentActivity".equals(activityName) ||
                            "com.android.icredit.ui.enterpirse.EntInfoActivity".equals(activityName)) &&
                            !UserPerference.getInstance().isLoggedIn()) {
                        // The two listed enterprise screens need a logged-in user. Without one,
                        // the login screen opens instead and the arguments are discarded.
                        BaseH5Activity.this.startPage("com.android.icredit.ui.person.LoginActivity");
                    } else {
                        try {
                            // Gson parses arguments into a HashMap<String,Object> in which JSON
                            // numbers become Double, so {"id":3} yields 3.0, which
                            // startPage(String, Map) turns back into an int extra. Malformed JSON
                            // throws JsonSyntaxException, a JsonParseException, caught below.
                            Map argumentMap = (HashMap) GsonUtils.gson.fromJson(arguments,
                                    (new TypeToken<HashMap<String, Object>>() {
                                    }).getType());
                            BaseH5Activity.this.startPage(activityName, argumentMap);
                        } catch (JsonParseException e) {
                            BaseH5Activity.this.showToast("解析出错");
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void toast(final String text) {
            Logger.log("HostJs", "toast");
            // Toasts need the UI thread, which the JavaScript call is not on.
            BaseH5Activity.this.runOnUiThread(new Runnable() {
                public void run() {
                    BaseH5Activity.this.showToast(text);
                }
            });
        }

        @JavascriptInterface
        public String getJson4group() {
            // The result is one JSON object of string values, for example keys sign, timestamp,
            // isTest, deviceType, url_pre and, when logged in, accessToken.
            String json = GsonUtils.gson.toJson(BaseH5Activity.this.params);
            // 参数中含访问令牌，不写入日志
            Logger.log("HostJs", "getJson4group");
            return json;
        }
    }

    /**
     * 刷新没网络的图
     */
    public void refreshNoAccessView() {
        // Connectivity is queried on each call, not read from networkConnected, so the view
        // matches the current state.
        if (CommonUtils.isNetworkConnected(this)) {
            noAccessContainer.setVisibility(View.GONE);
        } else {
            noAccessContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示通知消息
     *
     * @param msgId 提示文字ID
     */
    protected void showToast(int msgId) {
        ToolToast.showShort(msgId);
    }

    /**
     * 显示通知消息
     *
     * @param msg 提示文字
     */
    public void showToast(String msg) {
        ToolToast.showShort(msg);
    }

    /**
     * 根据类名跳转
     *
     * @param skipTo 类名
     */
    public void startPage(String skipTo) {
        Intent it = new Intent();
        it.setClassName(this, skipTo);
        // context here is the activity itself; the same resolve-or-toast rule as the other helpers
        // applies.
        if (CommonUtils.isIntentAvailable(this, it)) {
            startActivity(it);
        } else {
            showToast(R.string.toast_page_unable);
        }
    }

    /**
     * 跳转界面
     *
     * @param skipTo 类名
     * @param reqCode 请求编码
     */
    protected void startPageForResult(String skipTo, int reqCode) {
        Intent it = new Intent();
        it.setClassName(this, skipTo);
        if (CommonUtils.isIntentAvailable(this, it)) {
            // The result arrives in this activity's onActivityResult.
            startActivityForResult(it, reqCode);
        } else {
            showToast(R.string.toast_page_unable);
        }
    }

    /**
     * 根据类名跳转
     *
     * @param className 类名
     * @param reqCode   请求码
     * @param it        参数
     */
    public void startPageForResult(String className, int reqCode, Intent it) {
        // The caller's intent is modified in place, so any extras already on it are sent as well.
        it.setClassName(this, className);
        if (CommonUtils.isIntentAvailable(this, it)) {
            startActivityForResult(it, reqCode);
        } else {
            showToast(R.string.toast_page_unable);
        }
    }

    /**
     * 根据类名跳转
     *
     * @param skipTo 类名
     * @param reqCode 请求编码
     * @param map 参数
     */
    protected void startPageForResult(String skipTo, int reqCode, Map<String, Object> map) {
        Intent it = new Intent();
        it.setClassName(this, skipTo);
        if (CommonUtils.isIntentAvailable(this, it)) {
            // There is no Double or Parcelable branch here. A Double is stored as Serializable,
            // and a Parcelable that is not Serializable is dropped.
            if (map != null && map.size() > 0) {
                Set keys = map.keySet();
                Iterator its = keys.iterator();

                while (its.hasNext()) {
                    String temp = (String) its.next();
                    if (map.get(temp) instanceof Integer) {
                        it.putExtra(temp, ((Integer) map.get(temp)).intValue());
                    } else if (map.get(temp) instanceof String) {
                        it.putExtra(temp, (String) map.get(temp));
                    } else if (map.get(temp) instanceof Serializable) {
                        it.putExtra(temp, (Serializable) map.get(temp));
                    }
                }
            }
            startActivityForResult(it, reqCode);
        } else {
            showToast(R.string.toast_page_unable);
        }
    }

    /**
     * 跳转
     *
     * @param skipTo 类名
     * @param intent  参数
     */
    protected void startPage(String skipTo, Intent intent) {
        intent.setClassName(this, skipTo);
        if (CommonUtils.isIntentAvailable(this, intent)) {
            startActivity(intent);
        } else {
            showToast(R.string.toast_page_unable);
        }
    }

    /**
     * 根据Map跳转
     *
     * @param className 类名
     * @param map 数据
     */
    public void startPage(String className, Map<String, Object> map) {
        Intent it = new Intent();
        it.setClassName(this, className);
        if (CommonUtils.isIntentAvailable(this, it)) {
            if (map != null && map.size() > 0) {
                Set keys = map.keySet();
                Iterator its = keys.iterator();

                while (its.hasNext()) {
                    String temp = (String) its.next();
                    // Integer values come first, for example from maps built in Java code.
                    if (map.get(temp) instanceof Integer) {
                        Integer tempIteger = (Integer) map.get(temp);
                        it.putExtra(temp, tempIteger);
                    } else if (map.get(temp) instanceof Double
                            && ((Double) map.get(temp)).doubleValue() == ((Double) map.get(temp)).intValue()) {
                        // Reached only for a Double with no fractional part, the form Gson gives
                        // JSON integers. 3.0 becomes int 3, while 2.5 fails the test and is stored
                        // through the Serializable branch as a Double.
                        it.putExtra(temp, ((Double) map.get(temp)).intValue());
                    } else if (map.get(temp) instanceof String) {
                        it.putExtra(temp, (String) map.get(temp));
                    } else if (map.get(temp) instanceof Serializable) {
                        // Serializable is tested before Parcelable, so an object implementing both
                        // is stored as Serializable.
                        it.putExtra(temp, (Serializable) map.get(temp));
                    } else if (map.get(temp) instanceof Parcelable) {
                        it.putExtra(temp, (Parcelable) map.get(temp));
                    }
                }
            }
            startActivity(it);
        } else {
            showToast(R.string.toast_page_unable);
        }

    }

    protected int getLayoutId() {
        // Any layout returned here must contain the five ids that BaseH5Activity$$ViewBinder
        // requires.
        return R.layout.activity_baseload_html;
    }

    /**
     * 初始化一些数据
     */
    protected abstract void initExtras();

    protected abstract void initViews();

    protected abstract void initEvents();

    /**
     * Called from onCreate and on each network change event whenever the device is online, so it
     * can run more than once.
     */
    protected abstract void onNetworkConnected();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.networkConnected = CommonUtils.isNetworkConnected(this);
        // initParams runs before initExtras, so subclasses already see the filled params map
        // there.
        this.initParams();
        this.initExtras();
        // Must precede getCurrentPage; it is paired with onPostCreate and onDestroy below.
        SwipeBackHelper.onCreate(this);
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(true)
                .setSwipeEdgePercent(0.3F)
                .setSwipeSensitivity(0.7F)
                .setClosePercent(0.4F)
                .setSwipeRelateEnable(true);
        contentView = this.getLayoutInflater().inflate(this.getLayoutId(), null, false);
        this.setContentView(contentView);
        PushAgent.getInstance(this).onAppStart();
        // The content view must be set first, because binding looks the ids up in the activity's
        // views.
        ButterKnife.bind(this);
        this.initViews();
        this.initWebView();
        this.initEvents();
        // Registered only after the views are bound, since the handler touches noAccessContainer;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        this.refreshNoAccessView();
        if (CommonUtils.isNetworkConnected(this)) {
            this.onNetworkConnected();
        }
    }

    protected void initParams() {
        // The signature and the timestamp both come from the same currentTimeMillis read, so the
        // signed value and the sent timestamp string are identical.
        TokenVO token = SdkPreference.getInstance().getToken();
        long currentTimeMillis = System.currentTimeMillis();
        String timestamp = currentTimeMillis + "";
        String sign = SdkHelper.getInstance()
                .getSigner()
                .sign(Constants.SIGN_KEY,
                        currentTimeMillis + "", Constants.SIGN_SECRET);
        this.params.put("sign", sign);
        // accessToken is added only for a stored, non-empty token; otherwise the key is absent
        // rather than empty.
        if (token != null && !TextUtils.isEmpty(token.getAccess_token())) {
            this.params.put("accessToken", token.getAccess_token());
        }

        this.params.put("timestamp", timestamp);
        this.params.put("isTest", "false");
        this.params.put("deviceType", "android");
        this.params.put("url_pre", "https://service.example");
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        this.refreshNoAccessView();
        if (CommonUtils.isNetworkConnected(this)) {
            this.onNetworkConnected();
        }

    }

    private View contentView;

    public void onResume() {
        super.onResume();
        // Page tracking and session tracking are both started here and ended in onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in onCreate, then releases the swipe-back page and
        // the bound view fields.
        EventBus.getDefault().unregister(this);
        SwipeBackHelper.onDestroy(this);
        ButterKnife.unbind(this);
    }

    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Completes the swipe-back setup begun in onCreate.
        SwipeBackHelper.onPostCreate(this);
    }

    public class BasicWebViewClientEx extends WebViewClient {
        @SuppressLint({"NewApi"})
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Logger.log("BaseH5Activity", "onReceivedSslError");
            // Any certificate error cancels the load, so that page is not shown.
            handler.cancel();
            error.getCertificate();
        }

        /**
         * Loads every requested URL in this same WebView and returns true to mark the navigation
         * as handled, so no other app is asked to open it.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.log("BaseH5Activity->setWebViewClient", url);
            BaseH5Activity.this.wvContainer.loadUrl(url);
            return true;
        }
    }
}
