/*
 * Listener for reloading the company index without user-visible errors. A failure only stops the
 * refresh animation and re-enables the update layout, with no toast.
 */
package com.android.icredit.ui.enterpirse;

import com.android.icredit.appmodel.result.EntIndexVO;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

class EntInfoActivity$22 extends SimpleActionListener<EntIndexVO> {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;

    EntInfoActivity$22(EntInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        activity.ivUpdate.clearAnimation();
        activity.rlUpdate.setEnabled(true);
    }

    @Override
    public void onResult(String requestCode, EntIndexVO result) {
        super.onResult(requestCode, result);
        // A result that arrives after the activity has started closing is dropped, so bindEntIndex
        // never touches the views of a finishing screen.
        if (!activity.isFinishing()) {
            activity.bindEntIndex(result);
        }
    }
}
