/*
 * Binds PreEntSearchFragment's preview list and empty-state layout by id from the inflated view,
 * and throws with the quoted field name if either view is missing or has the wrong type.
 */
package com.android.icredit.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class PreEntSearchFragment$$ViewBinder<T extends PreEntSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_entsearch_preview, "field 'lvPreview'");
    target.lvPreview = finder.castView(view, R.id.lv_entsearch_preview, "field 'lvPreview'");
    view = finder.findRequiredView(source, R.id.rl_searchdata_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_searchdata_empty, "field 'rlEmpty'");
  }

  /**
   * Clears both references so the fragment keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.lvPreview = null;
    target.rlEmpty = null;
  }
}
