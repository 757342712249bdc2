/*
 * Binds the toolbar right-menu text view into UserMessageActivity.tvRightMenu after the base list
 * binder has filled the inherited fields. On unbind it clears that field, also after the base
 * binder has run.
 */
package com.android.icredit.ui.find;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class UserMessageActivity$$ViewBinder<T extends com.android.icredit.ui.find.UserMessageActivity> extends com.android.icredit.base.BaseEntListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_toolbar_rightmenu, "field 'tvRightMenu'");
    target.tvRightMenu = finder.castView(view, R.id.tv_toolbar_rightmenu, "field 'tvRightMenu'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvRightMenu = null;
  }
}
