/*
 * Opens the add-group dialog when clicked. It loads the title and both button labels from string
 * resources and passes them to showAttentionGroupDialog, with EntInfoActivity$44$1 as the confirm
 * handler and EntInfoActivity$44$2 as the cancel handler. Both handlers reach the activity through
 * this object's activity field.
 */
package com.android.icredit.ui.enterpirse;

import android.content.DialogInterface;

import com.android.icredit.R;

class EntInfoActivity$44
        implements DialogInterface.OnClickListener {
    final EntInfoActivity activity;

    EntInfoActivity$44(EntInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String title = this.activity.getResources().getString(R.string.attention_add_group_dialog_title);
        String positive = this.activity.getResources().getString(R.string.attention_add_group_dialog_positive);
        String negative = this.activity.getResources().getString(R.string.attention_add_group_dialog_negative);
        this.activity.showAttentionGroupDialog(title, positive, negative, new EntInfoActivity$44$1(this), new EntInfoActivity$44$2(this));
    }

}
