/*
 * Looks up the four required views of ClipHeadImgActivity by resource id, casts each to its
 * field's type and stores it on the target. unbind sets the same four fields back to null.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class ClipHeadImgActivity$$ViewBinder<T extends com.android.icredit.ui.person.ClipHeadImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws when the id is absent, and the string names the field in that error
    // message.
    view = finder.findRequiredView(source, R.id.tv_toolbar_rightmenu, "field 'tvRightmenu'");
    target.tvRightmenu = finder.castView(view, R.id.tv_toolbar_rightmenu, "field 'tvRightmenu'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvbarTitle'");
    target.tvbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.civ_clip_img, "field 'civClipImg'");
    target.civClipImg = finder.castView(view, R.id.civ_clip_img, "field 'civClipImg'");
  }

  @Override public void unbind(T target) {
    target.tvRightmenu = null;
    target.tvbarTitle = null;
    target.toolbar = null;
    target.civClipImg = null;
  }
}
