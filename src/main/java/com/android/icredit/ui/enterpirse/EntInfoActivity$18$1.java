/*
 * Delay callback started when the company index request begins: when it fires and no company has
 * been loaded yet, the loading indicator is shown, so fast responses never show it.
 */
package com.android.icredit.ui.enterpirse;

import com.pririnex.icredit.appcore.listener.SimpleActionListener;

class EntInfoActivity$18$1 extends SimpleActionListener<Long> {
  final EntInfoActivity$18 parent;

  EntInfoActivity$18$1(EntInfoActivity$18 parent) {
    this.parent = parent;
  }

  @Override
  public void onResult(String msg, Long value)
  {
    super.onResult(msg, value);
    if (this.parent.activity.company == null) {
      this.parent.activity.showLoading();
    }
  }
}
