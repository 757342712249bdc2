/*
 * Click listener that hands each click to the activity's onBackPressed, the same step the
 * navigation listener in EntLocalImageActivity.initView takes.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

/*package*/ class EntLocalImageActivity$1 implements View.OnClickListener {
  final EntLocalImageActivity activity;

  EntLocalImageActivity$1(EntLocalImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
