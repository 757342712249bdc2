/*
 * Button listener for the missing-configuration warning dialog in AliPayActivity; pressing it
 * closes the whole activity, not just the dialog.
 */
package com.android.icredit.Pay;

import android.content.DialogInterface;

class AliPayActivity$2 implements DialogInterface.OnClickListener {
  AliPayActivity$2(AliPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.activity.finish();
  }
  final AliPayActivity activity;
}
