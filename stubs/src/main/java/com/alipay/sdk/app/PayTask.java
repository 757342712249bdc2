// Stand-in for the Alipay SDK: the payment call. Billing stand-in: no payment is ever made here.
// pay() answers at once with the result string of a failed payment (resultStatus 4000), which
// the app reads as "not paid".
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /**
     * resultStatus 4000: 订单支付失败
     */
    private static final String NOT_PAID = "resultStatus={4000};memo={支付宝不可用，订单未支付};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String payInfo, boolean isShowPayLoading) {
        return NOT_PAID;
    }

    public String getVersion() {
        return "stand-in";
    }
}
