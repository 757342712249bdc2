/*
 * Navigation click listener for the agreement toolbar; each click runs the activity's back-press
 * handling.
 */
package com.android.icredit.ui.person;

import android.view.View;

class UserAgreeActivity$1 implements View.OnClickListener {
  final UserAgreeActivity activity;

  UserAgreeActivity$1(UserAgreeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.onBackPressed();
  }
}
