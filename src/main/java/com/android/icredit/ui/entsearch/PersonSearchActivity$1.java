/*
 * Handles toolbar navigation clicks by running the activity's normal back behaviour.
 */
package com.android.icredit.ui.entsearch;

import rx.functions.Action1;

class PersonSearchActivity$1 implements Action1<Void> {
    final PersonSearchActivity activity;

    PersonSearchActivity$1(PersonSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        // Clicks reach this only after a one-second throttle in the activity, so a double tap
        // triggers one back press.
        activity.onBackPressed();
    }
}
