/*
 * Shows the invoice-request web page in the base H5 screen's WebView and turns its actions into a
 * native invoice request. The page is loaded when the network connects. It reports back in two
 * ways: the "androidForJS" bridge toggles a flag that tracks whether its province/city picker is
 * open, and a navigation carrying an invoiceAmt query is caught by the WebViewClient and sent to
 * applyInvoice. The flag makes Back first ask the page to close the picker before the screen is
 * left. A successful request returns RESULT_OK and finishes.
 */
package com.android.icredit.ui.person;

import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.android.icredit.R;
import com.android.icredit.base.BaseH5Activity;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.BillingActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.utils.Logger;

/**
 * 开发票
 */
public class UserBillingActivity extends BaseH5Activity {

    public static final String TAG = "UserBillingActivity";

    /**
     * Set true or false by the page through the bridge callbacks, and read and cleared by
     * onBackPressed; false means Back leaves the screen.
     */
    private boolean invoiceLabelOpen;

    private BillingActionImpl billingAction;

    private void noOp() {
    }

    @Override
    protected void initExtras() {
        // Created here so that BillingWebViewClient can submit through it once the page posts the
        // form.
        billingAction = new BillingActionImpl();

        // Inherited field that onNetworkConnected loads; the query tells the page which platform
        // is hosting it.
        url = "https://share.example/app-new/features/invoice.html?deviceType=android";
        Logger.warn(TAG, url);
    }

    @Override
    protected void initViews() {

        toolbar.setTitle("");
        tvbarTitle.setText(getString(R.string.person_function_billing));
        ivRightmenu.setVisibility(View.INVISIBLE);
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
        // The bridge name must match the object the page's script calls; HostJs4Billing adds the
        // two picker callbacks to the base HostJs methods.
        wvContainer.addJavascriptInterface(new HostJs4Billing(), "androidForJS");

        wvContainer.setWebViewClient(new BillingWebViewClient());
    }

    @Override
    protected void onNetworkConnected() {
        // Runs on each network-connected notice from the base class, so a reconnect reloads the
        // page and resets any form input.
        wvContainer.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // With the picker open, the first Back runs the page's isBack() and stays on the screen,
        // and a second Back exits. The flag is cleared here without waiting for
        // callCloseProviceLabel.
        if (invoiceLabelOpen) {
            wvContainer.loadUrl("javascript:isBack()");
            invoiceLabelOpen = false;
        } else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Its methods run when the page's script calls them, and they only change invoiceLabelOpen.
     */
    class HostJs4Billing extends HostJs {
        @JavascriptInterface
        public void callCloseProviceLabel() {
            Logger.warn("NewsClientActivity", "callCloseProviceLabel");
            //"callCloseProviceLabel":关闭省市页面
            invoiceLabelOpen = false;
        }

        @JavascriptInterface
        public void callOpenProviceLabel() {
            Logger.warn("NewsClientActivity", "callOpenProviceLabel");
            //"callOpenProviceLabel":打开省市页面
            invoiceLabelOpen = true;
        }
    }

    /**
     * Intercepts the navigation that the page makes to submit the invoice form, so the form data
     * is read from the query string and never loaded.
     */
    class BillingWebViewClient extends BasicWebViewClientEx {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // Only a URL that carries invoiceAmt counts as a submission; any other URL goes to the
            // base client unchanged.
            String invoiceAmount = uri.getQueryParameter("invoiceAmt");
            if (invoiceAmount == null) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            // A query parameter that is absent comes back as null and is passed to applyInvoice as
            // null.
            String title = uri.getQueryParameter("title");
            String content = uri.getQueryParameter("content");
            String receiver = uri.getQueryParameter("receiver");
            String province = uri.getQueryParameter("province");
            String city = uri.getQueryParameter("city");
            String tel = uri.getQueryParameter("tel");
            String address = uri.getQueryParameter("address");
            String postcode = uri.getQueryParameter("postcode");

            // The arguments are passed in a different order than they are parsed: tel comes before
            // province and city.
            billingAction.applyInvoice(invoiceAmount, "1", title, content, receiver, tel, province, city, address
                    , postcode, new SimpleActionListener<Void>() {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            // Shows the error message and stays on the page, so the user can
                            // change the form and submit again.
                            showToast(e.message);
                        }

                        @Override
                        public void onResult(String resultMessage, Void data) {
                            super.onResult(resultMessage, data);
                            setResult(RESULT_OK);
                            finish();
                        }
                    });

            // Returning true stops the WebView from loading the submission URL.
            return true;
        }
    }
}
