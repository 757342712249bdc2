/*
 * Shows a web-hosted invoice list inside a pull-to-refresh web view, with a toolbar text button
 * that opens a billing screen. initData sets pageUrl, which loadData later loads, so loadData
 * relies on initData having run first. Pulling up for more asks the page's own script to fetch the
 * next page, so paging is handled inside the web page rather than here. When the billing screen
 * returns RESULT_OK, the web view reloads so the list can show the new record.
 */
package com.android.icredit.ui.person;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.base.BaseH5PullActivity;
import com.android.icredit.view.PullToRefreshLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appsdk.utils.Logger;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Description: 我的发票
 */
public class UserInvoiceActivity extends BaseH5PullActivity {

    public static final String TAG = "UserInvoiceActivity";

    /**
     * onActivityResult matches this value to pick out results coming from the billing screen.
     */
    public static final int REQUEST_CODE_BILLING = 200;

    @Bind(R.id.tv_toolbar_rightmenu)    TextView tvRightMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weblist_pulltxt;
    }

    @Override
    protected void initData() {
        pageUrl = "https://share.invoice-portal.example/app-new/features/invoice_list.html?deviceType=android";
        Logger.warn(TAG, pageUrl);
    }

    @Override
    protected void initViews() {
        // An empty toolbar title leaves tvTitle as the only title text.
        toolbar.setTitle("");
        tvTitle.setText(getString(R.string.person_invoice_list));
        tvRightMenu.setText(R.string.person_operator_billing);
        setSupportActionBar(toolbar);
        // throttleFirst keeps only the first click in each 500 ms window, so a quick double tap
        // calls onBackPressed once.
        RxToolbar.navigationClicks(toolbar).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initListeners() {
        // Page scripts can call the HostJSBridge methods through the global name androidForJS.
        wvContainer.addJavascriptInterface(new HostJSBridge(), "androidForJS");
        prlPulllayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Calls the page's loadNextPage function, which appends the next page of results.
                wvContainer.loadUrl("javascript:loadNextPage()");
            }
        });
        RxView.clicks(tvRightMenu).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The target screen is named by a class-name string, and its result returns here
                // with REQUEST_CODE_BILLING.
                startActivityForResultByName("com.android.icredit.ui.person.UserBillingActivity", REQUEST_CODE_BILLING);
            }
        });
    }

    @Override
    protected void loadData() {
        wvContainer.loadUrl(pageUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_BILLING:
                // Any other result code leaves the current page untouched.
                if (resultCode == RESULT_OK) {
                    wvContainer.reload();
                }
                break;
            default:
                break;
        }
    }
}
