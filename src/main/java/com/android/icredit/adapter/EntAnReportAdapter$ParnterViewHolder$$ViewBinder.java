/*
 * Binds the seven text views of a ParnterViewHolder, the shareholder row that createPartnerView
 * fills with the name and the should and real dates, capital and types. Each view is fetched by
 * required id from the source and cast to the holder's field type. unbind sets all seven back to
 * null, so a released row keeps no view references.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntAnReportAdapter$ParnterViewHolder$$ViewBinder<T extends EntAnReportAdapter.ParnterViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// The name id is spelled tv_repartners_name while the other six use the tv_reparnter_
		// prefix; a rename in the layout has to follow each spelling as written.
		target.tvName = finder.castView((View)finder.findRequiredView(source, R.id.tv_repartners_name, "field 'tvName'"), R.id.tv_repartners_name, "field 'tvName'");
		target.tvShouddate = finder.castView((View)finder.findRequiredView(source, R.id.tv_reparnter_shouddate, "field 'tvShouddate'"), R.id.tv_reparnter_shouddate, "field 'tvShouddate'");
		target.tvRRealdate = finder.castView((View)finder.findRequiredView(source, R.id.tv_reparnter_realdate, "field 'tvRRealdate'"), R.id.tv_reparnter_realdate, "field 'tvRRealdate'");
		target.tvRShoucapi = finder.castView((View)finder.findRequiredView(source, R.id.tv_reparnter_shoucapi, "field 'tvRShoucapi'"), R.id.tv_reparnter_shoucapi, "field 'tvRShoucapi'");
		target.tvRealcapi = finder.castView((View)finder.findRequiredView(source, R.id.tv_reparnter_realcapi, "field 'tvRealcapi'"), R.id.tv_reparnter_realcapi, "field 'tvRealcapi'");
		target.tvShoutype = finder.castView((View)finder.findRequiredView(source, R.id.tv_reparnter_shoutype, "field 'tvShoutype'"), R.id.tv_reparnter_shoutype, "field 'tvShoutype'");
		target.tvRealtype = finder.castView((View)finder.findRequiredView(source, R.id.tv_reparnter_realtype, "field 'tvRealtype'"), R.id.tv_reparnter_realtype, "field 'tvRealtype'");
	}

	@Override
	public void unbind(T target) {
		target.tvName = null;
		target.tvShouddate = null;
		target.tvRRealdate = null;
		target.tvRShoucapi = null;
		target.tvRealcapi = null;
		target.tvShoutype = null;
		target.tvRealtype = null;
	}
}
