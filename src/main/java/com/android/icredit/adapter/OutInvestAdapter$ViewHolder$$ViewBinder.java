/*
 * Binds the five text fields of an outward-investment row holder by looking up each id in the
 * source and casting, and sets the same five fields to null in unbind. bind has to run before any
 * of the fields are read.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class OutInvestAdapter$ViewHolder$$ViewBinder<T extends OutInvestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public OutInvestAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // If the id is absent from the source, the lookup fails and names 'tvName' in the error.
        target.tvName = finder.castView((View)finder.findRequiredView(source, R.id.tv_outinvest_name, "field \'tvName\'"), R.id.tv_outinvest_name, "field \'tvName\'");
        target.tvOpername = finder.castView((View)finder.findRequiredView(source, R.id.tv_outinvest_opername, "field \'tvOpername\'"), R.id.tv_outinvest_opername, "field \'tvOpername\'");
        target.tvRegicapi = finder.castView((View)finder.findRequiredView(source, R.id.tv_outinvest_regicapi, "field \'tvRegicapi\'"), R.id.tv_outinvest_regicapi, "field \'tvRegicapi\'");
        target.tvStatus = finder.castView((View)finder.findRequiredView(source, R.id.tv_outinvest_status, "field \'tvStatus\'"), R.id.tv_outinvest_status, "field \'tvStatus\'");
        target.tvDate = finder.castView((View)finder.findRequiredView(source, R.id.tv_outinvest_date, "field \'tvDate\'"), R.id.tv_outinvest_date, "field \'tvDate\'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any use of these fields throws a NullPointerException until bind runs
        // again.
        target.tvName = null;
        target.tvOpername = null;
        target.tvRegicapi = null;
        target.tvStatus = null;
        target.tvDate = null;
    }
}
