// Stand-in for the Umeng share SDK's loading dialogs: stops the frame timer of a
// FrameLoadingDialog when it is dismissed. The decoded frames and their view are kept, so the
// next show() reuses them and starts again at frame 0.
package com.umeng.socialize.view.loading;

import android.content.DialogInterface;

class FrameDismissListener implements DialogInterface.OnDismissListener {

    final FrameLoadingDialog owner;

    FrameDismissListener(FrameLoadingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (owner.timer != null) {
            owner.timer.cancel();
            owner.timer = null;
        }
        owner.frameIndex = 0;
    }

}
