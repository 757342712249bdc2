/*
 * Receives the result of a follow request made from the add-company dialog. A failure shows a
 * failure toast. Success shows a confirmation, updates the follow status and closes the dialog.
 */
package com.android.icredit.ui.enterpirse;

import com.android.icredit.listener.UnLoginListener;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;

class EntInfoActivity$42$1 extends UnLoginListener<Void> {
    final EntInfoActivity$42 owner;

    EntInfoActivity$42$1(EntInfoActivity$42 owner, BaseActionImpl baseActionImpl) {
        super(baseActionImpl);
        this.owner = owner;
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        owner.activity.showToastMessage("关注失败");
    }

    @Override
    public void onResult(String requestCode, Void result) {
        super.onResult(requestCode, result);
        this.owner.activity.showToastMessage("关注成功");
        this.owner.activity.updateAttentionStatus(false);
        // The dialog is cancelled before the field is cleared, and it must be non-null when
        // success arrives. Clearing the field first would make this line throw a
        // NullPointerException.
        this.owner.activity.addCompanyDialog.cancel();
        owner.activity.addCompanyDialog = null;
    }
}
