/*
 * Receives the purchase-record response for the member page. onSuccess runs the base handling
 * first, then ignores a missing or empty list at any level; otherwise it stores the list on the
 * activity and shows it. Errors only go to the base class, so the record section stays hidden.
 */
package com.android.icredit.ui.person;

import com.android.icredit.appmodel.person.PurchaseRecordVO;
import com.android.icredit.listener.UnLoginListener;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;

class UserMemberActivity$1 extends UnLoginListener<PurchaseRecordVO> {
  final UserMemberActivity activity;

  UserMemberActivity$1(UserMemberActivity activity, BaseActionImpl baseActionImpl) {
    super(baseActionImpl);
    this.activity = activity;
  }

  @Override
  public void onError(ApiException exception) {
    super.onError(exception);
  }

  @Override
  public void onSuccess(String result, PurchaseRecordVO infoVo) {
    super.onSuccess(result, infoVo);
    // With no records the record container is never made visible, so the page shows no empty list.
    if (infoVo == null || infoVo.getResult() == null || infoVo.getResult().getResult() == null ||
        infoVo.getResult().getResult().size() == 0) {
      return;
    }
    activity.purchaseRecords = infoVo.getResult().getResult();
    activity.showRecordList();
  }
}
