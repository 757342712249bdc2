/*
 * Forwards a click on the attention view to the activity's shared onClick handler, after
 * DebouncingOnClickListener has filtered out rapid repeat clicks.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EntInfoActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final EntInfoActivity$$ViewBinder binder;
  final EntInfoActivity target;

  EntInfoActivity$$ViewBinder$1(EntInfoActivity$$ViewBinder binder, EntInfoActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onClick(view);
  }
}
