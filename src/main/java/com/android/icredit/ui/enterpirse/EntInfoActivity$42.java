/*
 * Handles the confirm button of the add-company dialog. It marks tvAttention selected, closes the
 * dialog, and finds the follow group at the builder's selected index in the application's cached
 * attention list. It then asks AttentionListActionImpl to add entUniqueId to that group, and
 * EntInfoActivity$42$1 handles the reply.
 */
package com.android.icredit.ui.enterpirse;

import android.content.DialogInterface;

import com.android.icredit.AppApplication;
import com.pririnex.icredit.appcore.actionimpl.entimpl.AttentionListActionImpl;

class EntInfoActivity$42
        implements DialogInterface.OnClickListener {
    final EntInfoActivity activity;

    EntInfoActivity$42(EntInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AttentionListActionImpl actionImpl = new AttentionListActionImpl();
        this.activity.tvAttention.setSelected(true);
        this.activity.addCompanyDialog.dismiss();
        int position = this.activity.addCompanyBuilder.getSelectedCount();
        // getSelectedCount is used directly as an index into the cached list, so get throws if it
        // is outside the list's bounds.
        String followGroupId = AppApplication.getInstance().getAttentionList().get(position).getFollow_group_id();
        actionImpl.addAttention(this.activity.entUniqueId, followGroupId, new EntInfoActivity$42$1(this, actionImpl));
    }

}
