/*
 * Links six views of EntCerMenuActivity to its fields by resource id. bind looks up each view and
 * casts it into the matching field. findRequiredView fails with the given field description if an
 * id is absent from the layout. unbind sets the same six fields back to null.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntCerMenuActivity$$ViewBinder<T extends com.android.icredit.ui.enterpirse.EntCerMenuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast into the field's declared type, and the same description
    // string names the field in any error.
    view = finder.findRequiredView(source, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
    target.ivRightmenu = finder.castView(view, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.elv_entdetail_contianer, "field 'elvContianer'");
    target.elvContianer = finder.castView(view, R.id.elv_entdetail_contianer, "field 'elvContianer'");
    view = finder.findRequiredView(source, R.id.wv_certification_container, "field 'wvContainer'");
    target.wvContainer = finder.castView(view, R.id.wv_certification_container, "field 'wvContainer'");
    view = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
    target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field 'noAccessContainer'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity holds no view references after unbinding.
    target.ivRightmenu = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.elvContianer = null;
    target.wvContainer = null;
    target.noAccessContainer = null;
  }
}
