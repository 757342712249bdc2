/*
 * Wires the annual-report detail screen's views into its fields. bind looks up each of five
 * required views by resource id in the source and casts it to the field's type. unbind clears the
 * same five fields, so the activity no longer holds the views.
 */
package com.android.icredit.ui.enterpirse;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.view.NetOrDataStatusLinearLayout;

public class EntARepDetailActivity$$ViewBinder<T extends EntARepDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when the id is absent from the inflated layout, and the quoted field
     * name goes into that error. castView then reports a wrong view type against the same field,
     * so a layout change surfaces at bind time rather than as a later null or cast error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
        target.ivRightmenu = finder.castView(view, R.id.iv_toolbar_rightmenu, "field 'ivRightmenu'");
        view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.elv_reportdetail_contianer, "field 'elvContianer'");
        target.elvContianer = finder.castView(view, R.id.elv_reportdetail_contianer, "field 'elvContianer'");
        view = finder.findRequiredView(source, R.id.net_or_data_status_container, "field 'netOrDataStatusContainer'");
        target.netOrDataStatusContainer = finder.castView(view, R.id.net_or_data_status_container, "field 'netOrDataStatusContainer'");
    }

    /**
     * Must null exactly the fields that bind sets; a field bound above but left out here would
     * keep its view after unbinding.
     */
    @Override public void unbind(T target) {
        target.ivRightmenu = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.elvContianer = null;
        target.netOrDataStatusContainer = null;
    }
}
