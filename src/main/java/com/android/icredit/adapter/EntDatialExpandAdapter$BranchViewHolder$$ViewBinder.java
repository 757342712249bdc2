/*
 * Binds the branch name text and the item container of a branch row in EntDatialExpandAdapter, and
 * nulls both on unbind.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

/**
 * Binds EntDatialExpandAdapter.BranchViewHolder's views by id.
 */
public class EntDatialExpandAdapter$BranchViewHolder$$ViewBinder<T extends EntDatialExpandAdapter.BranchViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_entdetail_branch, "field 'tvEntdetailBranch'");
        target.tvEntdetailBranch = finder.castView(view, R.id.tv_entdetail_branch, "field 'tvEntdetailBranch'");
        view = finder.findRequiredView(source, R.id.ll_branch_itemparent, "field 'llItemparent'");
        // The view is cast to llItemparent's declared type, so the view at ll_branch_itemparent
        // must be that class or a subclass.
        target.llItemparent = finder.castView(view, R.id.ll_branch_itemparent, "field 'llItemparent'");
    }

    @Override public void unbind(T target) {
        target.tvEntdetailBranch = null;
        target.llItemparent = null;
    }
}
