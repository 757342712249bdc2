/*
 * Receives the VIP privilege response for the member page. A success is handed, possibly null, to
 * showVipTips, which fills the privilege rows and the end date. On error, the base handling runs
 * first, then the activity shows a connection toast, so a failure is reported to the user only in
 * that case.
 */
package com.android.icredit.ui.person;

import com.android.icredit.appmodel.person.VIPPrivilegeVO;
import com.android.icredit.listener.UnLoginListener;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;

class UserMemberActivity$2 extends UnLoginListener<VIPPrivilegeVO> {
  final UserMemberActivity activity;

  UserMemberActivity$2(UserMemberActivity activity, BaseActionImpl baseActionImpl) {
    super(baseActionImpl);
    this.activity = activity;
  }

  @Override
  public void onError(ApiException exception) {
    super.onError(exception);
    // The network toast appears only when checkNetwork returns false.
    if (!activity.checkNetwork()) {
      activity.showToastMessage("获取会员专属特权失败，请检查网络连接");
    }
  }

  @Override
  public void onSuccess(String result, VIPPrivilegeVO infoVo) {
    // Base handling runs before the view update; showVipTips itself returns early on a null or
    // empty response.
    super.onSuccess(result, infoVo);
    activity.showVipTips(infoVo);
  }
}
