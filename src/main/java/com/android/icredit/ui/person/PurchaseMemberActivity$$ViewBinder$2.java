/*
 * Click listener for the open-VIP text; once the debounce check lets a tap through, it passes the
 * view to onClick(View), which submits the order when the id matches.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurchaseMemberActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    final PurchaseMemberActivity$$ViewBinder binder;
    final PurchaseMemberActivity target;

    PurchaseMemberActivity$$ViewBinder$2(PurchaseMemberActivity$$ViewBinder binder, PurchaseMemberActivity purchaseMemberActivity) {
        this.binder = binder;
        this.target = purchaseMemberActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
