/*
 * Connects the five views of a ConnSearchAdapter row holder to their layout ids and releases them
 * again. bind looks up each id under the source view, casts it to the field's type and assigns it.
 * unbind sets the same fields back to null, so the holder no longer references the row's views.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

/**
 * Binds ConnSearchAdapter.ViewHolder's views by id.
 */
public class ConnSearchAdapter$ViewHolder$$ViewBinder<T extends ConnSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the row, and uses the field text in its
        // message. Fields assigned before the failing one stay set.
        view = finder.findRequiredView(source, R.id.tv_consearch_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_consearch_name, "field 'tvName'");
        // The same iv_conserach_select id is also bound by ContactWithHeaderAdapter's ViewHolder,
        // under the field ivConserachSelect.
        view = finder.findRequiredView(source, R.id.iv_conserach_select, "field 'ivSelect'");
        target.ivSelect = finder.castView(view, R.id.iv_conserach_select, "field 'ivSelect'");
        view = finder.findRequiredView(source, R.id.tv_consearch_opername, "field 'tvOpername'");
        target.tvOpername = finder.castView(view, R.id.tv_consearch_opername, "field 'tvOpername'");
        view = finder.findRequiredView(source, R.id.tv_consearch_regicapi, "field 'tvRegicapi'");
        target.tvRegicapi = finder.castView(view, R.id.tv_consearch_regicapi, "field 'tvRegicapi'");
        view = finder.findRequiredView(source, R.id.tv_consearch_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_consearch_date, "field 'tvDate'");
    }

    @Override public void unbind(T target) {
        target.tvName = null;
        target.ivSelect = null;
        target.tvOpername = null;
        target.tvRegicapi = null;
        target.tvDate = null;
    }
}
