/*
 * Assigns the product screen's eight views to the matching activity fields and clears them again.
 * bind finds each view in source by resource id, casts it to the field's declared type and stores
 * it. unbind sets the same eight fields to null. No listener is attached here; the activity builds
 * its own throttled click streams on the stored views in initData.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class AddProductActivity$$ViewBinder<T extends com.android.icredit.ui.enterpirse.AddProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
    target.ivRightmenu = finder.castView(view, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edt_entclaim_product, "field 'edtIntroduce'");
    target.edtIntroduce = finder.castView(view, R.id.edt_entclaim_product, "field 'edtIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_entclaim_product, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_entclaim_product, "field 'tvIntroduce'");
    // castView converts the found view to the field's type, here the swipe-menu list, so this
    // layout id has to hold that kind of list.
    view = finder.findRequiredView(source, R.id.lv_entclaim_preview, "field 'lvPreview'");
    target.lvPreview = finder.castView(view, R.id.lv_entclaim_preview, "field 'lvPreview'");
    // Unlike the introduction screen, the submit button is kept as a field because the activity
    // subscribes to its clicks itself.
    view = finder.findRequiredView(source, R.id.btn_entclaim_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_entclaim_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
    target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field 'noAccessContainer'");
  }

  @Override public void unbind(T target) {
    target.ivRightmenu = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.edtIntroduce = null;
    target.tvIntroduce = null;
    target.lvPreview = null;
    target.btnSubmit = null;
    target.noAccessContainer = null;
  }
}
