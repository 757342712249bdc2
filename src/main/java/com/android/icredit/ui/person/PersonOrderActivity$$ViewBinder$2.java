/*
 * Click listener for the right-hand title text (attention_operator_tv); once the debounce check
 * lets a tap through, it passes the view to the activity's onClick, which opens the invoice page.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonOrderActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    final PersonOrderActivity$$ViewBinder binder;
    final PersonOrderActivity target;

    PersonOrderActivity$$ViewBinder$2(PersonOrderActivity$$ViewBinder binder, PersonOrderActivity personOrderActivity) {
        this.binder = binder;
        this.target = personOrderActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
