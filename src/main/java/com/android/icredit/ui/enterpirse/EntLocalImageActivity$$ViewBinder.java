/*
 * Wires the five view fields of EntLocalImageActivity to views in its layout and later clears
 * them. bind looks up each view by resource id through the ButterKnife finder and casts it to the
 * field's type. unbind sets every field back to null so the activity no longer holds the views.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntLocalImageActivity$$ViewBinder<T extends com.android.icredit.ui.enterpirse.EntLocalImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not found, and the quoted field name goes into that
    // failure's message.
    view = finder.findRequiredView(source, R.id.tv_toolbar_rightmenu, "field 'tvRightmenu'");
    target.tvRightmenu = finder.castView(view, R.id.tv_toolbar_rightmenu, "field 'tvRightmenu'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.gv_local_images, "field 'gvImages'");
    target.gvImages = finder.castView(view, R.id.gv_local_images, "field 'gvImages'");
    view = finder.findRequiredView(source, R.id.pb_localimage_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_localimage_loading, "field 'pbLoading'");
  }

  @Override
  public void unbind(T target) {
    target.tvRightmenu = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.gvImages = null;
    target.pbLoading = null;
  }
}
