/*
 * Fills the five view fields of a TradePopupAdapter row holder from a row view and clears them
 * again. bind looks up each required child by resource id through the finder and stores it on the
 * target. unbind sets all five fields back to null.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class TradePopupAdapter$ViewHolder$$ViewBinder<T extends TradePopupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_seamenu_name, "field 'tvSeamenuName'");
    target.tvSeamenuName = finder.castView(view, R.id.tv_seamenu_name, "field 'tvSeamenuName'");
    view = finder.findRequiredView(source, R.id.tv_seamenu_select, "field 'tvSeamenuSelect'");
    target.tvSeamenuSelect = finder.castView(view, R.id.tv_seamenu_select, "field 'tvSeamenuSelect'");
    view = finder.findRequiredView(source, R.id.tv_seamenu_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_seamenu_count, "field 'tvCount'");
    // The divider field is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_submenu_divider, "field 'vSubmenuDivider'");
    target.vSubmenuDivider = view;
    view = finder.findRequiredView(source, R.id.fl_submenu_parent, "field 'flSubmenuParent'");
    target.flSubmenuParent = finder.castView(view, R.id.fl_submenu_parent, "field 'flSubmenuParent'");
  }

  /**
   * Clearing the fields lets the holder drop its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvSeamenuName = null;
    target.tvSeamenuSelect = null;
    target.tvCount = null;
    target.vSubmenuDivider = null;
    target.flSubmenuParent = null;
  }
}
