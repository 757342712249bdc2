/*
 * Click listener for the back image; once DebouncingOnClickListener lets a tap through, it passes
 * the clicked view to the activity's onClick, which handles it by view id.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonOrderActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final PersonOrderActivity$$ViewBinder binder;
    final PersonOrderActivity target;

    PersonOrderActivity$$ViewBinder$1(PersonOrderActivity$$ViewBinder binder, PersonOrderActivity personOrderActivity) {
        this.binder = binder;
        this.target = personOrderActivity;
    }

    @Override
    public void doClick(View view) {
        // target.onClick tells the two clickable views apart by id, so this listener does not
        // check which view it was set on.
        this.target.onClick(view);
    }
}
