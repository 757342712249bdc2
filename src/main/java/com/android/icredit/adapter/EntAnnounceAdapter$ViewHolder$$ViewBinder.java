/*
 * Binds the three text views of an EntAnnounceAdapter row by id and releases them in unbind. If
 * the layout lacks any of tv_announce_party, tv_announce_category or tv_announce_subdate, bind
 * throws.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

/**
 * Binds EntAnnounceAdapter.ViewHolder's views by id.
 */
public class EntAnnounceAdapter$ViewHolder$$ViewBinder<T extends EntAnnounceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_announce_party, "field 'tvParty'");
        target.tvParty = finder.castView(view, R.id.tv_announce_party, "field 'tvParty'");
        view = finder.findRequiredView(source, R.id.tv_announce_category, "field 'tvCategory'");
        target.tvCategory = finder.castView(view, R.id.tv_announce_category, "field 'tvCategory'");
        view = finder.findRequiredView(source, R.id.tv_announce_subdate, "field 'tvSubdate'");
        target.tvSubdate = finder.castView(view, R.id.tv_announce_subdate, "field 'tvSubdate'");
    }

    /**
     * Nulls the fields in the same order bind set them, so the holder keeps no reference to the
     * row's views after unbind.
     */
    @Override public void unbind(T target) {
        target.tvParty = null;
        target.tvCategory = null;
        target.tvSubdate = null;
    }
}
