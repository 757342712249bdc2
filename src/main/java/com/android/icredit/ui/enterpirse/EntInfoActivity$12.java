/*
 * Starts EntReportActivity with the company's unique id and name as Intent extras; both come from
 * company rather than entUniqueId, so company must already be loaded.
 */
package com.android.icredit.ui.enterpirse;

import android.content.Intent;

import rx.functions.Action1;

class EntInfoActivity$12 implements Action1<Void> {
  final EntInfoActivity activity;

  EntInfoActivity$12(EntInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Void ignored)
  {
    Intent intent = new Intent();
    intent.putExtra("unique", this.activity.company.getUnique());
    intent.putExtra("companyName", this.activity.company.getName());
    this.activity.startIntent("com.android.icredit.ui.enterpirse.EntReportActivity", intent);
  }
}
