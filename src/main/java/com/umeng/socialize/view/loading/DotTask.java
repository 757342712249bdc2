/*
 * Timer task that highlights one dot per run. tick modulo dotCount picks the index, which is
 * mirrored to dotCount - 1 - index unless direction is 100. So 12 dots go 0 to 11, or 11 down to
 * 0, repeating. It returns without advancing once dismissal nulls the view.
 */
package com.umeng.socialize.view.loading;

import com.umeng.socialize.view.loading.widget.DotView;

import java.util.TimerTask;

class DotTask extends TimerTask {

    final DotLoadingDialog owner;

    DotTask(DotLoadingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DotView view = owner.dotView;
        if (view == null) {
            // The view was released when the dialog was dismissed.
            return;
        }
        int alpha = owner.tick % owner.builder.dotCount;
        if (owner.builder.direction == 100) {
            view.setHighlight(alpha);
        } else {
            view.setHighlight(owner.builder.dotCount - 1 - alpha);
        }
        if (alpha == 0) {
            owner.tick = 1;
        } else {
            owner.tick++;
        }
    }

}
