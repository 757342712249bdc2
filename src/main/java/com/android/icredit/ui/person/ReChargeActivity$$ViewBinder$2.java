/*
 * Debounced click listener for the confirm button; it passes the clicked view to onClick(View),
 * which switches on the id and submits the recharge.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReChargeActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final ReChargeActivity activity;
  final ReChargeActivity$$ViewBinder binder;

  ReChargeActivity$$ViewBinder$2(ReChargeActivity$$ViewBinder binder, ReChargeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
