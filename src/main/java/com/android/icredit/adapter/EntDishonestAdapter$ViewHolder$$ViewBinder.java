/*
 * Binds the three TextViews of EntDishonestAdapter.ViewHolder by id when the holder calls
 * ButterKnife.bind. It fails with the quoted field description if an id is absent or names a view
 * of another class. unbind nulls the three fields again.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntDishonestAdapter$ViewHolder$$ViewBinder<T extends EntDishonestAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_dishonest_executegov, "field 'tvExecutegov'");
		target.tvExecutegov = finder.castView(view, R.id.tv_dishonest_executegov, "field 'tvExecutegov'");
		view = finder.findRequiredView(source, R.id.tv_dishonest_updatedate, "field 'tvUpdatedate'");
		target.tvUpdatedate = finder.castView(view, R.id.tv_dishonest_updatedate, "field 'tvUpdatedate'");
		view = finder.findRequiredView(source, R.id.tv_dishonest_anno, "field 'tvAnno'");
		target.tvAnno = finder.castView(view, R.id.tv_dishonest_anno, "field 'tvAnno'");
	}

	@Override
	public void unbind(T target) {
		// Each field nulled here matches one bound in bind, so a field added to the holder needs a
		// line in both methods.
		target.tvExecutegov = null;
		target.tvUpdatedate = null;
		target.tvAnno = null;
	}
}
