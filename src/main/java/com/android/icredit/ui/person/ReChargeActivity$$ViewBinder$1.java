/*
 * Debounced click listener for the back-title view; each click calls the activity's no-argument
 * onClick, which runs the back-press handling.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReChargeActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final ReChargeActivity activity;
  final ReChargeActivity$$ViewBinder binder;

  ReChargeActivity$$ViewBinder$1(ReChargeActivity$$ViewBinder binder, ReChargeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick();
  }
}
