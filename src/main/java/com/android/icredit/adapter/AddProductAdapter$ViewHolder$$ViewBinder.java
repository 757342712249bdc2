/*
 * Looks up the product text view and the divider of a product row by id as required views and
 * assigns them to the holder; unbind clears both. The quoted names label lookup failures.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class AddProductAdapter$ViewHolder$$ViewBinder<T extends com.android.icredit.adapter.AddProductAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_claim_product, "field 'tvProduct'");
		target.tvProduct = finder.castView(view, R.id.tv_claim_product, "field 'tvProduct'");
		view = finder.findRequiredView(source, R.id.v_claimindu_divider, "field 'vDivider'");
		target.vDivider = view;
	}

	@Override
	public void unbind(T target) {
		target.tvProduct = null;
		target.vDivider = null;
	}
}
