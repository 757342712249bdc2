/*
 * Binds the list view and pull-to-refresh container of a UserReplyFragment, after the base binder
 * has bound its own fields. On unbind it clears both references.
 */
package com.android.icredit.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class UserReplyFragment$$ViewBinder<T extends com.android.icredit.fragment.UserReplyFragment> extends com.android.icredit.base.BaseEntListFragment$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the id is missing from the layout, and castView converts the view
    // to the declared field type.
    view = finder.findRequiredView(source, R.id.lv_entcomment_lists, "field 'lvLists'");
    target.lvLists = finder.castView(view, R.id.lv_entcomment_lists, "field 'lvLists'");
    view = finder.findRequiredView(source, R.id.ptr_pullto_refresh, "field 'ptrRefresh'");
    target.ptrRefresh = finder.castView(view, R.id.ptr_pullto_refresh, "field 'ptrRefresh'");
  }

  /**
   * The superclass unbinds first, then the two fields bound here are nulled.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.lvLists = null;
    target.ptrRefresh = null;
  }
}
