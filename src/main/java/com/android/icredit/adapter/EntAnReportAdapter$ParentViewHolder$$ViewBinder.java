/*
 * Binds the group header holder used by EntAnReportAdapter.getGroupView. The container, title,
 * indicator, count text and divider are each looked up by id under the source, stored on the
 * holder, and cleared on unbind. All five lookups are required, so the group header layout must
 * carry every id.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntAnReportAdapter$ParentViewHolder$$ViewBinder<T extends EntAnReportAdapter.ParentViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.rlPartList = finder.castView((View)finder.findRequiredView(source, R.id.rl_part_listparent, "field 'rlPartList'"), R.id.rl_part_listparent, "field 'rlPartList'");
		target.tvPartname = finder.castView((View)finder.findRequiredView(source, R.id.tv_listparent_partname, "field 'tvPartname'"), R.id.tv_listparent_partname, "field 'tvPartname'");
		target.ivIndicator = finder.castView((View)finder.findRequiredView(source, R.id.iv_listparent_indicator, "field 'ivIndicator'"), R.id.iv_listparent_indicator, "field 'ivIndicator'");
		target.tvPartcount = finder.castView((View)finder.findRequiredView(source, R.id.tv_listparent_partcount, "field 'tvPartcount'"), R.id.tv_listparent_partcount, "field 'tvPartcount'");
		// Stored as a plain View without a cast; the adapter only changes its visibility.
		target.divider = finder.findRequiredView(source, R.id.v_entdetail_divider, "field 'divider'");
	}

	@Override
	public void unbind(T target) {
		target.rlPartList = null;
		target.tvPartname = null;
		target.ivIndicator = null;
		target.tvPartcount = null;
		target.divider = null;
	}
}
