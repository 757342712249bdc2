/*
 * Reopens the attention dialog each time the dialog this listener is attached to is dismissed,
 * whether by a button or by a cancel.
 */
package com.android.icredit.ui.enterpirse;

import android.content.DialogInterface;

class EntInfoActivity$46
        implements DialogInterface.OnDismissListener {
    final EntInfoActivity activity;

    EntInfoActivity$46(EntInfoActivity activity) {
        this.activity = activity;
    }

    public void onDismiss(DialogInterface dialog) {
        this.activity.reshowAttentionDialog();
    }

}
