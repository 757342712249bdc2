/*
 * Debounced click listener for the custom amount edit; onClick(View) matches its id, clears any
 * preset choice and marks the edit as selected.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReChargeActivity$$ViewBinder$3 extends DebouncingOnClickListener {
  final ReChargeActivity activity;
  final ReChargeActivity$$ViewBinder binder;

  ReChargeActivity$$ViewBinder$3(ReChargeActivity$$ViewBinder binder, ReChargeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
