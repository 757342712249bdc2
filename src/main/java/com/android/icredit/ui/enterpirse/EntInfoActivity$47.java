/*
 * Callback for a request that returns a new attention group. On success with a non-null group, it
 * adds the group to the application cache, reshows the attention dialog, selects entry 1 in the
 * add-company builder and posts an AttentionUpdateEvent.
 */
package com.android.icredit.ui.enterpirse;

import com.android.icredit.AppApplication;
import com.android.icredit.appmodel.enterprise.AttentionGroupVO;
import com.android.icredit.event.AttentionUpdateEvent;
import com.android.icredit.listener.UnLoginListener;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

class EntInfoActivity$47
        extends UnLoginListener<AttentionGroupVO> {
    final EntInfoActivity activity;

    EntInfoActivity$47(EntInfoActivity activity, BaseActionImpl actionImpl) {
        super(actionImpl);
        this.activity = activity;
    }

    @Override
    public void onError(ApiException exception) {
        // Errors get only the UnLoginListener handling, with no message of their own.
        super.onError(exception);
    }

    @Override
    public void onSuccess(String message, AttentionGroupVO group) {
        super.onSuccess(message, group);
        // A null group leaves the cache and the dialog unchanged, so nothing is selected and no
        // event is posted.
        if (group == null) {
            return;
        }
        AppApplication.getInstance().addAttentionGroup(group);
        this.activity.reshowAttentionDialog();
        // The selection is made after the dialog is reshown.
        this.activity.addCompanyBuilder.selectGroup(1);
        EventBus.getDefault().post(new AttentionUpdateEvent());
    }

}
