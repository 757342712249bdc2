/*
 * Wires the activity's view fields to its inflated layout and clears them again, in the binder
 * shape ButterKnife expects. The bind method looks up each view by resource id in the given
 * source, casts it to the type of the target field, and stores it on the activity, so those fields
 * are filled only after bind has run. Each lookup is required, so the layout must contain every id
 * listed here. The unbind method sets the same fields back to null so the activity no longer holds
 * the views. A field added to the activity with a binding annotation needs a matching lookup here
 * and a matching null assignment in unbind.
 */
package com.android.icredit.ui.entsearch;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class PersonSearchActivity$$ViewBinder<T extends PersonSearchActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent; the quoted field
        // name is the text its error message uses to point at the field.
        view = finder.findRequiredView(source, R.id.fl_entsearch_parent, "field \'flSearchParent\'");
        // castView casts to the declared field type, so a layout element whose class does not
        // match the field type fails here.
        target.flSearchParent = finder.castView(view, R.id.fl_entsearch_parent, "field \'flSearchParent\'");
        view = finder.findRequiredView(source, R.id.ib_entsearch_sort, "field \'ibSort\'");
        target.ibSort = finder.castView(view, R.id.ib_entsearch_sort, "field \'ibSort\'");
        view = finder.findRequiredView(source, R.id.edt_entsearch_query, "field \'edtQuery\'");
        target.edtQuery = finder.castView(view, R.id.edt_entsearch_query, "field \'edtQuery\'");
        view = finder.findRequiredView(source, R.id.ib_entsearch_voice, "field \'ibVoice\'");
        target.ibVoice = finder.castView(view, R.id.ib_entsearch_voice, "field \'ibVoice\'");
        view = finder.findRequiredView(source, R.id.ib_clear_content, "field \'ibClear\'");
        target.ibClear = finder.castView(view, R.id.ib_clear_content, "field \'ibClear\'");
        view = finder.findRequiredView(source, R.id.pb_search_loading, "field \'pbLoading\'");
        target.pbLoading = finder.castView(view, R.id.pb_search_loading, "field \'pbLoading\'");
        view = finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field \'toolbar\'");
        view = finder.findRequiredView(source, R.id.fl_entsearch_container, "field \'flContainer\'");
        target.flContainer = finder.castView(view, R.id.fl_entsearch_container, "field \'flContainer\'");
        view = finder.findRequiredView(source, R.id.no_access_container, "field \'noAccessContainer\'");
        target.noAccessContainer = finder.castView(view, R.id.no_access_container, "field \'noAccessContainer\'");
    }

    @Override
    public void unbind(T target) {
        // The fields are reset in the same set bind filled; any field missed here keeps its view
        // after unbind.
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
