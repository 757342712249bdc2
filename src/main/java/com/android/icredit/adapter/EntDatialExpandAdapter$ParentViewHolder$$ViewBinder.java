/*
 * Binds the container, part name, indicator, part count and divider of a parent row in
 * EntDatialExpandAdapter, and clears all five on unbind.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

/**
 * Binds EntDatialExpandAdapter.ParentViewHolder's views by id.
 */
public class EntDatialExpandAdapter$ParentViewHolder$$ViewBinder<T extends EntDatialExpandAdapter.ParentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_part_listparent, "field 'rlPartList'");
        target.rlPartList = finder.castView(view, R.id.rl_part_listparent, "field 'rlPartList'");
        view = finder.findRequiredView(source, R.id.tv_listparent_partname, "field 'tvPartname'");
        target.tvPartname = finder.castView(view, R.id.tv_listparent_partname, "field 'tvPartname'");
        view = finder.findRequiredView(source, R.id.iv_listparent_indicator, "field 'ivIndicator'");
        target.ivIndicator = finder.castView(view, R.id.iv_listparent_indicator, "field 'ivIndicator'");
        // tvPartcount is looked up after ivIndicator, so a missing indicator id also leaves
        // tvPartcount and divider unset.
        view = finder.findRequiredView(source, R.id.tv_listparent_partcount, "field 'tvPartcount'");
        target.tvPartcount = finder.castView(view, R.id.tv_listparent_partcount, "field 'tvPartcount'");
        view = finder.findRequiredView(source, R.id.v_entdetail_divider, "field 'divider'");
        // divider is a plain View and takes the view at v_entdetail_divider without castView.
        target.divider = view;
    }

    @Override public void unbind(T target) {
        target.rlPartList = null;
        target.tvPartname = null;
        target.ivIndicator = null;
        target.tvPartcount = null;
        target.divider = null;
    }
}
