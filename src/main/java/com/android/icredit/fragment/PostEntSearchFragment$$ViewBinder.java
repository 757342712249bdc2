/*
 * Looks up the search-result fragment's views in the given source by id, stores each in the
 * matching field of the target, and sends clicks on the address, industry and more-options views
 * to target.onClick. bind must run before the fragment reads these fields, and unbind sets all
 * eight back to null. Every lookup is required: a missing id, or a view of the wrong type, makes
 * bind throw an exception that quotes the description string.
 */
package com.android.icredit.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.icredit.R;

/**
 * Binds PostEntSearchFragment's views by id and wires its click handlers.
 */
public class PostEntSearchFragment$$ViewBinder<T extends com.android.icredit.fragment.PostEntSearchFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * One local view is reused for each lookup. castView returns it typed to match the field, so
     * the same object is stored in the field and, for the three clickable views, given a listener.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_option_address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = finder.castView(view, R.id.tv_option_address, "field 'tvAddress'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has handled this one, so a fast double tap calls onClick once. All three
        // listeners pass the clicked view to the same handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_option_industry, "field 'tvIndustry' and method 'onClick'");
        target.tvIndustry = finder.castView(view, R.id.tv_option_industry, "field 'tvIndustry'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_option_more, "field 'tvOptionMore' and method 'onClick'");
        target.tvOptionMore = finder.castView(view, R.id.tv_option_more, "field 'tvOptionMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_postsearch_count, fl_postsearch_share, tv_postsearch_share and lv_entsearch_postview
        // are the same ids PostPersonFragment's binder looks up, so both fragments expect these
        // ids in their layouts.
        view = finder.findRequiredView(source, R.id.tv_postsearch_count, "field 'tvSeaCount'");
        target.tvSeaCount = finder.castView(view, R.id.tv_postsearch_count, "field 'tvSeaCount'");
        view = finder.findRequiredView(source, R.id.tv_search_deep, "field 'tvSearchDeep'");
        target.tvSearchDeep = finder.castView(view, R.id.tv_search_deep, "field 'tvSearchDeep'");
        view = finder.findRequiredView(source, R.id.fl_postsearch_share, "field 'flShare'");
        target.flShare = finder.castView(view, R.id.fl_postsearch_share, "field 'flShare'");
        view = finder.findRequiredView(source, R.id.tv_postsearch_share, "field 'tvShare'");
        target.tvShare = finder.castView(view, R.id.tv_postsearch_share, "field 'tvShare'");
        view = finder.findRequiredView(source, R.id.lv_entsearch_postview, "field 'lvPostview'");
        target.lvPostview = finder.castView(view, R.id.lv_entsearch_postview, "field 'lvPostview'");
    }

    /**
     * Clears every field set in bind, so the fragment must not read them afterwards. Listeners
     * stay on the views and are released with them.
     */
    @Override public void unbind(T target) {
        target.tvAddress = null;
        target.tvIndustry = null;
        target.tvOptionMore = null;
        target.tvSeaCount = null;
        target.tvSearchDeep = null;
        target.flShare = null;
        target.tvShare = null;
        target.lvPostview = null;
    }
}
