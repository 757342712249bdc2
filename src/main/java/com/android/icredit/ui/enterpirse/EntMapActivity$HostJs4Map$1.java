/*
 * Runnable that sets the given title on the activity's toolbar title view, skipping null or empty
 * titles so the current title stays.
 */
package com.android.icredit.ui.enterpirse;

import android.text.TextUtils;

/*package*/ class EntMapActivity$HostJs4Map$1 implements Runnable {
  final String title;

  final EntMapActivity.HostJs4Map host;

  EntMapActivity$HostJs4Map$1(EntMapActivity.HostJs4Map host, String title) {
    this.host = host;
    this.title = title;
  }

  @Override
  public void run() {
    if (!TextUtils.isEmpty(title)) host.activity.tvbarTitle.setText(title);
  }
}
