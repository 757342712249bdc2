/*
 * Dials the company's contact phone directly with ACTION_CALL, and shows a toast when no installed
 * activity can handle the call intent.
 */
package com.android.icredit.ui.enterpirse;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.icredit.utils.CommonUtils;

import rx.functions.Action1;

class EntInfoActivity$13 implements Action1<Void> {
  final EntInfoActivity activity;

  EntInfoActivity$13(EntInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Void ignored)
  {
    String phoneNumber = this.activity.company.getContactInfo().getPhoneNumber();
    // several numbers separated by commas cannot be dialed directly
    if ((!TextUtils.isEmpty(phoneNumber)) && (!phoneNumber.contains(",")))
    {
      Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
      // The availability check keeps startActivity from being called with an intent nothing
      // resolves. An empty or comma-separated number does nothing, with no toast.
      if (CommonUtils.isIntentAvailable(this.activity.context, intent)) {
        this.activity.startActivity(intent);
      } else {
        this.activity.showToastMessage("暂不能打电话！");
      }
    }
  }
}
