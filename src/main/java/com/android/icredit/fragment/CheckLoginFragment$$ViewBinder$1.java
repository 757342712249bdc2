/*
 * This is the click listener the binder puts on the login button. DebouncingOnClickListener routes
 * accepted clicks to doClick, which forwards them to the fragment's onClick.
 */
package com.android.icredit.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckLoginFragment$$ViewBinder$1 extends DebouncingOnClickListener {
    final CheckLoginFragment fragment;
    final CheckLoginFragment$$ViewBinder binder;
    
    CheckLoginFragment$$ViewBinder$1(final CheckLoginFragment$$ViewBinder binder, final CheckLoginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(final View view) {
        fragment.onClick();
    }
}
