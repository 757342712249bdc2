/*
 * Receives toolbar navigation clicks and passes each one to goBack, which calls the activity's
 * onBackPressed.
 */
package com.android.icredit.ui.entsearch;

import rx.functions.Action1;

class ProvinceChoiceActivity$1 implements Action1 {
    public void goBack(Void aVoid) {
        activity.onBackPressed();
    }

    @Override
    public void call(Object o) {
        // The navigation click stream emits Void, so this cast holds for every value it delivers.
        goBack((Void)o);
    }

    final ProvinceChoiceActivity activity;

    ProvinceChoiceActivity$1(ProvinceChoiceActivity activity) { super(); this.activity=activity; }
}
