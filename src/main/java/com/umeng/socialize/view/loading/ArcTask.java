/*
 * Timer task that turns tick into an angle in steps of 360 / direction, cycling from 0 up to
 * direction. With 100, angles run 0, 3.6, ... 360, then 0 again. It stops once dismissal nulls the
 * view.
 */
package com.umeng.socialize.view.loading;

import com.umeng.socialize.view.loading.widget.ArcView;

import java.util.TimerTask;

class ArcTask extends TimerTask {

    final ArcLoadingDialog owner;

    ArcTask(ArcLoadingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int which = owner.tick % (owner.builder.direction + 1);
        float progress = 360f / owner.builder.direction * which;
        ArcView view = owner.arcView;
        if (view == null) {
            // The view was released when the dialog was dismissed.
            return;
        }
        view.setAngle(progress);
        if (which == 0) {
            owner.tick = 1;
        } else {
            owner.tick++;
        }
    }

}
