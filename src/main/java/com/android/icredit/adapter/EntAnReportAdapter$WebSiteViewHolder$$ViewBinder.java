/*
 * Binds a WebSiteViewHolder's name text, website text and parent LinearLayout by required id from
 * the source, and nulls all three on unbind. createWebSiteView later stores the URL in llParent's
 * tag and attaches a click listener to it, so llParent must be bound before the row is filled.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntAnReportAdapter$WebSiteViewHolder$$ViewBinder<T extends EntAnReportAdapter.WebSiteViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.tvName = finder.castView((View)finder.findRequiredView(source, R.id.tv_rewebsite_name, "field 'tvName'"), R.id.tv_rewebsite_name, "field 'tvName'");
		target.tvWebsite = finder.castView((View)finder.findRequiredView(source, R.id.tv_rewebsite_website, "field 'tvWebsite'"), R.id.tv_rewebsite_website, "field 'tvWebsite'");
		target.llParent = finder.castView((View)finder.findRequiredView(source, R.id.ll_rewebsite_parent, "field 'llParent'"), R.id.ll_rewebsite_parent, "field 'llParent'");
	}

	@Override
	public void unbind(T target) {
		target.tvName = null;
		target.tvWebsite = null;
		target.llParent = null;
	}
}
