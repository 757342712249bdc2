/*
 * Opens EntCommentActivity for a result with request code 101, passing the unique id and company
 * name; company must be non-null, since its name is read without a check.
 */
package com.android.icredit.ui.enterpirse;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

class EntInfoActivity$11 implements Action1<Void> {
  final EntInfoActivity activity;

  EntInfoActivity$11(EntInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Void ignored)
  {
    Map params = new HashMap();
    params.put("unique", this.activity.entUniqueId);
    params.put("comName", this.activity.company.getName());
    this.activity.startPageForResultWithParams("com.android.icredit.ui.enterpirse.EntCommentActivity", 101, params);
  }
}
