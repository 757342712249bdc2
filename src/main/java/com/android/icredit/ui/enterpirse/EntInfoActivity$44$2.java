/*
 * Negative button of the add-group dialog. It goes back to the attention dialog and clears the
 * typed group name in the reused builder, so the name is not shown the next time.
 */
package com.android.icredit.ui.enterpirse;

import android.content.DialogInterface;

class EntInfoActivity$44$2
        implements DialogInterface.OnClickListener {
    final EntInfoActivity$44 parent;

    EntInfoActivity$44$2(EntInfoActivity$44 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.activity.reshowAttentionDialog();
        this.parent.activity.addGroupBuilder.getMessageView().setText("");
    }

}
