/*
 * Click listener that passes each click to the activity's onBackPressed, as the toolbar navigation
 * listener in EntNDetailActivity does.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

/*package*/ class EntNDetailActivity$1 implements View.OnClickListener {
  final EntNDetailActivity activity;

  EntNDetailActivity$1(EntNDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
