/*
 * Binds the three TextViews of EntDeepAdapter.ViewHolder by id when the holder calls
 * ButterKnife.bind. findRequiredView fails with the quoted field description if an id is missing,
 * and castView checks the view's type. unbind nulls the same three fields.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntDeepAdapter$ViewHolder$$ViewBinder<T extends EntDeepAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_seadeep_name, "field 'tvSeadeepName'");
		target.tvSeadeepName = finder.castView(view, R.id.tv_seadeep_name, "field 'tvSeadeepName'");
		view = finder.findRequiredView(source, R.id.tv_seadeep_opername, "field 'tvSeadeepOpername'");
		target.tvSeadeepOpername = finder.castView(view, R.id.tv_seadeep_opername, "field 'tvSeadeepOpername'");
		view = finder.findRequiredView(source, R.id.tv_seadeep_status, "field 'tvSeadeepStatus'");
		target.tvSeadeepStatus = finder.castView(view, R.id.tv_seadeep_status, "field 'tvSeadeepStatus'");
	}

	@Override
	public void unbind(T target) {
		// Each field nulled here matches one bound in bind.
		target.tvSeadeepName = null;
		target.tvSeadeepOpername = null;
		target.tvSeadeepStatus = null;
	}
}
