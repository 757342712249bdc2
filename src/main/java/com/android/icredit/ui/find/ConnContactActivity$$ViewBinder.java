package com.android.icredit.ui.find;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class ConnContactActivity$$ViewBinder<T extends com.android.icredit.ui.find.ConnContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
    target.ivRightmenu = finder.castView(view, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_contact_list, "field 'rvContactList'");
    target.rvContactList = finder.castView(view, R.id.rv_contact_list, "field 'rvContactList'");
    view = finder.findRequiredView(source, R.id.qs_contact_tips, "field 'qsContactTips'");
    target.qsContactTips = finder.castView(view, R.id.qs_contact_tips, "field 'qsContactTips'");
    view = finder.findRequiredView(source, R.id.qs_contact_slidebar, "field 'qsContactSlidebar'");
    target.qsContactSlidebar = finder.castView(view, R.id.qs_contact_slidebar, "field 'qsContactSlidebar'");
    view = finder.findRequiredView(source, R.id.tv_contact_count, "field 'tvContactCount'");
    target.tvContactCount = finder.castView(view, R.id.tv_contact_count, "field 'tvContactCount'");
    view = finder.findRequiredView(source, R.id.tv_contact_confirm, "field 'tvContactConfirm'");
    target.tvContactConfirm = finder.castView(view, R.id.tv_contact_confirm, "field 'tvContactConfirm'");
    view = finder.findRequiredView(source, R.id.btn_contact_clear, "field 'btnClear'");
    target.btnClear = finder.castView(view, R.id.btn_contact_clear, "field 'btnClear'");
    view = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
    target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field 'noAccessContainer'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind so the activity stops holding view references. Any field
    // added to bind must also be cleared here.
    target.ivRightmenu = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.rvContactList = null;
    target.qsContactTips = null;
    target.qsContactSlidebar = null;
    target.tvContactCount = null;
    target.tvContactConfirm = null;
    target.btnClear = null;
    target.noAccessContainer = null;
  }
}
