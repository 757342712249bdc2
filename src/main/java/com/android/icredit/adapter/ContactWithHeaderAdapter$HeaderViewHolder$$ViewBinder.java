/*
 * Binds the header text view tv_contact_header of a ContactWithHeaderAdapter header row into
 * tvContactHeader, and nulls it on unbind.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

/**
 * Binds ContactWithHeaderAdapter.HeaderViewHolder's views by id.
 */
public class ContactWithHeaderAdapter$HeaderViewHolder$$ViewBinder<T extends ContactWithHeaderAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_contact_header, "field 'tvContactHeader'");
        // castView casts to the field's declared type and fails if the layout puts a different
        // view class at this id.
        target.tvContactHeader = finder.castView(view, R.id.tv_contact_header, "field 'tvContactHeader'");
    }

    @Override public void unbind(T target) {
        target.tvContactHeader = null;
    }
}
