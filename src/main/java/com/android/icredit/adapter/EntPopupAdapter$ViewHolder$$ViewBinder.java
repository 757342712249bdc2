/*
 * Connects the views of a popup menu row to EntPopupAdapter.ViewHolder. bind finds each required
 * id in the source view, casts it to the field's type and assigns it, while unbind nulls all five
 * fields. A missing id makes findRequiredView throw, with the field named in its message.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntPopupAdapter$ViewHolder$$ViewBinder<T extends EntPopupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_seamenu_name, "field \'tvSeamenuName\'");
        target.tvSeamenuName = finder.castView(view, R.id.tv_seamenu_name, "field \'tvSeamenuName\'");
        view = finder.findRequiredView(source, R.id.tv_seamenu_select, "field \'tvSeamenuSelect\'");
        target.tvSeamenuSelect = finder.castView(view, R.id.tv_seamenu_select, "field \'tvSeamenuSelect\'");
        view = finder.findRequiredView(source, R.id.tv_seamenu_count, "field \'tvCount\'");
        target.tvCount = finder.castView(view, R.id.tv_seamenu_count, "field \'tvCount\'");
        // The divider field is a plain View, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.v_submenu_divider, "field \'vSubmenuDivider\'");
        target.vSubmenuDivider = view;
        view = finder.findRequiredView(source, R.id.fl_submenu_parent, "field \'flSubmenuParent\'");
        target.flSubmenuParent = finder.castView(view, R.id.fl_submenu_parent, "field \'flSubmenuParent\'");
    }

    @Override
    public void unbind(T target) {
        target.tvSeamenuName = null;
        target.tvSeamenuSelect = null;
        target.tvCount = null;
        target.vSubmenuDivider = null;
        target.flSubmenuParent = null;
    }
}
