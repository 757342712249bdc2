/*
 * Receives the result of the company index request that this screen depends on. A result is handed
 * to bindEntIndex, while an error hides the loading indicator, shows the server's message and
 * closes the activity.
 */
package com.android.icredit.ui.enterpirse;

import com.android.icredit.appmodel.result.EntIndexVO;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

class EntInfoActivity$20 extends SimpleActionListener<EntIndexVO> {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;

    EntInfoActivity$20(EntInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiException e) {
        // The superclass callback always runs first, before any screen change, so its handling is
        // not skipped on the error path.
        super.onError(e);
        activity.hideLoading();
        activity.showToastMessage(e.message);
        activity.finish();
    }

    @Override
    public void onResult(String requestCode, EntIndexVO result) {
        super.onResult(requestCode, result);
        activity.bindEntIndex(result);
    }
}
