/*
 * Binds the four views of an EnAnReportAdapter row: year text, arrow image, tvPublic and remark.
 * Each is looked up by id in bind and set to null in unbind.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

/**
 * Binds EnAnReportAdapter.ViewHolder's views by id.
 */
public class EnAnReportAdapter$ViewHolder$$ViewBinder<T extends EnAnReportAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_anreport_year, "field 'tvYear'");
        target.tvYear = finder.castView(view, R.id.tv_anreport_year, "field 'tvYear'");
        // The quoted field text only feeds the error message. The field itself is assigned
        // directly, so renaming ivAArraow without updating this line breaks the build.
        view = finder.findRequiredView(source, R.id.iv_anreport_arraow, "field 'ivAArraow'");
        target.ivAArraow = finder.castView(view, R.id.iv_anreport_arraow, "field 'ivAArraow'");
        // tvPublic is bound to tv_anreport_pubyear, so the field name and the id name differ here.
        view = finder.findRequiredView(source, R.id.tv_anreport_pubyear, "field 'tvPublic'");
        target.tvPublic = finder.castView(view, R.id.tv_anreport_pubyear, "field 'tvPublic'");
        view = finder.findRequiredView(source, R.id.tv_anreport_remark, "field 'tvRemark'");
        target.tvRemark = finder.castView(view, R.id.tv_anreport_remark, "field 'tvRemark'");
    }

    @Override public void unbind(T target) {
        target.tvYear = null;
        target.ivAArraow = null;
        target.tvPublic = null;
        target.tvRemark = null;
    }
}
