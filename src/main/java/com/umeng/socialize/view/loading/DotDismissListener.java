/*
 * On dismiss, cancels and drops the dialog's highlight timer, resets tick to 0 and releases
 * dotView, so the next show() rebuilds the view.
 */
package com.umeng.socialize.view.loading;

import android.content.DialogInterface;

class DotDismissListener implements DialogInterface.OnDismissListener {

    final DotLoadingDialog owner;

    DotDismissListener(DotLoadingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (owner.timer != null) {
            owner.timer.cancel();
            owner.timer = null;
        }
        owner.tick = 0;
        owner.dotView = null;
    }

}
