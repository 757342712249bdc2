/*
 * Share-button handler: it fills the share helper with share type "20", the company name and the
 * unique id, then shares the logo with a title and description built from the name.
 */
package com.android.icredit.ui.enterpirse;

import rx.functions.Action1;

/*package*/ class EntMapActivity$2 implements Action1 {
  final EntMapActivity activity;

  EntMapActivity$2(EntMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object o) {
    activity.shareUtils.setShareType("20");
    activity.shareUtils.setCompanyName(activity.entName);
    activity.shareUtils.setKeyword(activity.uniqueId);
    activity.shareUtils.shareContent(activity.logoUrl,"快来围观"+ activity.entName,"股东与对外投资多维关系 ，为你展现全方位企业网络图");
  }
}
