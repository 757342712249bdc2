/*
 * Forwards a click on the bound record view to the activity's onSeeMoreClick, opening the full
 * purchase-record page; the butterknife base class drops rapid repeated clicks.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserMemberActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final UserMemberActivity activity;
  final UserMemberActivity$$ViewBinder binder;

  UserMemberActivity$$ViewBinder$2(UserMemberActivity$$ViewBinder binder, UserMemberActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSeeMoreClick();
  }
}
