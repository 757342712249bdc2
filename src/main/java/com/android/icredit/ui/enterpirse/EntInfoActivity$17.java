/*
 * Handles the result of the request that removes attention from the company. Both callbacks first
 * run the UnLoginListener handling. On failure it shows a failure toast. On success it shows a
 * success toast, calls removeCompanyFocus with entUniqueId on the application, and posts an
 * AttentionUpdateEvent.
 */
package com.android.icredit.ui.enterpirse;

import com.android.icredit.AppApplication;
import com.android.icredit.event.AttentionUpdateEvent;
import com.android.icredit.listener.UnLoginListener;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

class EntInfoActivity$17 extends UnLoginListener<Void> {
  final EntInfoActivity activity;

  EntInfoActivity$17(EntInfoActivity activity, BaseActionImpl actionImpl) {
    super(actionImpl);
    this.activity = activity;
  }

  @Override
  public void onError(ApiException e)
  {
    super.onError(e);
    this.activity.showToastMessage("取消关注失败");
  }

  @Override
  public void onResult(String msg, Void result)
  {
    super.onResult(msg, result);
    this.activity.showToastMessage("取消关注成功");
    AppApplication.getInstance().removeCompanyFocus(this.activity.entUniqueId);
    // Posted after the application-level removal, so a subscriber that reads that state sees the
    // company already removed.
    EventBus.getDefault().post(new AttentionUpdateEvent());
  }
}
