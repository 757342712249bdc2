/*
 * Background task started by AliPayActivity.pay: it runs the Alipay PayTask with the signed order
 * string, then posts the result to the activity's handler. The handler shows the outcome toast.
 */
package com.android.icredit.Pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AliPayActivity$3 implements Runnable {
  AliPayActivity$3(AliPayActivity activity, String payInfo) {
    this.activity = activity;
    this.payInfo = payInfo;
  }

  @Override
  public void run() {
    // 构造PayTask 对象
    PayTask alipay = new PayTask(activity);
    // 调用支付接口
    String result = alipay.pay(payInfo, true);

    // Code 1 is the only value the handler reacts to, so the two must change together.
    Message msg = new Message();
    msg.what = 1;
    msg.obj = result;
    activity.payHandler.sendMessage(msg);
  }
  final AliPayActivity activity;
  final String payInfo;
}
