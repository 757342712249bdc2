/*
 * Wires the search activity's layout views into its fields by resource id and gives the sort
 * button a debounced click handler, then clears those fields on unbind. bind looks up each view
 * with findRequiredView, which fails for a missing id, casts it to the field's declared type and
 * assigns it to the target; unbind nulls the same fields afterwards.
 */
package com.android.icredit.ui.entsearch;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.icredit.R;

public class TradeSearchActivity$$ViewBinder<T extends TradeSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fl_entsearch_parent, "field 'flSearchParent'");
        target.flSearchParent = finder.castView(view, R.id.fl_entsearch_parent, "field 'flSearchParent'");
        // The description names both the field and the onClick method, because this one view
        // serves both uses, so an error about this id mentions both.
        view = finder.findRequiredView(source, R.id.ib_entsearch_sort, "field 'ibSort' and method 'onClick'");
        target.ibSort = finder.castView(view, R.id.ib_entsearch_sort, "field 'ibSort'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.edt_entsearch_query, "field 'edtQuery'");
        target.edtQuery = finder.castView(view, R.id.edt_entsearch_query, "field 'edtQuery'");
        view = finder.findRequiredView(source, R.id.ib_entsearch_voice, "field 'ibVoice'");
        target.ibVoice = finder.castView(view, R.id.ib_entsearch_voice, "field 'ibVoice'");
        view = finder.findRequiredView(source, R.id.ib_clear_content, "field 'ibClear'");
        target.ibClear = finder.castView(view, R.id.ib_clear_content, "field 'ibClear'");
        view = finder.findRequiredView(source, R.id.pb_search_loading, "field 'pbLoading'");
        target.pbLoading = finder.castView(view, R.id.pb_search_loading, "field 'pbLoading'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.fl_entsearch_container, "field 'flContainer'");
        target.flContainer = finder.castView(view, R.id.fl_entsearch_container, "field 'flContainer'");
        view = finder.findRequiredView(source, R.id.no_access_container, "field 'noAccessContainer'");
        target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field 'noAccessContainer'");
    }

    /**
     * Resets exactly the nine fields that bind assigned, so the activity stops referencing its
     * views after unbinding; the click listener set on ibSort is left in place.
     */
    @Override
    public void unbind(T target) {
        target.flSearchParent = null;
        target.ibSort = null;
        target.edtQuery = null;
        target.ibVoice = null;
        target.ibClear = null;
        target.pbLoading = null;
        target.toolbar = null;
        target.flContainer = null;
        target.noAccessContainer = null;
    }

}
