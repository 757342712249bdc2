/*
 * Callback for the industry request started in initData. After the base listener's onResult runs,
 * it passes the result list, which may be null, to onIndustriesLoaded. The what argument is not
 * used here.
 */
package com.android.icredit.ui.enterpirse;

import com.android.icredit.appmodel.search.IndustryVO;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;

import java.util.List;

class ChooseIndActivity$2 extends SimpleActionListener<List<IndustryVO>> {
  private final ChooseIndActivity activity;

  ChooseIndActivity$2(ChooseIndActivity activity) {
    super();
    this.activity = activity;
  }

  @Override public void onResult(
    String what, List<IndustryVO> result
  ) {
    super.onResult(what, result);
    activity.onIndustriesLoaded(result);
  }
}
