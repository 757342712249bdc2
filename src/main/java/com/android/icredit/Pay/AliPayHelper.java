/*
 * Starts an Alipay payment for an order the server has already created, then tells the user how it
 * went. pay builds the order string with buildOrderParam and runs the blocking PayTask on a new
 * thread. It parses the raw reply into an AliPayResult and posts it back to the UI thread. There,
 * showPayResult shows a toast for the status and opens AfterPayActivity on success. The single
 * instance keeps no per-payment state, so calls for different orders share no data.
 */
package com.android.icredit.Pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.android.icredit.utils.ToolToast;

/**
 * 支付宝支付。进程内单例。
 */
public class AliPayHelper {

    private static AliPayHelper instance;

    private AliPayHelper() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AliPayHelper getInstance() {
        if (instance == null) {
            instance = new AliPayHelper();
        }
        return instance;
    }

    /**
     * 用服务器返回的订单调起支付宝。订单信息的格式与 AliPayActivity 相同，商户订单号为 orderNo。
     * PayTask.pay 会等到支付结束才返回，所以放在子线程中；结果回到主线程提示，支付成功时打开支付结果页。
     */
    public void pay(final Activity activity, String subject, String body, String price, String orderNo) {
        // The sign_type pair is appended after everything buildOrderParam produces, so it is
        // always the last pair in payInfo.
        final String payInfo = buildOrderParam(subject, body, price, orderNo) + "&sign_type=\"RSA\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(payInfo, true);
                // A null or empty reply leaves both AliPayResult fields null, and showPayResult
                // then falls through to the failure toast.
                final AliPayResult aliPayResult = new AliPayResult(result);
                // Toasts and startActivity touch the UI, so they are posted back to the main
                // thread instead of running on the payment thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPayResult(activity, aliPayResult);
                    }
                });
            }
        }).start();
    }

    /**
     * Picks one of three outcomes from the status string. For example, "9000" shows a toast and
     * opens the result page, "8000" only shows a toast and stays on the current page, and null or
     * any other value shows the failure toast.
     */
    private void showPayResult(Activity activity, AliPayResult aliPayResult) {
        String resultStatus = aliPayResult.getResultStatus();
        // resultStatus 为“9000”代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            ToolToast.showShort("支付成功");
            Intent intent = new Intent();
            // The target is named by a string, so renaming or moving AfterPayActivity means
            // changing this string by hand.
            intent.setClassName(activity, "com.android.icredit.Pay.AfterPayActivity");
            activity.startActivity(intent);
        } else if (TextUtils.equals(resultStatus, "8000")) {
            // “8000”代表支付结果确认中
            ToolToast.showShort("支付结果确认中");
        } else {
            // 其他值判断为支付失败
            ToolToast.showShort("支付失败");
        }
    }

    /**
     * 创建订单信息
     */
    private String buildOrderParam(String subject, String body, String price, String orderNo) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + AliPayActivity.PARTNER + "\"";
        // Partner and seller come from constants on AliPayActivity, so both classes send the same
        // merchant identity.
        orderInfo += "&seller_id=" + "\"" + AliPayActivity.SELLER + "\"";
        // Every value is wrapped in double quotes and inserted unchanged. For example, price 9.90
        // becomes &total_fee="9.90".
        orderInfo += "&out_trade_no=" + "\"" + orderNo + "\"";
        // 商品标题
        orderInfo += "&subject=" + "\"" + subject + "\"";
        // 商品描述
        orderInfo += "&body=" + "\"" + body + "\"";
        // 商品价格
        orderInfo += "&total_fee=" + "\"" + price + "\"";
        // 接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";
        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";
        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";
        return orderInfo;
    }
}
