/*
 * Wires the four views that the record list screen needs into its fields, after the base list
 * binder has bound its own views, and sets them back to null on unbind. Each lookup is required,
 * so a layout that lacks one of these ids fails at bind time with the quoted field name in the
 * message.
 */
package com.android.icredit.ui.person;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.base.BaseEntListActivity$$ViewBinder;

public class VIPRecordActivity$$ViewBinder<T extends com.android.icredit.ui.person.VIPRecordActivity> extends BaseEntListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so its inherited fields are set before the ones below.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_toolbar_rightmenu, "field 'ivToolbarRightmenu'");
    target.ivToolbarRightmenu = finder.castView(view, R.id.iv_toolbar_rightmenu, "field 'ivToolbarRightmenu'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The list uses the base list layout's shared id but is stored in this class's own lvBaselists
    // field.
    view = finder.findRequiredView(source, R.id.lv_baselists_enterprise, "field 'lvBaselists'");
    target.lvBaselists = finder.castView(view, R.id.lv_baselists_enterprise, "field 'lvBaselists'");
  }

  @Override public void unbind(T target) {
    // Inherited fields are released by the superclass before these four are nulled.
    super.unbind(target);

    target.ivToolbarRightmenu = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.lvBaselists = null;
  }
}
