/*
 * First filter of the query text pipeline: it resets the screen to the history view on empty text
 * and passes only text of two or more characters.
 */
package com.android.icredit.ui.entsearch;

import rx.functions.Func1;

class PersonSearchActivity$4 implements Func1<CharSequence, Boolean> {
    final PersonSearchActivity activity;

    PersonSearchActivity$4(PersonSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(CharSequence s) {
        // Empty text sends the screen back to the history fragment and re-arms the switch to
        // results for the next accepted query.
        if (null != s && s.length() == 0) {
            activity.switchFragment(1, "");
            activity.preSearchMode = true;
        }
        // For example "a" is dropped, "ab" passes, and "" is dropped after the reset above.
        return s.length() < 2 ? false : true;
    }

}
