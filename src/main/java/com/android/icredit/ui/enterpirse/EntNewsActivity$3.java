/*
 * Share-button handler: it sets share type "6", the company name and the unique id, then shares
 * the logo with the company name and a fixed description.
 */
package com.android.icredit.ui.enterpirse;

import rx.functions.Action1;

/*package*/ class EntNewsActivity$3 implements Action1 {
  final EntNewsActivity activity;

  EntNewsActivity$3(EntNewsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object o) {
    activity.shareUtils.setShareType("6");
    activity.shareUtils.setCompanyName(activity.comName);
    activity.shareUtils.setKeyword(activity.uniqueId);
    activity.shareUtils.shareContent(activity.logoUrl, activity.comName,
        "工商注册信息，涉诉信息，知识产权，全维呈现");
  }
}
