/*
 * Menu action that opens the main menu page by class name. It then dismisses the popup menu if it
 * exists and is showing.
 */
package com.android.icredit.ui.enterpirse;

import rx.functions.Action1;

class EntInfoActivity$8
        implements Action1<Void> {
    final EntInfoActivity activity;

    EntInfoActivity$8(EntInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void unused) {
        this.activity.startPageNoResult("com.android.icredit.ui.MainMenuActivity");
        // The two checks cover a menu that was never created and one that is already closed.
        if ((this.activity.popupMenu != null) && (this.activity.popupMenu.isShowing())) {
            this.activity.popupMenu.dismiss();
        }
    }

}
