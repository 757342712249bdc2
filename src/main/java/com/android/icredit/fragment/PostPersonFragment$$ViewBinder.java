/*
 * Fills the person-search fragment's six view fields from the source by id and clears them again
 * in unbind. No click handling is wired here. Every id is required, so a layout that lacks one of
 * them, or holds a view of another type, makes bind throw with the quoted field description.
 */
package com.android.icredit.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

/**
 * Binds PostPersonFragment's views by id.
 */
public class PostPersonFragment$$ViewBinder<T extends com.android.icredit.fragment.PostPersonFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_seaperson_address, "field 'llAddress'");
        target.llAddress = finder.castView(view, R.id.ll_seaperson_address, "field 'llAddress'");
        view = finder.findRequiredView(source, R.id.tv_seaperson_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_seaperson_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_postsearch_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_postsearch_count, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.tv_postsearch_share, "field 'tvShare'");
        target.tvShare = finder.castView(view, R.id.tv_postsearch_share, "field 'tvShare'");
        view = finder.findRequiredView(source, R.id.fl_postsearch_share, "field 'flPShare'");
        target.flPShare = finder.castView(view, R.id.fl_postsearch_share, "field 'flPShare'");
        // Shares the count, share and list ids with PostEntSearchFragment's binder; here the count
        // view goes into tvCount and the share frame into flPShare.
        view = finder.findRequiredView(source, R.id.lv_entsearch_postview, "field 'lvPostview'");
        target.lvPostview = finder.castView(view, R.id.lv_entsearch_postview, "field 'lvPostview'");
    }

    /**
     * Nulls the same six fields bind set, so the fragment no longer holds the view tree.
     */
    @Override public void unbind(T target) {
        target.llAddress = null;
        target.tvAddress = null;
        target.tvCount = null;
        target.tvShare = null;
        target.flPShare = null;
        target.lvPostview = null;
    }
}
