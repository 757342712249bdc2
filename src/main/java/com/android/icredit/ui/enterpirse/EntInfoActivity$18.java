/*
 * Handles the company index request. onStart schedules the delayed loading check. onResult binds
 * the data unless the activity is finishing. onError either hands off to fetchEntGroup or hides
 * loading.
 */
package com.android.icredit.ui.enterpirse;

import com.android.icredit.appmodel.result.EntIndexVO;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

class EntInfoActivity$18 extends SimpleActionListener<EntIndexVO> {
  final EntInfoActivity activity;

  EntInfoActivity$18(EntInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(ApiException e)
  {
    super.onError(e);
    // Error code 1212 is not treated as a failure; the error message is passed on to fetchEntGroup
    // instead.
    if (e.code == 1212) {
      this.activity.fetchEntGroup(e.message);
    } else {
      this.activity.hideLoading();
      // The page closes after a toast only when nothing was loaded earlier; if a company is
      // already shown, its data stays on screen.
      if (this.activity.company == null) {
        this.activity.showToastMessage(e.message);
        this.activity.finish();
        return;
      }
    }
  }

  @Override
  public void onResult(String msg, EntIndexVO entIndex)
  {
    if (!this.activity.isFinishing()) {
      this.activity.bindEntIndex(entIndex);
    }
  }

  @Override
  public void onStart()
  {
    this.activity.actionImpl.startDelay(new EntInfoActivity$18$1(this));
  }
}
