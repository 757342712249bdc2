/*
 * Click listener the generated binder attaches to the back button in AfterPayActivity; each
 * accepted click calls the activity's onClick, which goes back. The debouncing base class drops
 * rapid repeated taps before doClick runs.
 */
package com.android.icredit.Pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AfterPayActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  AfterPayActivity$$ViewBinder$1(AfterPayActivity$$ViewBinder binder, AfterPayActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick();
  }
  final AfterPayActivity$$ViewBinder binder;
  final AfterPayActivity target;
}
