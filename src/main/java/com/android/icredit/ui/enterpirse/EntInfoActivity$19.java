/*
 * Routes by claim status. Any status other than 0 or -1 opens EntClaimStatusActivity with the
 * status and the company object. Statuses 0 and -1 open EntClaimActivity with the unique id, and
 * -1 first shows a toast that the review was not passed.
 */
package com.android.icredit.ui.enterpirse;

import com.android.icredit.appmodel.enterprise.ClaimStatusVO;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;

import java.util.HashMap;
import java.util.Map;

class EntInfoActivity$19 extends SimpleActionListener<ClaimStatusVO> {
  final EntInfoActivity activity;

  EntInfoActivity$19(EntInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(String msg, ClaimStatusVO claimStatus)
  {
    super.onResult(msg, claimStatus);
    // For status 1, both tests pass and the status page opens, then return skips the rest. For -1,
    // the toast shows and control falls through to the claim page. For 0, it goes straight there.
    if ((claimStatus.getStatus() != 0) && (claimStatus.getStatus() != -1))
    {
      Map params = new HashMap();
      params.put("claim_status", claimStatus.getStatus());
      params.put("companyInfo", this.activity.company);
      this.activity.startPageWithParams("com.android.icredit.ui.enterpirse.EntClaimStatusActivity", params);
      return;
    }
    if (claimStatus.getStatus() == -1) {
      this.activity.showToastMessage("审核未通过，请重新申请！");
    }
    Map params = new HashMap();
    params.put("unique", this.activity.entUniqueId);
    this.activity.startPageWithParams("com.android.icredit.ui.enterpirse.EntClaimActivity", params);
  }
}
