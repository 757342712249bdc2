/*
 * Positive button of the add-group dialog. It reads the typed group name and shows a prompt toast
 * if the name is empty. Otherwise it closes the dialog, clears the input and sends the name
 * through AttentionOperateHelper.removeAttentionGroup, with a listener that refetches groups on
 * success.
 */
package com.android.icredit.ui.enterpirse;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.android.icredit.utils.AttentionOperateHelper;

class EntInfoActivity$44$1
        implements DialogInterface.OnClickListener {
    final EntInfoActivity$44 parent;

    EntInfoActivity$44$1(EntInfoActivity$44 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        final String groupName = this.parent.activity.addGroupBuilder.getMessage().toString();
        if (TextUtils.isEmpty(groupName)) {
            this.parent.activity.showToastMessage("请输入组名");
        } else {
            this.parent.activity.addGroupDialog.dismiss();
            // addGroupBuilder is a field that is used again, so clearing its text keeps an old
            // name from showing when the dialog opens next.
            this.parent.activity.addGroupBuilder.getMessageView().setText("");
            AttentionOperateHelper.removeAttentionGroup(groupName, new EntInfoActivity$44$1$1(this, null));
        }

    }

}
