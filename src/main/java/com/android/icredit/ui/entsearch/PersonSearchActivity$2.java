/*
 * Final step of the query text pipeline, reached only by debounced text at least two characters
 * long while the network is up. It moves the screen from history to results on the first such text
 * and broadcasts the keyword.
 */
package com.android.icredit.ui.entsearch;

import com.android.icredit.event.PersonSearchEvent;
import com.pririnex.icredit.appsdk.utils.Logger;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

class PersonSearchActivity$2 implements Action1<CharSequence> {
    final PersonSearchActivity activity;

    PersonSearchActivity$2(PersonSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(CharSequence text) {
        Logger.warn("RxTextView.textChanges", text.toString());
        // The flag is true right after an empty query reset, so only the first accepted text after
        // a reset switches to the results fragment.
        if (activity.preSearchMode) {
            // The switch runs before the event is posted, so a results fragment created here
            // already exists when the keyword is broadcast.
            activity.switchFragment(2, text.toString());
        }
        EventBus.getDefault().post(new PersonSearchEvent(text.toString()));
        // Cleared after every delivery so later keystrokes only post events and reuse the visible
        // results fragment.
        activity.preSearchMode = false;
    }

}
