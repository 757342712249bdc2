/*
 * Receives the result of the group request sent from the add-group dialog. An error shows the
 * exception message as a toast, and success asks the activity to fetch the attention groups again.
 */
package com.android.icredit.ui.enterpirse;

import com.android.icredit.listener.UnLoginListener;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;

class EntInfoActivity$44$1$1
        extends UnLoginListener<Void> {
    final EntInfoActivity$44$1 parent;

    EntInfoActivity$44$1$1(EntInfoActivity$44$1 parent, BaseActionImpl actionImpl) {
        // EntInfoActivity$44$1 passes null as the action impl.
        super(actionImpl);
        this.parent = parent;
    }

    @Override
    public void onError(ApiException exception) {
        // The UnLoginListener handling runs before the activity reacts, in both callbacks.
        super.onError(exception);
        this.parent.parent.activity.showToastMessage(exception.message);
    }

    @Override
    public void onSuccess(String message, Void result) {
        super.onSuccess(message, result);
        this.parent.parent.activity.fetchAttentionGroups();
    }

}
