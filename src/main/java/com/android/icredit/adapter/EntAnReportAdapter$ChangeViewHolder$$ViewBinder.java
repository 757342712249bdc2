/*
 * Wires a ChangeViewHolder to the change-record row layout. bind looks up six required views by id
 * in the source and stores them in the holder, and unbind nulls the same six fields.
 * findRequiredView fails the bind when an id is absent from the inflated layout, so the row layout
 * must contain every id used here.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntAnReportAdapter$ChangeViewHolder$$ViewBinder<T extends EntAnReportAdapter.ChangeViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// The divider field is declared as a plain View, so it skips the castView step that the
		// typed fields go through.
		target.vChangerecordDivider = finder.findRequiredView(source, R.id.v_changerecord_divider, "field 'vChangerecordDivider'");
		// castView converts the found view to the field's ImageView type and names the field in
		// any failure message.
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
