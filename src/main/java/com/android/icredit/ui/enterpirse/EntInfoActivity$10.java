/*
 * Closes the popup menu if it is open. It requests the attention list only when the company is
 * loaded and its cert flag equals "0"; otherwise, including when company is null, it shows a
 * toast.
 */
package com.android.icredit.ui.enterpirse;

import rx.functions.Action1;

class EntInfoActivity$10 implements Action1<Void> {
  final EntInfoActivity activity;

  EntInfoActivity$10(EntInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Void ignored)
  {
    if ((this.activity.popupMenu != null) && (this.activity.popupMenu.isShowing())) {
      this.activity.popupMenu.dismiss();
    }
    if ((this.activity.company != null) && ("0".equals(this.activity.company.getIsCert())))
    {
      this.activity.requestAttentionList();
      return;
    }
    this.activity.showToastMessage("该企业已被认领！");
  }
}
