/*
 * Links the ViewHolder fields of ProvincePopupAdapter to views in a popup menu row, and clears
 * them on unbind. Each lookup fails through findRequiredView if the id is missing from the row.
 * castView matches the declared field type, so tvSeamenuSelect becomes an ImageView and
 * flSubmenuParent a FrameLayout, while vSubmenuDivider stays a plain View.
 */
package com.android.icredit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class ProvincePopupAdapter$ViewHolder$$ViewBinder<T extends ProvincePopupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        holder.tvSeamenuName = finder.castView((View)finder.findRequiredView(source, R.id.tv_seamenu_name, "field \'tvSeamenuName\'"), R.id.tv_seamenu_name, "field \'tvSeamenuName\'");
        holder.tvSeamenuSelect = finder.castView((View)finder.findRequiredView(source, R.id.tv_seamenu_select, "field \'tvSeamenuSelect\'"), R.id.tv_seamenu_select, "field \'tvSeamenuSelect\'");
        holder.tvCountTxt = finder.castView((View)finder.findRequiredView(source, R.id.tv_seamenu_count, "field \'tvCountTxt\'"), R.id.tv_seamenu_count, "field \'tvCountTxt\'");
        holder.vSubmenuDivider = finder.findRequiredView(source, R.id.v_submenu_divider, "field \'vSubmenuDivider\'");
        holder.flSubmenuParent = finder.castView((View)finder.findRequiredView(source, R.id.fl_submenu_parent, "field \'flSubmenuParent\'"), R.id.fl_submenu_parent, "field \'flSubmenuParent\'");
    }

    @Override
    public void unbind(T holder) {
        // Nulls each of the five fields bind assigned.
        holder.tvSeamenuName = null;
        holder.tvSeamenuSelect = null;
        holder.tvCountTxt = null;
        holder.vSubmenuDivider = null;
        holder.flSubmenuParent = null;
    }
}
