/*
 * Binds the name text, selection image and divider of a ContactWithHeaderAdapter contact row, and
 * clears all three on unbind.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

/**
 * Binds ContactWithHeaderAdapter.ViewHolder's views by id.
 */
public class ContactWithHeaderAdapter$ViewHolder$$ViewBinder<T extends ContactWithHeaderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_contact_name, "field 'tvContactName'");
        target.tvContactName = finder.castView(view, R.id.tv_contact_name, "field 'tvContactName'");
        // Uses the iv_conserach_select id, which ConnSearchAdapter's row also uses for its
        // ivSelect field.
        view = finder.findRequiredView(source, R.id.iv_conserach_select, "field 'ivConserachSelect'");
        target.ivConserachSelect = finder.castView(view, R.id.iv_conserach_select, "field 'ivConserachSelect'");
        view = finder.findRequiredView(source, R.id.contact_divider, "field 'contactDivider'");
        // Assigned without castView, because the field is a plain View; any view class at
        // contact_divider is accepted.
        target.contactDivider = view;
    }

    @Override public void unbind(T target) {
        target.tvContactName = null;
        target.ivConserachSelect = null;
        target.contactDivider = null;
    }
}
