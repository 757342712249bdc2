/*
 * Runnable that opens the target activity chosen by the page. A user who is not logged in is sent
 * to the login activity instead of the comment or info activities. Any other case starts
 * targetClass with the link and the activity's company name, logo and unique id as extras.
 */
package com.android.icredit.ui.enterpirse;

import com.pririnex.icredit.appapi.utils.UserPerference;

import java.util.HashMap;
import java.util.Map;

/*package*/ class EntNewsActivity$HostJs4News$1 implements Runnable {
  final String targetClass;

  final String url;

  final EntNewsActivity.HostJs4News host;

  EntNewsActivity$HostJs4News$1(EntNewsActivity.HostJs4News host, String targetClass, String url) {
    this.host = host;
    this.targetClass = targetClass;
    this.url = url;
  }

  @Override
  public void run() {
    if (("com.android.icredit.ui.enterpirse.EntCommentActivity".equals(targetClass) || "com.android.icredit.ui.enterpirse.EntInfoActivity".equals(targetClass)) && !UserPerference.getInstance().isLoggedIn()) {
      host.activity.startActivityByName("com.android.icredit.ui.person.LoginActivity");
    } else {
      Map params = new HashMap<>();
      params.put("loadUrl",url);
      params.put("comName", host.activity.comName);
      params.put("comLogo", host.activity.logoUrl);
      params.put("unique", host.activity.uniqueId);
      host.activity.startActivityWithParams(targetClass,params);
    }
  }
}
