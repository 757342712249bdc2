/*
 * Debounced click listener for the reset_money_container view; each click calls the activity's
 * onRestClick, which opens the VIP record page by class name.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReChargeActivity$$ViewBinder$4 extends DebouncingOnClickListener {
  final ReChargeActivity activity;
  final ReChargeActivity$$ViewBinder binder;

  ReChargeActivity$$ViewBinder$4(ReChargeActivity$$ViewBinder binder, ReChargeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onRestClick();
  }
}
