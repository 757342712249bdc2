/*
 * Connects the scroll view with id psv_pull_scrollview to the fragment's psvScrollview field when
 * bound, and clears that field again when unbound.
 */
package com.android.icredit.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class PersonFragment$$ViewBinder<T extends PersonFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.psv_pull_scrollview, "field 'psvScrollview'");
    target.psvScrollview = finder.castView(view, R.id.psv_pull_scrollview, "field 'psvScrollview'");
  }

  /**
   * Clears the view reference so the fragment no longer points at a torn-down view.
   */
  @Override public void unbind(T target) {
    target.psvScrollview = null;
  }
}
