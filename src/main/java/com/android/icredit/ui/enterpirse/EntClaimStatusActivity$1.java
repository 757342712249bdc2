/*
 * Subscriber for toolbar navigation clicks that sends each emitted click to the activity's
 * onBackPressed; call only casts the untyped event to Void and forwards it.
 */
package com.android.icredit.ui.enterpirse;

import rx.functions.Action1;

class EntClaimStatusActivity$1 implements Action1 {
    final EntClaimStatusActivity activity;

    EntClaimStatusActivity$1(EntClaimStatusActivity activity) {
        this.activity = activity;
    }

    public void onNavigationClicked(Void aVoid) {
        this.activity.onBackPressed();
    }

    @Override
    public void call(Object aVoid) {
        onNavigationClicked((Void)aVoid);
    }
}
