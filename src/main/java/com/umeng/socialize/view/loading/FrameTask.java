/*
 * Timer task that shows frame frameIndex modulo frameCount and resets the index to 1 after frame
 * 0, so three frames play 0, 1, 2, 0, 1, 2.
 */
package com.umeng.socialize.view.loading;

import java.util.TimerTask;

class FrameTask extends TimerTask {

    final FrameLoadingDialog owner;

    FrameTask(FrameLoadingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int which = owner.frameIndex % owner.frameCount;
        owner.frameView.showFrame(which);
        if (which == 0) {
            owner.frameIndex = 1;
        } else {
            owner.frameIndex++;
        }
    }

}
