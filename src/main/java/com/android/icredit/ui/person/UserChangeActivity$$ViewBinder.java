/*
 * Binds the five toolbar and container views of UserChangeActivity from the given source by
 * resource ID into its package-visible fields, and sets them back to null on unbind.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class UserChangeActivity$$ViewBinder<T extends UserChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the ID is missing from the
    // source, and castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
    target.ivRightmenu = finder.castView(view, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvbarTitle'");
    target.tvbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fl_change_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.fl_change_container, "field 'flContainer'");
    view = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
    target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field 'noAccessContainer'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be collected; the target must not touch them after this
    // point.
    target.ivRightmenu = null;
    target.tvbarTitle = null;
    target.toolbar = null;
    target.flContainer = null;
    target.noAccessContainer = null;
  }
}
