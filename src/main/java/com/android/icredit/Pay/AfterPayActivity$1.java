/*
 * Callback for the order-status request made by AfterPayActivity.checkOrder, built with the same
 * action object so the base listener can handle a logged-out response. On error it shows a failure
 * toast and closes the activity. On success it passes the returned order to showOrderInfo.
 */
package com.android.icredit.Pay;

import com.android.icredit.appmodel.person.CheckOrderVO;
import com.android.icredit.listener.UnLoginListener;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;

class AfterPayActivity$1 extends UnLoginListener<CheckOrderVO> {
  AfterPayActivity$1(AfterPayActivity activity, BaseActionImpl actionImpl) {
    super(actionImpl);
    this.activity = activity;
  }

  /**
   * The base class handles the exception first, then the toast "order check failed" is shown and
   * the screen closes, so no partial order details stay visible.
   */
  @Override public void onError(ApiException exception) {
    super.onError(exception);
    this.activity.showToastMessage("订单检查失败");
    this.activity.finish();
  }

  /**
   * Calls the base handler before filling in the amount and remark from the body.
   */
  @Override public void onSuccess(String s, CheckOrderVO body) {
    super.onSuccess(s, body);
    this.activity.showOrderInfo(body);
  }
  final AfterPayActivity activity;
}
