/*
 * Forwards a click on the bound open view to the activity's onOpenClick, which hands a fixed web
 * address to a viewer app; rapid repeated clicks are dropped.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserMemberActivity$$ViewBinder$3 extends DebouncingOnClickListener {
  final UserMemberActivity activity;
  final UserMemberActivity$$ViewBinder binder;

  UserMemberActivity$$ViewBinder$3(UserMemberActivity$$ViewBinder binder, UserMemberActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onOpenClick();
  }
}
