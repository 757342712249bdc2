/*
 * Opens an email composer addressed to the company's contact email through ACTION_SENDTO with a
 * mailto URI, or shows a toast when no installed app can handle it.
 */
package com.android.icredit.ui.enterpirse;

import android.content.Intent;
import android.net.Uri;

import com.android.icredit.utils.CommonUtils;

import rx.functions.Action1;

class EntInfoActivity$14 implements Action1<Void> {
  final EntInfoActivity activity;

  EntInfoActivity$14(EntInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Void ignored)
  {
    Intent intent = new Intent(Intent.ACTION_SENDTO);
    intent.setData(Uri.parse("mailto:" + this.activity.company.getContactInfo().getEmail()));
    if (CommonUtils.isIntentAvailable(this.activity.context, intent))
    {
      this.activity.startActivity(intent);
      return;
    }
    this.activity.showToastMessage("暂不能发送邮件！");
  }
}
