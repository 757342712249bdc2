/*
 * Binds the toolbar title, right menu, toolbar, tab strip and pager of UserCommentActivity from
 * the source by resource ID into its package-visible fields, and clears them on unbind.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class UserCommentActivity$$ViewBinder<T extends UserCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the ID is absent, so the layout must contain
    // all five views.
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
    target.ivRightmenu = finder.castView(view, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The tab strip and pager IDs belong to the shared layout that UserCommentActivity inflates.
    view = finder.findRequiredView(source, R.id.stl_investtab_viewpager, "field 'stlTabViewpager'");
    target.stlTabViewpager = finder.castView(view, R.id.stl_investtab_viewpager, "field 'stlTabViewpager'");
    view = finder.findRequiredView(source, R.id.vp_entinvest, "field 'vpInvest'");
    target.vpInvest = finder.castView(view, R.id.vp_entinvest, "field 'vpInvest'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity must not use these fields, because each one is null.
    target.tvTitle = null;
    target.ivRightmenu = null;
    target.toolbar = null;
    target.stlTabViewpager = null;
    target.vpInvest = null;
  }
}
