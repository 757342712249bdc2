/*
 * Shows a company's certificate categories as an expandable list with a chart page in a WebView
 * above it. initLayout reads the intent extras, fills the params map for the page script and
 * registers for network events. initData checks the network, then configures the WebView and asks
 * EntCerListActionImpl for the summary. showSummary fills the list and, the first time groups
 * arrive, loads a local chart page that reads data through HostJs. Child clicks open
 * EntCerListActivity, and chart clicks open the page the script names.
 */
package com.android.icredit.ui.enterpirse;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.adapter.EntCerMenuAdapter;
import com.android.icredit.appmodel.enterprise.CerSummaryVO;
import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.result.SummaryResultVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntCerListActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.utils.GsonUtils;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 证照资质菜单
 */
public class EntCerMenuActivity extends BaseActivity {

    EntCerListActionImpl actionImpl;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;
    @Bind(R.id.iv_toolbar_rightmenu)
    ImageView ivRightmenu;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar_title)
    TextView tvTitle;
    @Bind(R.id.elv_entdetail_contianer)
    ExpandableListView elvContianer;
    EntCerMenuAdapter adapter;
    private List<CerSummaryVO> summaries;
    String companyName;
    String companyLogo;
    String uniqueId;
    /**
     * Returns true whether or not a page opens, so the list treats every child click as handled.
     */
    private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                    long id) {
            if (adapter != null) {
                CerSummaryVO.ItemBean itemBean;
                itemBean = (CerSummaryVO.ItemBean) adapter.getChild(groupPosition, childPosition);
                if (itemBean != null) {
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("comName", companyName);
                    params.put("titleName", itemBean.getName());
                    params.put("comLogo", companyLogo);
                    params.put("certype", itemBean.getType());//证照资质的类型
                    params.put("unique", uniqueId);//传递唯一的ID
                    // The keys match the extras that EntCerListActivity reads. No
                    // "applicationyear" or "text" is sent, so that page searches with null year
                    // bounds and hides its rlMenu header.
                    startPageWithParams("com.android.icredit.ui.enterpirse.EntCerListActivity", params);
                }
            }
            return true;
        }
    };
    @Bind(R.id.wv_certification_container)
    WebView wvContainer;
    private List<GroupVO> groups;
    /**
     * 将业务参数通过该参数传递给JS
     */
    Map<String, String> params = new HashMap<String, String>();

    /**
     * 展示摘要数据和统计概率
     *
     * @param summaryVO 摘要
     */
    final void showSummary(SummaryResultVO summaryVO) {
        // The first non-null summary builds the adapter. Later calls replace the contents of the same list.
        if (summaryVO != null && summaryVO.getResult() != null) {
            if (adapter == null) {
                summaries = new ArrayList<>();
                groups = new ArrayList<>();
                if (summaryVO.getGroupItems() != null) {
                    groups.addAll(summaryVO.getGroupItems());
                    // The bridge is added and groups is filled before loadUrl, so the page's
                    // script can call androidForJS and get the groups as soon as it runs. Without
                    // group items, no chart page is loaded.
                    wvContainer.addJavascriptInterface(new HostJs(), "androidForJS");
                    wvContainer.loadUrl("file:///android_asset/features/certificate-chart.html");
                    Logger.warn("EntCerMenuActivity->wvContainer", String.format("file:///android_asset/features/certificate-chart.html", companyName));
                }
                summaries.addAll(summaryVO.getResult());
                adapter = new EntCerMenuAdapter(context, summaries);
                this.elvContianer.setAdapter(adapter);
                // On the first build every group starts expanded.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    elvContianer.expandGroup(i);
                }
            } else {
                summaries.clear();
                summaries.addAll(summaryVO.getResult());
                adapter.notifyDataSetChanged();
            }
        }
        // Whenever the adapter exists, even after an error passes null, group 0 is collapsed and
        // then expanded again.
        if (adapter != null) {
            elvContianer.collapseGroup(0);
            elvContianer.expandGroup(0);
        }
    }

    /**
     * 加载证照资质的摘要数据和统计概率
     */
    private void loadSummary() {
        // On error, showSummary(null) leaves any existing list and chart as they are.
        actionImpl.getCertificateSummary(companyName, new SimpleActionListener<SummaryResultVO>() {

            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
                showSummary(null);
            }

            @Override
            public void onRequestSuccess(String tag, SummaryResultVO t) {
                super.onRequestSuccess(tag, t);
                showSummary(t);
            }
        });
    }

    /*** 配置并控制WebView的行为*/
    private void configureWebView() {
        wvContainer.requestFocus();
        wvContainer.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // On API 11 and above the WebView draws in a software layer.
            wvContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        WebSettings settings = this.wvContainer.getSettings();
        // LOAD_NO_CACHE makes every load of the chart page skip the cache. JavaScript must be
        // enabled for the page to reach HostJs.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        //允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置WebView是否自动加载图片资源。如果设置为false，所有图片不会被加载。true时，web页面自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 设置是否支持缩放放大
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Built-in pinch zoom stays on, but the on-screen zoom buttons are hidden where the
            // API allows it.
            settings.setDisplayZoomControls(false);
        }
    }

    @Override
    protected void initLayout() {
        this.actionImpl = new EntCerListActionImpl();
        this.companyName = getIntent().getStringExtra("comName");
        this.companyLogo = getIntent().getStringExtra("comLogo");
        this.uniqueId = getIntent().getStringExtra("unique");
        // These two entries are what transmitParams returns to the page as a JSON object with keys
        // deviceType and companyName.
        params.put("deviceType", "android");
        params.put("companyName", this.companyName);
        // Registered here in initLayout and unregistered in onDestroy, so initData can run again
        // without registering twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_entindex_certifimenu;
    }

    @Override
    protected void initView() {
        this.toolbar.setTitle("");
        this.tvTitle.setText(companyName);
        this.ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initData() {
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Without a network, the no-access view shows and setup stops before the WebView and
        // summary load. A later network event reruns this method.
        if (!checkNetwork()) {
            noAccessContainer.setVisibility(View.VISIBLE);
            return;
        } else {
            noAccessContainer.setVisibility(View.GONE);
        }
        elvContianer.setGroupIndicator(null);
        this.elvContianer.setOnChildClickListener(childClickListener);
        configureWebView();
        loadSummary();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (actionImpl != null)
            actionImpl.cancel();
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent connectChangedEvent) {
        // Reruns the whole setup. With a network, the summary is fetched again, and an existing
        // adapter has its contents replaced.
        initData();
    }

    /**
     * 通过 JavascriptInterface 提供给页面 JS 调用的接口：
     * JS 可以获取分组数据和业务参数，并在图表点击时回调 Android。
     */
    class HostJs {

        /**
         * 获取证照资质的分组
         *
         * @return 返回证照资质分组 JSON 字符串
         */
        @JavascriptInterface
        public String getJson4group() {
            // Bridge methods run on a WebView thread, not the UI thread. They only read groups and
            // params, which are filled before the page loads.
            String arg = GsonUtils.gson.toJson(groups);
            Logger.warn("EntCerMenuActivity->HostJs", "getJson4group:" + arg);
            return arg;
        }

        /**
         * 给JS提供传递参数
         *
         * @return 返回参数 的JSON字符串
         */
        @JavascriptInterface
        public String transmitParams() {
            String arg = GsonUtils.gson.toJson(params);
            Logger.warn("EntCerMenuActivity->HostJs", "transmitParams:" + arg);
            return arg;
        }

        /**
         * 图表点击时触发，启动相应的Activity
         *
         * @param classpkg 映射的类名称
         * @param source   传递的JSON 内容字符串
         */
        @JavascriptInterface
        public void filterResult(final String classpkg, final String source) {
            Logger.warn("HostJs", "filterResult" + source);
            // Starting a page or showing a toast must happen on the UI thread, so the work is
            // posted there from the bridge thread.
            EntCerMenuActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only these two target pages need a logged-in user. Otherwise the login page
                    // opens and the chart click is dropped.
                    if ("com.android.icredit.ui.enterpirse.EntCommentActivity".equals(classpkg)
                            || "com.android.icredit.ui.enterpirse.EntInfoActivity".equals(classpkg)) {
                        if (!UserPerference.getInstance().isLoggedIn()) {
                            startPageNoResult("com.android.icredit.ui.person.LoginActivity");
                            return;
                        }
                    }
                    try {
                        // Gson turns JSON numbers into Double when the target type is Object, so
                        // {"cerId":12} arrives as 12.0. A null parse result falls back to an empty
                        // map.
                        HashMap<String, Object> params = GsonUtils.gson.fromJson(source, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        if (params == null) {
                            params = new HashMap<String, Object>();
                        }
                        // comLogo is always added, replacing any value of that key sent by the
                        // script.
                        params.put("comLogo", companyLogo);
                        EntCerMenuActivity.this.startPageWithParams(classpkg, params);
                    } catch (JsonParseException je) {
                        EntCerMenuActivity.this.showToastMessage("解析出错");
                        return;
                    }
                }
            });
        }
    }
}
