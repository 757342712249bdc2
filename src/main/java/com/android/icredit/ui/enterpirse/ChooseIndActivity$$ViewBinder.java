/*
 * Binds the industry screen's toolbar views, industry list and no-network banner to the activity's
 * fields by resource id, casting each view to its field's type. unbind nulls those same five
 * fields. No click listener is attached here; the activity wires the toolbar through its own
 * subscription.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class ChooseIndActivity$$ViewBinder<T extends com.android.icredit.ui.enterpirse.ChooseIndActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
    target.ivRightmenu = finder.castView(view, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // This list has no adapter until onIndustriesLoaded receives its first non-null result.
    view = finder.findRequiredView(source, R.id.lv_entclaim_industroy, "field 'lvIndustroy'");
    target.lvIndustroy = finder.castView(view, R.id.lv_entclaim_industroy, "field 'lvIndustroy'");
    view = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
    target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field 'noAccessContainer'");
  }

  @Override public void unbind(T target) {
    target.ivRightmenu = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.lvIndustroy = null;
    target.noAccessContainer = null;
  }
}
