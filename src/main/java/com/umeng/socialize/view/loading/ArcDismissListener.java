/*
 * On dismiss, cancels and drops the dialog's rotation timer, resets tick to 0 and releases
 * arcView, so the next show() rebuilds the view.
 */
package com.umeng.socialize.view.loading;

import android.content.DialogInterface;

class ArcDismissListener implements DialogInterface.OnDismissListener {

    final ArcLoadingDialog owner;

    ArcDismissListener(ArcLoadingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (owner.timer != null) {
            owner.timer.cancel();
            owner.timer = null;
        }
        owner.tick = 0;
        owner.arcView = null;
    }

}
