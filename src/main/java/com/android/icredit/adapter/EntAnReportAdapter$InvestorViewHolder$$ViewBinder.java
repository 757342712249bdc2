/*
 * Fills an InvestorViewHolder's tvName and tvRegino from the investor row layout by id, and nulls
 * both on unbind. Each lookup is required, so a layout missing either id makes bind fail.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntAnReportAdapter$InvestorViewHolder$$ViewBinder<T extends EntAnReportAdapter.InvestorViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.tvName = finder.castView((View)finder.findRequiredView(source, R.id.tv_reinvestor_name, "field 'tvName'"), R.id.tv_reinvestor_name, "field 'tvName'");
		target.tvRegino = finder.castView((View)finder.findRequiredView(source, R.id.tv_reinvestor_regino, "field 'tvRegino'"), R.id.tv_reinvestor_regino, "field 'tvRegino'");
	}

	@Override
	public void unbind(T target) {
		target.tvName = null;
		target.tvRegino = null;
	}
}
