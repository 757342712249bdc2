/*
 * Wires the three views of an industry row into its holder. bind looks each one up by id as a
 * required view, casts the text and image views to their field types and assigns them; unbind
 * clears the same three fields. The quoted field names label lookup failures.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class AddIndustoryAdapter$ViewHolder$$ViewBinder<T extends com.android.icredit.adapter.AddIndustoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_claimindu_name, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tv_claimindu_name, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.iv_claimindu_select, "field 'ivSelect'");
		target.ivSelect = finder.castView(view, R.id.iv_claimindu_select, "field 'ivSelect'");
		view = finder.findRequiredView(source, R.id.v_claimindu_divider, "field 'vDivider'");
		target.vDivider = view;
	}

	@Override
	public void unbind(T target) {
		target.tvName = null;
		target.ivSelect = null;
		target.vDivider = null;
	}
}
