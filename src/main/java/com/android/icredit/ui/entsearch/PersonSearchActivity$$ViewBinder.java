package com.android.icredit.ui.entsearch;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.android.icredit.R;

/**
 * Binds the nine view fields. Every view is required, so a layout missing any of these ids fails
 * at bind time.
 */
public class PersonSearchActivity$$ViewBinder<T extends PersonSearchActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field is looked up and then cast to its declared type. A widget of another type in
        // the layout throws here, and the message names the field.
        view = (View) finder.findRequiredView(source, R.id.fl_entsearch_parent, "field \'flSearchParent\'");
        target.flSearchParent = (RelativeLayout) finder.castView(view, R.id.fl_entsearch_parent, "field \'flSearchParent\'");
        view = (View) finder.findRequiredView(source, R.id.ib_entsearch_sort, "field \'ibSort\'");
        target.ibSort = (ImageButton) finder.castView(view, R.id.ib_entsearch_sort, "field \'ibSort\'");
        view = (View) finder.findRequiredView(source, R.id.edt_entsearch_query, "field \'edtQuery\'");
        target.edtQuery = (EditText) finder.castView(view, R.id.edt_entsearch_query, "field \'edtQuery\'");
        view = (View) finder.findRequiredView(source, R.id.ib_entsearch_voice, "field \'ibVoice\'");
        target.ibVoice = (ImageButton) finder.castView(view, R.id.ib_entsearch_voice, "field \'ibVoice\'");
        view = (View) finder.findRequiredView(source, R.id.ib_clear_content, "field \'ibClear\'");
        target.ibClear = (ImageButton) finder.castView(view, R.id.ib_clear_content, "field \'ibClear\'");
        view = (View) finder.findRequiredView(source, R.id.pb_search_loading, "field \'pbLoading\'");
        target.pbLoading = (ProgressBar) finder.castView(view, R.id.pb_search_loading, "field \'pbLoading\'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field \'toolbar\'");
        view = (View) finder.findRequiredView(source, R.id.fl_entsearch_container, "field \'flContainer\'");
        target.flContainer = (FrameLayout) finder.castView(view, R.id.fl_entsearch_container, "field \'flContainer\'");
        view = (View) finder.findRequiredView(source, R.id.no_access_container, "field \'noAccessContainer\'");
        target.noAccessContainer = (RelativeLayout) finder.castView(view, R.id.no_access_container, "field \'noAccessContainer\'");
    }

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
