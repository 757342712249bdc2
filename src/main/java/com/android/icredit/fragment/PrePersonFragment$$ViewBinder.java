/*
 * Wires PrePersonFragment's four view fields to the views of an inflated layout and clears them
 * again. bind looks up each id in source through the finder, casts the view to the field's type
 * and assigns it. unbind nulls the same fields, so the fragment keeps no views afterward.
 */
package com.android.icredit.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.android.icredit.R;

public class PrePersonFragment$$ViewBinder<T extends PrePersonFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.ib_scankey_delete, "field 'ibDelete'");
    target.ibDelete = finder.castView(view, R.id.ib_scankey_delete, "field 'ibDelete'");
    view = finder.findRequiredView(source, R.id.fl_common_scankey, "field 'flScankey'");
    target.flScankey = finder.castView(view, R.id.fl_common_scankey, "field 'flScankey'");
    view = finder.findRequiredView(source, R.id.fl_scankey_contianer, "field 'flContianer'");
    target.flContianer = finder.castView(view, R.id.fl_scankey_contianer, "field 'flContianer'");
    view = finder.findRequiredView(source, R.id.rl_searchdata_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_searchdata_empty, "field 'rlEmpty'");
  }

  @Override public void unbind(T target) {
    target.ibDelete = null;
    target.flScankey = null;
    target.flContianer = null;
    target.rlEmpty = null;
  }
}
