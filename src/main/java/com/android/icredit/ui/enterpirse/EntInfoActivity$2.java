/*
 * Shows the company logo enlarged in a ShowImageDialog sized 120 by 120 dp, converted to pixels by
 * dpToPx. A null or empty logoUrl returns early, so no dialog opens.
 */
package com.android.icredit.ui.enterpirse;

import android.text.TextUtils;

import com.android.icredit.utils.CommonUtils;
import com.android.icredit.view.ShowImageDialog;

import rx.functions.Action1;

class EntInfoActivity$2 implements Action1<Void> {
  final EntInfoActivity activity;

  EntInfoActivity$2(EntInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Void ignored)
  {
    if (TextUtils.isEmpty(this.activity.logoUrl)) {
      return;
    }
    ShowImageDialog.Builder builder = new ShowImageDialog.Builder(this.activity).setWidth(CommonUtils.dpToPx(this.activity.context, 120.0F)).setHeight(CommonUtils.dpToPx(this.activity.context, 120.0F));
    builder.setImageUrl(this.activity.logoUrl);
    builder.create().show();
  }
}
