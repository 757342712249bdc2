/*
 * Toolbar navigation handler. Each click that passes the one-second throttle calls onBackPressed,
 * which returns the selected industries.
 */
package com.android.icredit.ui.enterpirse;

import rx.functions.Action1;

class ChooseIndActivity$1 implements Action1<Void> {
  private final ChooseIndActivity activity;

  ChooseIndActivity$1(ChooseIndActivity activity) {
    super();
    this.activity = activity;
  }

  @Override public void call(Void aVoid) {
    activity.onBackPressed();
  }

}
