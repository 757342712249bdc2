/*
 * Binds an AdminViewHolder's tvName and tvEnddate to views found by required id under the source,
 * so bind fails if the row layout lacks either id. unbind clears both fields so the holder no
 * longer references that row's views.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntAnReportAdapter$AdminViewHolder$$ViewBinder<T extends EntAnReportAdapter.AdminViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.tvName = finder.castView((View)finder.findRequiredView(source, R.id.tv_readmin_name, "field 'tvName'"), R.id.tv_readmin_name, "field 'tvName'");
		target.tvEnddate = finder.castView((View)finder.findRequiredView(source, R.id.tv_readmin_enddate, "field 'tvEnddate'"), R.id.tv_readmin_enddate, "field 'tvEnddate'");
	}

	@Override
	public void unbind(T target) {
		target.tvName = null;
		target.tvEnddate = null;
	}
}
