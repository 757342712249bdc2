/*
 * Toolbar navigation handler. Each click that passes the throttle in initView calls onBackPressed,
 * which returns the edited introduction.
 */
package com.android.icredit.ui.enterpirse;

import rx.functions.Action1;

class AddIntroduceActivity$1 implements Action1<Void> {
  private final AddIntroduceActivity activity;

  AddIntroduceActivity$1(AddIntroduceActivity activity) {
    super();
    this.activity = activity;
  }

  @Override public void call(Void aVoid) {
    activity.onBackPressed();
  }

}
