/*
 * Wires a StockViewHolder to the same six ids that the change-record binder uses, because
 * createStockChangeView inflates the shared change-record row layout. bind stores the divider,
 * dot, date, name, after and before views found in the source, and unbind nulls them in the same
 * order.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntAnReportAdapter$StockViewHolder$$ViewBinder<T extends EntAnReportAdapter.StockViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// The divider is a required lookup with no cast because its field is a plain View;
		// findRequiredView fails the bind when the id is absent.
		target.vChangerecordDivider = finder.findRequiredView(source, R.id.v_changerecord_divider, "field 'vChangerecordDivider'");
		// castView converts the found view to ImageView and names the field in any failure
		// message.
		target.ivChangerecordCircular = finder.castView((View)finder.findRequiredView(source, R.id.iv_changerecord_circular, "field 'ivChangerecordCircular'"), R.id.iv_changerecord_circular, "field \'ivChangerecordCircular\'");
		target.tvChangerecordDate = finder.castView((View)finder.findRequiredView(source, R.id.tv_changerecord_date, "field 'tvChangerecordDate'"), R.id.tv_changerecord_date, "field \'tvChangerecordDate\'");
		target.tvChangerecordName = finder.castView((View)finder.findRequiredView(source, R.id.tv_changerecord_name, "field 'tvChangerecordName'"), R.id.tv_changerecord_name, "field \'tvChangerecordName\'");
		target.tvChangeAfter = finder.castView((View)finder.findRequiredView(source, R.id.tv_changerecord_after, "field 'tvChangeAfter'"), R.id.tv_changerecord_after, "field \'tvChangeAfter\'");
		target.tvChangeBefore = finder.castView((View)finder.findRequiredView(source, R.id.tv_changerecord_before, "field 'tvChangeBefore'"), R.id.tv_changerecord_before, "field \'tvChangeBefore\'");
	}

	@Override
	public void unbind(T target) {
		target.vChangerecordDivider = null;
		target.ivChangerecordCircular = null;
		target.tvChangerecordDate = null;
		target.tvChangerecordName = null;
		target.tvChangeAfter = null;
		target.tvChangeBefore = null;
	}
}
