/*
 * Forwards a click on the bound back view to the activity's onClickFinish, which closes the page;
 * the butterknife base class drops repeated clicks arriving in quick succession.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserMemberActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final UserMemberActivity activity;
  final UserMemberActivity$$ViewBinder binder;

  UserMemberActivity$$ViewBinder$1(UserMemberActivity$$ViewBinder binder, UserMemberActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickFinish();
  }
}
