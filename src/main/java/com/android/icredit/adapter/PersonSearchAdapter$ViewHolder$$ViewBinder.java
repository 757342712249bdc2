/*
 * Connects the fields of PersonSearchAdapter.ViewHolder to views inside a search result row, by
 * resource id, and later clears them. bind looks each id up under source through the finder;
 * findRequiredView fails when a view is absent, and the quoted field name appears in that failure.
 * castView casts each view to its field's declared type. unbind nulls the same eight fields, so
 * the holder stops referencing the row's views.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class PersonSearchAdapter$ViewHolder$$ViewBinder<T extends PersonSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        // topDivider is declared as a plain View, so no cast step is needed.
        holder.topDivider = finder.findRequiredView(source, R.id.v_postsearch_topdivid, "field \'topDivider\'");
        holder.tvPostsearchName = finder.castView((View)finder.findRequiredView(source, R.id.tv_postsearch_name, "field \'tvPostsearchName\'"), R.id.tv_postsearch_name, "field \'tvPostsearchName\'");
        holder.tvPostsearchOpername = finder.castView((View)finder.findRequiredView(source, R.id.tv_postsearch_opername, "field \'tvPostsearchOpername\'"), R.id.tv_postsearch_opername, "field \'tvPostsearchOpername\'");
        holder.tvPostsearchRegicapi = finder.castView((View)finder.findRequiredView(source, R.id.tv_postsearch_regicapi, "field \'tvPostsearchRegicapi\'"), R.id.tv_postsearch_regicapi, "field \'tvPostsearchRegicapi\'");
        holder.tvPostsearchStatus = finder.castView((View)finder.findRequiredView(source, R.id.tv_postsearch_status, "field \'tvPostsearchStatus\'"), R.id.tv_postsearch_status, "field \'tvPostsearchStatus\'");
        holder.tvPostsearchDate = finder.castView((View)finder.findRequiredView(source, R.id.tv_postsearch_date, "field \'tvPostsearchDate\'"), R.id.tv_postsearch_date, "field \'tvPostsearchDate\'");
        holder.tvHitreason = finder.castView((View)finder.findRequiredView(source, R.id.tv_postsearch_hitreason, "field \'tvHitreason\'"), R.id.tv_postsearch_hitreason, "field \'tvHitreason\'");
        holder.tvType = finder.castView((View)finder.findRequiredView(source, R.id.tv_postsearch_type, "field \'tvType\'"), R.id.tv_postsearch_type, "field \'tvType\'");
    }

    @Override
    public void unbind(T holder) {
        // Clears exactly the fields bind assigned, in the same order.
        holder.topDivider = null;
        holder.tvPostsearchName = null;
        holder.tvPostsearchOpername = null;
        holder.tvPostsearchRegicapi = null;
        holder.tvPostsearchStatus = null;
        holder.tvPostsearchDate = null;
        holder.tvHitreason = null;
        holder.tvType = null;
    }
}
