/*
 * Connects the image and six TextView fields of EntTradeListAdapter.ViewHolder to views inside an
 * inflated trademark row, using ButterKnife's Finder. bind looks up each view by id and casts it
 * into its holder field. unbind nulls the same seven fields.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntTradeListAdapter$ViewHolder$$ViewBinder<T extends EntTradeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so the row
        // layout must contain every one of these views.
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
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the holder's references to the row's views once binding is
        // released.
        target.ivDisplay = null;
        target.tvName = null;
        target.tvRegino = null;
        target.tvCategory = null;
        target.tvDate = null;
        target.tvItemstatus = null;
        target.tvItemlabel = null;
    }
}
