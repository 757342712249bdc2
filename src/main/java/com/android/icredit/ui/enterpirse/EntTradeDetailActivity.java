/*
 * Shows one trademark's detail page in a WebView and lets the page hand control back to native
 * screens. initExtras reads the trademark and company extras and fixes the page URL, and
 * onNetworkConnected loads that URL. The toolbar's right menu shares the trademark. Page scripts
 * can call filterResultTm through the "androidForJS" bridge. That call opens a full-screen dialog
 * that leads to the company info screen or to the company's full trademark list. The shareDialog
 * field holds whichever dialog is current, and every close path dismisses it and sets it to null.
 */
package com.android.icredit.ui.enterpirse;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.android.icredit.R;
import com.android.icredit.base.BaseH5Activity;
import com.android.icredit.utils.UMShareUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appsdk.utils.GsonUtils;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class EntTradeDetailActivity extends BaseH5Activity {

    public static final String TAG = "EntTradeDetailActivity";

    String titleName;
    String tradeId;
    String comLogo;
    String shareContent;
    private String comName;
    UMShareUtils shareUtils;

    Dialog shareDialog;
    View popupView;
    TextView cameraText, albumText, cancelText;

    /**
     * The extra keys must match the sender's; EntTradeMarkActivity's item click writes
     * "sharecontent" in lower case. Only the trademark id goes into the inherited params map,
     * while the URL itself carries just the device type.
     */
    @Override
    protected void initExtras() {
        titleName = getIntent().getStringExtra("titleName");
        tradeId = getIntent().getStringExtra("tradeId");
        comLogo = getIntent().getStringExtra("comLogo");
        shareContent = getIntent().getStringExtra("sharecontent");
        comName = getIntent().getStringExtra("comName");

        url = "http://share.app.example/app-new/features/trademark_detail.html?deviceType=android";
        params.put("id", tradeId);
        shareUtils = new UMShareUtils(this);
        Logger.warn(TAG, url + GsonUtils.gson.toJson(params));
    }

    /**
     * The page is not loaded until a connection is reported, and each report reloads the same
     * fixed URL.
     */
    @Override
    protected void onNetworkConnected() {
        wvContainer.loadUrl(url);
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvbarTitle.setText(R.string.entindex_tradedetail_detail);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        MobclickAgent.onEvent(this, "VIEW_TRADEMARK_DETAIL");
    }

    /**
     * Page scripts reach HostJs4Td under the name "androidForJS". throttleFirst lets the first
     * share tap in each one-second window through and drops the rest.
     */
    @Override
    protected void initEvents() {
        wvContainer.addJavascriptInterface(new HostJs4Td(), "androidForJS");
        RxView.clicks(ivRightmenu)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Share type "12" with the trademark id as keyword; the title is the
                        // trademark name prefixed with a "trademark:" label.
                        shareUtils.setShareType("12");
                        shareUtils.setKeyword(tradeId);
                        shareUtils.shareContent(comLogo, "商标：" + titleName, shareContent);
                    }
                });
    }

    /**
     * Android calls JavascriptInterface methods on a WebView background thread, so the dialog work
     * is posted to the UI thread.
     */
    class HostJs4Td extends HostJs {
        @JavascriptInterface
        public void filterResultTm(final String uniqueId, final String comName) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showSelectionPopup(uniqueId, comName);
                }
            });
        }
    }

    /**
     * Any dialog still showing is closed first, so at most one selection dialog is visible. The
     * photo-selection layout is reused, and its first two entries are relabelled as trademark
     * detail and all trademarks. The comName parameter from the page shadows the field of the same
     * name.
     */
    private void showSelectionPopup(final String uniqueId,final String comName) {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        popupView = getLayoutInflater().inflate(R.layout.popup_selection_photo, null, false);
        cameraText = (TextView) popupView.findViewById(R.id.tv_selection_camera);
        albumText = (TextView) popupView.findViewById(R.id.tv_selection_album);
        cancelText = (TextView) popupView.findViewById(R.id.tv_selection_cancel);
        cameraText.setText(R.string.entindex_tradedetail);
        albumText.setText(R.string.entindex_alltrade);
        // Opens the company info screen, keyed by the unique id from the page.
        RxView.clicks(cameraText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (shareDialog != null && shareDialog.isShowing()) {
                            shareDialog.dismiss();
                            shareDialog = null;
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("unique", uniqueId);
                        startPage("com.android.icredit.ui.enterpirse.EntInfoActivity", params);
                    }
                });
        // Passes "comName" and "unique", the same keys EntTradeMarkActivity.initLayout reads, so
        // that screen lists this company's trademarks.
        RxView.clicks(albumText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (shareDialog != null && shareDialog.isShowing()) {
                            shareDialog.dismiss();
                            shareDialog = null;
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("comName", comName);
                        params.put("unique", uniqueId);
                        startPage("com.android.icredit.ui.enterpirse.EntTradeMarkActivity", params);
                    }
                });
        RxView.clicks(cancelText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (shareDialog != null && shareDialog.isShowing()) {
                            shareDialog.dismiss();
                            shareDialog = null;
                        }
                    }
                });

        // The window fills the screen, so the popup root takes most touches, and the touch
        // subscription below makes those close the dialog as well.
        shareDialog = new Dialog(this, R.style.custom_dialog);
        shareDialog.setContentView(popupView);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RxView.touches(popupView)
                .subscribe(new Action1<MotionEvent>() {
                    @Override
                    public void call(MotionEvent motionEvent) {
                        if (shareDialog != null && shareDialog.isShowing()) {
                            shareDialog.dismiss();
                            shareDialog = null;
                        }
                    }
                });
        // Showing a dialog on a finishing activity can fail with a bad window token, so the dialog
        // is only shown while the activity is alive.
        if (!isFinishing()) {
            shareDialog.show();
        }
    }
}
