/*
 * Handles a menu-icon click: it logs an analytics event through MobclickAgent, then drops the
 * popup menu below the icon, shifted up by 8 dp, if the menu exists and isn't already showing.
 */
package com.android.icredit.ui.enterpirse;

import com.android.icredit.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

class EntInfoActivity$1 implements Action1<Void> {
  final EntInfoActivity activity;

  EntInfoActivity$1(EntInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Void ignored)
  {
    MobclickAgent.onEvent(this.activity.context, "CLICK_ENT_RIGHT_MENU");
    if ((this.activity.popupMenu != null) && (!this.activity.popupMenu.isShowing())) {
      this.activity.popupMenu.showAsDropDown(this.activity.ivMenu, 0, -CommonUtils.dpToPx(this.activity.context, 8.0F));
    }
  }
}
