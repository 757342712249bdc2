/*
 * Binds the introduction screen's views into the activity's fields and attaches the submit-button
 * click, and clears those fields on unbind. bind looks up each view in source by resource id,
 * casts it to the field's declared type and assigns it. unbind sets the same five fields to null
 * so the activity stops holding the views. The submit button is the only bound view that is not
 * stored.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class AddIntroduceActivity$$ViewBinder<T extends com.android.icredit.ui.enterpirse.AddIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not hand back null for an id missing from the layout, and the quoted
    // description names the field in the resulting error message.
    view = finder.findRequiredView(source, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
    target.ivRightmenu = finder.castView(view, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edt_publish_content, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.edt_publish_content, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
    target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field 'noAccessContainer'");
    // No field keeps the button, only its listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_entclaim_submit, "method 'onClick'");
    view.setOnClickListener(new AddIntroduceActivity$$ViewBinder$1(this, target));
  }

  @Override public void unbind(T target) {
    target.ivRightmenu = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.edtContent = null;
    target.noAccessContainer = null;
  }
}
