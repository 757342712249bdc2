/*
 * Toolbar navigation handler. Each click that passes the half-second throttle calls onBackPressed,
 * which returns the current product list.
 */
package com.android.icredit.ui.enterpirse;

import rx.functions.Action1;

class AddProductActivity$1 implements Action1<Void> {
  private final AddProductActivity activity;

  AddProductActivity$1(AddProductActivity activity) {
    super();
    this.activity = activity;
  }

  @Override public void call(Void aVoid) {
    activity.onBackPressed();
  }

}
