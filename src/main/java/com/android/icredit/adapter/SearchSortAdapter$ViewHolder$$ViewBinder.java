/*
 * Binds five row views of SearchSortAdapter.ViewHolder from a source view by id, and nulls them in
 * unbind. tvSelect is cast to the ImageView type of its field, while vDivider stays a plain View.
 * Any missing id or mismatched type fails with the quoted field name. The divider and parent ids
 * are the submenu ones, not the menu ids used by tvName and tvCount.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class SearchSortAdapter$ViewHolder$$ViewBinder<T extends SearchSortAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_seamenu_name, "field 'tvName'"), R.id.tv_seamenu_name, "field 'tvName'");
    target.tvCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_seamenu_count, "field 'tvCount'"), R.id.tv_seamenu_count, "field 'tvCount'");
    target.tvSelect = finder.castView((View) finder.findRequiredView(source, R.id.tv_seamenu_select, "field 'tvSelect'"), R.id.tv_seamenu_select, "field 'tvSelect'");
    target.vDivider = finder.findRequiredView(source, R.id.v_submenu_divider, "field 'vDivider'");
    target.flParent = finder.castView((View) finder.findRequiredView(source, R.id.fl_submenu_parent, "field 'flParent'"), R.id.fl_submenu_parent, "field 'flParent'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvCount = null;
    target.tvSelect = null;
    target.vDivider = null;
    target.flParent = null;
  }
}
