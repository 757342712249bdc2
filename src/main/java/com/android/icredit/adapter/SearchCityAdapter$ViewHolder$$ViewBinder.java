/*
 * Binds the four views of SearchCityAdapter's ViewHolder from a row. bind finds each required view
 * by id and casts it to the field's type, failing with the field name if one is missing. unbind
 * sets all four fields back to null so the holder no longer references the row.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class SearchCityAdapter$ViewHolder$$ViewBinder<T extends SearchCityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_seamenu_name, "field 'tvSeamenuName'");
    target.tvSeamenuName = finder.castView(view, R.id.tv_seamenu_name, "field 'tvSeamenuName'");
    view = finder.findRequiredView(source, R.id.tv_seamenu_select, "field 'tvSeamenuSelect'");
    target.tvSeamenuSelect = finder.castView(view, R.id.tv_seamenu_select, "field 'tvSeamenuSelect'");
    view = finder.findRequiredView(source, R.id.fl_submenu_parent, "field 'flSubmenuParent'");
    target.flSubmenuParent = finder.castView(view, R.id.fl_submenu_parent, "field 'flSubmenuParent'");
    view = finder.findRequiredView(source, R.id.v_submenu_divider, "field 'vDivider'");
    // The divider field is a plain View, so no cast is needed.
    target.vDivider = view;
  }

  @Override
  public void unbind(T target) {
    target.tvSeamenuName = null;
    target.tvSeamenuSelect = null;
    target.flSubmenuParent = null;
    target.vDivider = null;
  }
}
