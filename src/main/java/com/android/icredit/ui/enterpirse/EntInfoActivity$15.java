/*
 * Opens the company's first listed website with ACTION_VIEW, or shows a toast when no app on the
 * device can handle the link.
 */
package com.android.icredit.ui.enterpirse;

import android.content.Intent;
import android.net.Uri;

import com.android.icredit.utils.CommonUtils;

import rx.functions.Action1;

class EntInfoActivity$15 implements Action1<Void> {
  final EntInfoActivity activity;

  EntInfoActivity$15(EntInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Void ignored)
  {
    // Only index 0 is used; the website list must be non-empty or get(0) throws.
    String url = this.activity.company.getContactInfo().getWebSite().get(0).getUrl();
    String link = url;
    if (!url.contains("http://") && !url.contains("https://")) {
      link = "http://" + url;
    }
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(link));
    if (CommonUtils.isIntentAvailable(this.activity.context, intent))
    {
      this.activity.startActivity(intent);
      return;
    }
    this.activity.showToastMessage("请先安装一个浏览器！");
  }
}
