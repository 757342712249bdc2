/*
 * Binds five views of EntAuthorActivity's layout, the toolbar with its title and right-menu icon
 * plus the tab strip and pager, to its fields by resource id, and clears them again in unbind.
 */
package com.android.icredit.ui.enterpirse;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class EntAuthorActivity$$ViewBinder<T extends EntAuthorActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and then cast to the field's type; the quoted field name
   * goes into the error raised when the id is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
    target.ivRightmenu = finder.castView(view, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.stl_authortab_viewpager, "field 'stlViewpager'");
    target.stlViewpager = finder.castView(view, R.id.stl_authortab_viewpager, "field 'stlViewpager'");
    view = finder.findRequiredView(source, R.id.vp_entauthor, "field 'vpEntauthor'");
    target.vpEntauthor = finder.castView(view, R.id.vp_entauthor, "field 'vpEntauthor'");
  }

  /**
   * Nulls every field bound in bind so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivRightmenu = null;
    target.toolbar = null;
    target.stlViewpager = null;
    target.vpEntauthor = null;
  }
}
