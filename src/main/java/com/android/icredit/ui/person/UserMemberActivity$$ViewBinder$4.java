/*
 * Forwards a click on the bound recharge view to the activity's onRechargeClick, starting the
 * purchase page for a result; the butterknife base class drops rapid repeated clicks.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserMemberActivity$$ViewBinder$4 extends DebouncingOnClickListener {
  final UserMemberActivity activity;
  final UserMemberActivity$$ViewBinder binder;

  UserMemberActivity$$ViewBinder$4(UserMemberActivity$$ViewBinder binder, UserMemberActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onRechargeClick();
  }
}
