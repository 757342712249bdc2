/*
 * Handler, created with payHandler, that receives the Alipay result string posted by the payment
 * thread. It processes it on the thread that created the activity. For message code 1 it parses
 * the result and shows one of three toasts keyed on the result status. Any other code is ignored.
 */
package com.android.icredit.Pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android.icredit.utils.ToolToast;

class AliPayActivity$1 extends Handler {
  AliPayActivity$1(AliPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1: {
        // msg.obj holds the raw string returned by PayTask.pay; the status field is taken from its
        // parsed form.
        AliPayResult aliPayResult = new AliPayResult((String) msg.obj);
        aliPayResult.getResult();
        String resultStatus = aliPayResult.getResultStatus();
        // resultStatus 为“9000”代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
          ToolToast.showShort("支付成功");
        } else {
          // “8000”代表支付结果确认中
          if (TextUtils.equals(resultStatus, "8000")) {
            ToolToast.showShort("支付结果确认中");
          } else {
            // 其他值判断为支付失败
            ToolToast.showShort("支付失败");
          }
        }
        break;
      }
      default:
        break;
    }
  }
  final AliPayActivity activity;
}
