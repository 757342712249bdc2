/*
 * Click listener that routes each click to the activity's onBackPressed, the same action as the
 * toolbar navigation listener.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

/*package*/ class EntNewsActivity$1 implements View.OnClickListener {
  final EntNewsActivity activity;

  EntNewsActivity$1(EntNewsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
