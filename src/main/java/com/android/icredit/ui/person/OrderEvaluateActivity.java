/*
 * Hosts an order-rating web page in the base H5 activity's WebView and turns the page's navigation
 * into a native evaluation call. initExtras reads the title and order number from the intent and
 * builds the page address, and onNetworkConnected loads it. Every URL the page then navigates to
 * is parsed by handleEvaluateUrl, which sends the scores and comments and closes the screen on
 * success.
 */
package com.android.icredit.ui.person;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.android.icredit.base.BaseH5Activity;
import com.android.icredit.listener.UnLoginListener;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.VIPActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.utils.Logger;

/**
 * 订单评论
 *
 */
public class OrderEvaluateActivity extends BaseH5Activity {

    public static final String TAG = "OrderEvaluateActivity";
    private String titleName;

    @Override
    protected void initExtras() {
        titleName = getIntent().getStringExtra("titleName");
        String orderNo = getIntent().getStringExtra("orderNo");

        url = String.format("https://share.app.example/app-new/features/evaluate.html?deviceType=android", orderNo);
        params.put("orderNo", orderNo);
        Logger.warn(TAG, url);
    }


    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvbarTitle.setText(titleName);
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
        // Exposes a HostJs object to page scripts under the name androidForJS, and installs the
        // client that intercepts navigation.
        wvContainer.addJavascriptInterface(new HostJs(), "androidForJS");
        wvContainer.setWebViewClient(new OrderWebViewClient());
    }

    @Override
    protected void onNetworkConnected() {
        wvContainer.loadUrl(url);
    }

    private void handleEvaluateUrl(String uriStr) {
        // Reads orderNo, the three scores and comments from the query string; a missing parameter
        // comes back as null and is passed on as is.
        Uri uri = Uri.parse(uriStr);
        String orderNo = uri.getQueryParameter("orderNo");
        String speedScore = uri.getQueryParameter("speedScore");
        String layoutScore = uri.getQueryParameter("layoutScore");
        String contentScore = uri.getQueryParameter("contentScore");
        String comments = uri.getQueryParameter("comments");
        String hasOrder = uri.getQueryParameter("hasOrder");

        VIPActionImpl vipAction = new VIPActionImpl();
        vipAction.addOrderEvaluation(orderNo, speedScore, layoutScore,
                contentScore, comments, new UnLoginListener<Void>(vipAction) {
                    @Override
                    public void onError(ApiException exception) {

                        super.onError(exception);
                        showToast("订单评价失败");
                    }

                    @Override
                    public void onResult(String bid, Void result) {
                        super.onResult(bid, result);
                        showToast("订单评价成功");
                        finish();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    final class OrderWebViewClient extends BasicWebViewClientEx {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps the WebView from loading the URL itself, so no link on the page
            // navigates; each one is treated as an evaluation submission.
            handleEvaluateUrl(url);

            return true;
        }
    }

}
