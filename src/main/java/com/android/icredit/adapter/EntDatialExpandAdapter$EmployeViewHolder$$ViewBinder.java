/*
 * Binds the left image, name text, type text and indicator image of an employee row in
 * EntDatialExpandAdapter, and clears them on unbind.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

/**
 * Binds EntDatialExpandAdapter.EmployeViewHolder's views by id.
 */
public class EntDatialExpandAdapter$EmployeViewHolder$$ViewBinder<T extends EntDatialExpandAdapter.EmployeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every id here must exist in the employee row layout, or findRequiredView stops bind at
        // the first missing one.
        view = finder.findRequiredView(source, R.id.iv_employee_left, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, R.id.iv_employee_left, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.tv_employee_leftname, "field 'tvLeftname'");
        target.tvLeftname = finder.castView(view, R.id.tv_employee_leftname, "field 'tvLeftname'");
        view = finder.findRequiredView(source, R.id.tv_employee_lefttype, "field 'tvLefttype'");
        target.tvLefttype = finder.castView(view, R.id.tv_employee_lefttype, "field 'tvLefttype'");
        // The indicator uses iv_employee_indicator. Other holders for this adapter bind their own
        // ivIndicator fields to different ids.
        view = finder.findRequiredView(source, R.id.iv_employee_indicator, "field 'ivIndicator'");
        target.ivIndicator = finder.castView(view, R.id.iv_employee_indicator, "field 'ivIndicator'");
    }

    @Override public void unbind(T target) {
        target.ivLeft = null;
        target.tvLeftname = null;
        target.tvLefttype = null;
        target.ivIndicator = null;
    }
}
