/*
 * Clear button handler that resets the input area and empties the query so the pipeline returns
 * the screen to search history.
 */
package com.android.icredit.ui.entsearch;

import android.view.View;

import rx.functions.Action1;

class PersonSearchActivity$5 implements Action1<Void> {
    final PersonSearchActivity activity;

    PersonSearchActivity$5(PersonSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        activity.ibVoice.setVisibility(View.VISIBLE);
        activity.ibClear.setVisibility(View.GONE);
        activity.onSoftInputShown();
        // Setting empty text emits a text change; after the debounce the length filter sees it and
        // switches to the history fragment.
        activity.edtQuery.setText("");
    }
}
