/*
 * Binds six views of a change-record row in EntDatialExpandAdapter: a divider, a circular marker
 * image, and the date, name, after and before texts. bind resolves each id under the source view
 * in that order. unbind clears the same six fields.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

/**
 * Binds EntDatialExpandAdapter.ChangeViewHolder's views by id.
 */
public class EntDatialExpandAdapter$ChangeViewHolder$$ViewBinder<T extends EntDatialExpandAdapter.ChangeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.v_changerecord_divider, "field 'vChangerecordDivider'");
        // The divider field is a plain View, so it takes the found view without castView.
        target.vChangerecordDivider = view;
        view = finder.findRequiredView(source, R.id.iv_changerecord_circular, "field 'ivChangerecordCircular'");
        target.ivChangerecordCircular = finder.castView(view, R.id.iv_changerecord_circular, "field 'ivChangerecordCircular'");
        view = finder.findRequiredView(source, R.id.tv_changerecord_date, "field 'tvChangerecordDate'");
        target.tvChangerecordDate = finder.castView(view, R.id.tv_changerecord_date, "field 'tvChangerecordDate'");
        view = finder.findRequiredView(source, R.id.tv_changerecord_name, "field 'tvChangerecordName'");
        target.tvChangerecordName = finder.castView(view, R.id.tv_changerecord_name, "field 'tvChangerecordName'");
        // tvChangeAfter is bound before tvChangeBefore. The order only decides which missing id is
        // reported first.
        view = finder.findRequiredView(source, R.id.tv_changerecord_after, "field 'tvChangeAfter'");
        target.tvChangeAfter = finder.castView(view, R.id.tv_changerecord_after, "field 'tvChangeAfter'");
        view = finder.findRequiredView(source, R.id.tv_changerecord_before, "field 'tvChangeBefore'");
        target.tvChangeBefore = finder.castView(view, R.id.tv_changerecord_before, "field 'tvChangeBefore'");
    }

    @Override public void unbind(T target) {
        target.vChangerecordDivider = null;
        target.ivChangerecordCircular = null;
        target.tvChangerecordDate = null;
        target.tvChangerecordName = null;
        target.tvChangeAfter = null;
        target.tvChangeBefore = null;
    }
}
