/*
 * Looks up PreLawsuitFragment's delete button, keyword section, flow container and empty layout by
 * id and assigns them to its fields, throwing with the quoted field name if any view is missing or
 * has the wrong type.
 */
package com.android.icredit.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class PreLawsuitFragment$$ViewBinder<T extends PreLawsuitFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is first found as a plain View, then cast to the declared field type.
    view = finder.findRequiredView(source, R.id.ib_scankey_delete, "field 'ibDelete'");
    target.ibDelete = finder.castView(view, R.id.ib_scankey_delete, "field 'ibDelete'");
    view = finder.findRequiredView(source, R.id.fl_common_scankey, "field 'flScankey'");
    target.flScankey = finder.castView(view, R.id.fl_common_scankey, "field 'flScankey'");
    view = finder.findRequiredView(source, R.id.fl_scankey_contianer, "field 'flContianer'");
    target.flContianer = finder.castView(view, R.id.fl_scankey_contianer, "field 'flContianer'");
    view = finder.findRequiredView(source, R.id.rl_searchdata_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_searchdata_empty, "field 'rlEmpty'");
  }

  /**
   * Clears all four references so the fragment keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ibDelete = null;
    target.flScankey = null;
    target.flContianer = null;
    target.rlEmpty = null;
  }
}
