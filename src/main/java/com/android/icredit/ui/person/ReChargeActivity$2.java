/*
 * Callback for the payment-option request sent by loadPaymentOptions. On error it runs the base
 * handling and then shows a failure toast. On a result it follows the nested response down to the
 * first entry's payment price list. If any level along that path is null or empty, it shows an
 * invalid-data toast and stops; otherwise it fills the option container and attaches the selection
 * listener.
 */
package com.android.icredit.ui.person;

import com.android.icredit.appmodel.enterprise.ParamListVO;
import com.android.icredit.listener.UnLoginListener;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;

class ReChargeActivity$2 extends UnLoginListener<ParamListVO> {
  final ReChargeActivity activity;

  ReChargeActivity$2(ReChargeActivity activity, BaseActionImpl impl) {
    super(impl);
    this.activity = activity;
  }

  @Override
  public void onError(ApiException e) {
    super.onError(e);
    this.activity.showToastMessage("获得金额失败");
  }

  @Override
  public void onResult(String cacheKey, ParamListVO value) {
    super.onResult(cacheKey, value);
    // Example: a response whose first value has an itemValue2 with an empty paymentPrice list
    // fails the final size check and leaves the container unfilled.
    if ((value == null) || (value.getResult() == null) || value.getResult().isEmpty() || (value.getResult().get(0) == null) || (value.getResult().get(0).getValue() == null) || value.getResult().get(0).getValue().isEmpty() || (value.getResult().get(0).getValue().get(0) == null) || (value.getResult().get(0).getValue().get(0).getItemValue2() == null) || (value.getResult().get(0).getValue().get(0).getItemValue2().getPaymentPrice() == null) || (value.getResult().get(0).getValue().get(0).getItemValue2().getPaymentPrice().size() <= 0)) {
      this.activity.showToastMessage("服务器数据非法");
      return;
    }
    this.activity.payOptionContainer.populate(value.getResult().get(0).getValue().get(0).getItemValue2().getPaymentPrice());
    this.activity.payOptionContainer.setOnSelectedChangeListener(new ReChargeActivity$2$1(this));
  }
}
