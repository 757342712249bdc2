/*
 * Click listener that the view binder sets on the status button; DebouncingOnClickListener filters
 * rapid repeat clicks and passes the rest to doClick, which calls the activity's onClick.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EntClaimStatusActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final EntClaimStatusActivity$$ViewBinder binder;
    final EntClaimStatusActivity target;

    EntClaimStatusActivity$$ViewBinder$1(EntClaimStatusActivity$$ViewBinder binder, EntClaimStatusActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick();
    }
}
