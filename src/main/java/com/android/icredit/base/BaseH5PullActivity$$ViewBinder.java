/*
 * Connects the activity's view fields to views in its inflated layout and clears them again.
 * `bind` must run after the content view is set, and `unbind` drops each of the six references.
 */
package com.android.icredit.base;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class BaseH5PullActivity$$ViewBinder<T extends BaseH5PullActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The right-menu icon is looked up as optional, so a layout without it leaves `ivRightmenu`
    // null. Every other lookup is required and fails with the quoted field name when its id is
    // absent.
    view = finder.findOptionalView(source, R.id.iv_toolbar_rightmenu, null);
    target.ivRightmenu = finder.castView(view, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.wv_pullup_container, "field 'wvContainer'");
    target.wvContainer = finder.castView(view, R.id.wv_pullup_container, "field 'wvContainer'");
    view = finder.findRequiredView(source, R.id.prl_pulllayout, "field 'prlPulllayout'");
    target.prlPulllayout = finder.castView(view, R.id.prl_pulllayout, "field 'prlPulllayout'");
    view = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
    target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field 'noAccessContainer'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the activity stop holding its views once it is destroyed.
    target.ivRightmenu = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.wvContainer = null;
    target.prlPulllayout = null;
    target.noAccessContainer = null;
  }
}
