/*
 * Callback for the recharge order request. onStart shows the loading indicator, a result goes to
 * handleOrderResult before the indicator is hidden, and an error only hides it.
 */
package com.android.icredit.ui.person;

import com.android.icredit.appmodel.person.PersonOrderVO;
import com.android.icredit.listener.UnLoginListener;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;

class ReChargeActivity$3 extends UnLoginListener<PersonOrderVO> {
  final ReChargeActivity activity;

  ReChargeActivity$3(ReChargeActivity activity, BaseActionImpl impl) {
    super(impl);
    this.activity = activity;
  }

  @Override
  public void onError(ApiException e) {
    super.onError(e);
    this.activity.hideLoading();
  }

  /**
   * This override is empty and makes no super call, so no finish handling runs here; loading is
   * hidden in onResult and onError instead.
   */
  @Override
  public void onFinish() {
  }

  @Override
  public void onResult(String cacheKey, PersonOrderVO value) {
    super.onResult(cacheKey, value);
    this.activity.handleOrderResult(value);
    this.activity.hideLoading();
  }

  @Override
  public void onStart() {
    this.activity.showLoading();
  }
}
