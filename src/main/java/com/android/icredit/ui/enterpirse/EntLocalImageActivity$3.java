/*
 * Handles the confirm click: when LocalImageAdapter.selectedPaths holds at least one path, it
 * returns that list under "imglists" with RESULT_OK and finishes; otherwise it shows a toast and
 * stays open.
 */
package com.android.icredit.ui.enterpirse;

import android.app.Activity;
import android.content.Intent;

import com.android.icredit.adapter.LocalImageAdapter;

import rx.functions.Action1;

/*package*/ class EntLocalImageActivity$3 implements Action1 {
  final EntLocalImageActivity activity;

  EntLocalImageActivity$3(EntLocalImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object o) {
    if (LocalImageAdapter.selectedPaths.size() > 0) {
      Intent intent = new Intent();
      intent.putStringArrayListExtra("imglists", LocalImageAdapter.selectedPaths);
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    } else {
      activity.showToastMessage("你没有选择图片！");
    }
  }
}
