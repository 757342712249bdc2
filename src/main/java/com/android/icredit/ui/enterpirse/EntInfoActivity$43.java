/*
 * Handles a button of the add-group dialog. It dismisses the stored dialog if there is one and
 * dismisses the clicked dialog.
 */
package com.android.icredit.ui.enterpirse;

import android.content.DialogInterface;

class EntInfoActivity$43
        implements DialogInterface.OnClickListener {
    final EntInfoActivity activity;

    EntInfoActivity$43(EntInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.activity.addGroupDialog != null) {
            this.activity.addGroupDialog.dismiss();
        }
        dialog.dismiss();
        if (this.activity.addGroupDialog != null) {
            this.activity.addGroupDialog.cancel();
            // The stored dialog is then cancelled and the field set to null, so a repeated click
            // skips both null checks.
            this.activity.addGroupDialog = null;
        }
    }

}
