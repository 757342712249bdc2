/*
 * Share-button handler: it sets share type "6", the company name and the unique id on the share
 * helper, then shares the logo with the company name as title and a fixed description.
 */
package com.android.icredit.ui.enterpirse;

import rx.functions.Action1;

/*package*/ class EntNDetailActivity$2 implements Action1 {
  final EntNDetailActivity activity;

  EntNDetailActivity$2(EntNDetailActivity activity) {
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
