/*
 * Click listener that forwards each click to the activity's onBackPressed, as the navigation
 * listener in EntOperDetailActivity.initViews does.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

/*package*/ class EntOperDetailActivity$1 implements View.OnClickListener {
  final EntOperDetailActivity activity;

  EntOperDetailActivity$1(EntOperDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
