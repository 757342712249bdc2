/*
 * Listener for a refresh of the company index that the user starts. The refresh icon starts
 * spinning when the request begins, and a successful result is bound to the screen. On error, code
 * 1212 shows a notice and calls fetchEntInfo; any other error shows the server message, stops the
 * spin and re-enables the update layout so the user can try again.
 */
package com.android.icredit.ui.enterpirse;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.android.icredit.R;
import com.android.icredit.appmodel.result.EntIndexVO;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

class EntInfoActivity$21 extends SimpleActionListener<EntIndexVO> {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;

    EntInfoActivity$21(EntInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The rotation is loaded from resources on every start, and onError clears it only in the
        // non-1212 branch.
        Animation animation = AnimationUtils.loadAnimation(activity.context, R.anim.update_image_rotate);
        activity.ivUpdate.startAnimation(animation);
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        // 1212: the update continues in the background and the user is notified later
        if (e.code == 1212) {
            activity.showToastMessage("后台更新完成后，会通知到你的手机");
            // The error's message string, not a fixed value, is passed as the argument to
            // fetchEntInfo.
            activity.fetchEntInfo(e.message);
        } else {
            activity.showToastMessage(e.message);
            activity.ivUpdate.clearAnimation();
            // Re-enabling reverses the setEnabled(false) in the update click handler; without it
            // the control stays dead after a failure.
            activity.rlUpdate.setEnabled(true);
        }
    }

    @Override
    public void onResult(String requestCode, EntIndexVO result) {
        super.onResult(requestCode, result);
        activity.bindEntIndex(result);
    }
}
