/*
 * Connects ErrorSelectImageAdapter.ViewHolder's image and delete button to views in a grid cell
 * through ButterKnife's Finder. bind casts each required view into its field, and unbind clears
 * both fields.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class ErrorSelectImageAdapter$ViewHolder$$ViewBinder<T extends ErrorSelectImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the cell layout lacks this id.
        view = finder.findRequiredView(source, R.id.id_item_image, "field 'idItemImage'");
        target.idItemImage = finder.castView(view, R.id.id_item_image, "field 'idItemImage'");

        view = finder.findRequiredView(source, R.id.id_item_select, "field 'idItemSelect'");
        target.idItemSelect = finder.castView(view, R.id.id_item_select, "field 'idItemSelect'");
    }

    @Override
    public void unbind(T target) {
        target.idItemImage = null;
        target.idItemSelect = null;
    }
}
