/*
 * Opens EntBdMapActivity with the company's name and address under the keys comName and address;
 * company must be loaded before this handler runs.
 */
package com.android.icredit.ui.enterpirse;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

class EntInfoActivity$16 implements Action1<Void> {
  final EntInfoActivity activity;

  EntInfoActivity$16(EntInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Void ignored)
  {
    Map params = new HashMap();
    params.put("comName", this.activity.company.getName());
    params.put("address", this.activity.company.getAddress());
    this.activity.startPageWithParams("com.android.icredit.ui.enterpirse.EntBdMapActivity", params);
  }
}
