/*
 * Wires the seven views of a search-result row into EntPostSearchAdapter.ViewHolder. bind does a
 * required lookup for each id, casts the text views to their field type and stores the top divider
 * as a plain View. unbind nulls the same seven fields. A layout lacking any of these ids makes
 * bind throw, with the field named in the message, before the adapter writes any text.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntPostSearchAdapter$ViewHolder$$ViewBinder<T extends EntPostSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.v_postsearch_topdivid, "field \'topDivider\'");
        target.topDivider = view;
        view = finder.findRequiredView(source, R.id.tv_postsearch_name, "field \'tvPostsearchName\'");
        target.tvPostsearchName = finder.castView(view, R.id.tv_postsearch_name, "field \'tvPostsearchName\'");
        view = finder.findRequiredView(source, R.id.tv_postsearch_opername, "field \'tvPostsearchOpername\'");
        target.tvPostsearchOpername = finder.castView(view, R.id.tv_postsearch_opername, "field \'tvPostsearchOpername\'");
        view = finder.findRequiredView(source, R.id.tv_postsearch_regicapi, "field \'tvPostsearchRegicapi\'");
        target.tvPostsearchRegicapi = finder.castView(view, R.id.tv_postsearch_regicapi, "field \'tvPostsearchRegicapi\'");
        view = finder.findRequiredView(source, R.id.tv_postsearch_status, "field \'tvPostsearchStatus\'");
        target.tvPostsearchStatus = finder.castView(view, R.id.tv_postsearch_status, "field \'tvPostsearchStatus\'");
        view = finder.findRequiredView(source, R.id.tv_postsearch_date, "field \'tvPostsearchDate\'");
        target.tvPostsearchDate = finder.castView(view, R.id.tv_postsearch_date, "field \'tvPostsearchDate\'");
        // The hit reason line is looked up as required even though the adapter often hides it, so
        // the id must exist in the layout whether or not it is shown.
        view = finder.findRequiredView(source, R.id.tv_postsearch_hitreason, "field \'tvHitreason\'");
        target.tvHitreason = finder.castView(view, R.id.tv_postsearch_hitreason, "field \'tvHitreason\'");
    }

    /**
     * Clears every bound field. Any later write through this holder fails until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.topDivider = null;
        target.tvPostsearchName = null;
        target.tvPostsearchOpername = null;
        target.tvPostsearchRegicapi = null;
        target.tvPostsearchStatus = null;
        target.tvPostsearchDate = null;
        target.tvHitreason = null;
    }
}
