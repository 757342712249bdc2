/*
 * Binds the four menu-row views of SearchProvinceAdapter.ViewHolder by id from a source view, and
 * nulls them in unbind. The ids match the industry menu's because both holders read
 * item_search_menu rows. A missing id or a wrong view type fails with the quoted field name.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class SearchProvinceAdapter$ViewHolder$$ViewBinder<T extends SearchProvinceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_seamenu_name, "field 'tvName'"), R.id.tv_seamenu_name, "field 'tvName'");
    target.tvCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_seamenu_count, "field 'tvCount'"), R.id.tv_seamenu_count, "field 'tvCount'");
    target.vDivider = finder.findRequiredView(source, R.id.v_menu_divider, "field 'vDivider'");
    target.flParent = finder.castView((View) finder.findRequiredView(source, R.id.fl_seamenu_parent, "field 'flParent'"), R.id.fl_seamenu_parent, "field 'flParent'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvCount = null;
    target.vDivider = null;
    target.flParent = null;
  }
}
