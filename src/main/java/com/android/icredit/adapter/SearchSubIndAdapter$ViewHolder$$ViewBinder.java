/*
 * Binds the four row views of SearchSubIndAdapter.ViewHolder by id from a source view, and nulls
 * them in unbind. tvSeamenuSelect is cast to ImageView and flSubmenuParent to FrameLayout to match
 * their field types, while vDivider needs no cast. A missing id or mismatched type fails with the
 * quoted field name.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class SearchSubIndAdapter$ViewHolder$$ViewBinder<T extends SearchSubIndAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvSeamenuName = finder.castView((View) finder.findRequiredView(source, R.id.tv_seamenu_name, "field 'tvSeamenuName'"), R.id.tv_seamenu_name, "field 'tvSeamenuName'");
    target.tvSeamenuSelect = finder.castView((View) finder.findRequiredView(source, R.id.tv_seamenu_select, "field 'tvSeamenuSelect'"), R.id.tv_seamenu_select, "field 'tvSeamenuSelect'");
    target.flSubmenuParent = finder.castView((View) finder.findRequiredView(source, R.id.fl_submenu_parent, "field 'flSubmenuParent'"), R.id.fl_submenu_parent, "field 'flSubmenuParent'");
    target.vDivider = finder.findRequiredView(source, R.id.v_submenu_divider, "field 'vDivider'");
  }

  @Override public void unbind(T target) {
    target.tvSeamenuName = null;
    target.tvSeamenuSelect = null;
    target.flSubmenuParent = null;
    target.vDivider = null;
  }
}
