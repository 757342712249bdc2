/*
 * Click listener that forwards each click to EntMapActivity.onBackPressed, which steps back in the
 * web view before leaving.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

/*package*/ class EntMapActivity$1 implements View.OnClickListener {
  final EntMapActivity activity;

  EntMapActivity$1(EntMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
