/*
 * Rx action for back navigation: each emitted event calls the activity's onBackPressed, so the
 * activity's own back handling decides what happens.
 */
package com.android.icredit.ui.enterpirse;

import rx.functions.Action1;

class EntInfoActivity$3 implements Action1 {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;

    EntInfoActivity$3(EntInfoActivity activity) {
        this.activity = activity;
    }

    public void goBack(Void ignored) {
        activity.onBackPressed();
    }

    @Override
    public void call(Object ignored) {
        this.goBack((Void) ignored);
    }
}
