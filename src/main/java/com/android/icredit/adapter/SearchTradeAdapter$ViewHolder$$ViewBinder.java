/*
 * Fills the eight view fields of a SearchTradeAdapter row holder from a row view and clears them
 * again. bind looks up each child by its resource id through the finder, casts it to the field's
 * type and stores it on the target. unbind sets the same eight fields back to null, so the holder
 * stops referring to the row's views. The quoted field name passed with each id names the field in
 * the message the finder gives when that view is missing or of the wrong type.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class SearchTradeAdapter$ViewHolder$$ViewBinder<T extends SearchTradeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the local view variable, and every view is required, so a layout lacking
   * any one of these ids stops the binding at that field instead of leaving it null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_trademark_display, "field 'ivDisplay'");
    target.ivDisplay = finder.castView(view, R.id.iv_trademark_display, "field 'ivDisplay'");
    view = finder.findRequiredView(source, R.id.tv_tradmark_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_tradmark_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_tradmark_regino, "field 'tvRegino'");
    target.tvRegino = finder.castView(view, R.id.tv_tradmark_regino, "field 'tvRegino'");
    view = finder.findRequiredView(source, R.id.tv_tradmark_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_tradmark_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tv_tradmark_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_tradmark_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_trackmark_itemstatus, "field 'tvItemstatus'");
    target.tvItemstatus = finder.castView(view, R.id.tv_trackmark_itemstatus, "field 'tvItemstatus'");
    view = finder.findRequiredView(source, R.id.tv_trackmark_itemlabel, "field 'tvItemlabel'");
    target.tvItemlabel = finder.castView(view, R.id.tv_trackmark_itemlabel, "field 'tvItemlabel'");
    view = finder.findRequiredView(source, R.id.tv_trackmark_hitreason, "field 'tvHitreason'");
    target.tvHitreason = finder.castView(view, R.id.tv_trackmark_hitreason, "field 'tvHitreason'");
  }

  /**
   * Only the holder's references are dropped; the views and the row they belong to are left as
   * they are.
   */
  @Override public void unbind(T target) {
    target.ivDisplay = null;
    target.tvName = null;
    target.tvRegino = null;
    target.tvCategory = null;
    target.tvDate = null;
    target.tvItemstatus = null;
    target.tvItemlabel = null;
    target.tvHitreason = null;
  }
}
