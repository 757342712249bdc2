/*
 * Click listener the generated binder attaches to the payment check container; each accepted click
 * calls AfterPayActivity.onCheckClick, whose action depends on the saved order type. The
 * debouncing base class drops rapid repeated taps.
 */
package com.android.icredit.Pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AfterPayActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  AfterPayActivity$$ViewBinder$2(AfterPayActivity$$ViewBinder binder, AfterPayActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onCheckClick();
  }
  final AfterPayActivity$$ViewBinder binder;
  final AfterPayActivity target;
}
