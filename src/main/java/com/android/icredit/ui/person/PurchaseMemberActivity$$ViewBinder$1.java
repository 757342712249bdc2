/*
 * Click listener for the back image; once the debounce check lets a tap through, it calls the
 * activity's no-argument onClick, which goes back without needing the view.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurchaseMemberActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final PurchaseMemberActivity$$ViewBinder binder;
    final PurchaseMemberActivity target;

    PurchaseMemberActivity$$ViewBinder$1(PurchaseMemberActivity$$ViewBinder binder, PurchaseMemberActivity purchaseMemberActivity) {
        this.binder = binder;
        this.target = purchaseMemberActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick();
    }
}
