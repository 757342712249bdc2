/*
 * Binds the image view and select button of a CommentPicAdapter.ViewHolder to views in a row,
 * matched by id. bind looks up each required view in the source and casts it to the field's type,
 * and unbind clears both fields so the holder keeps no views.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class CommentPicAdapter$ViewHolder$$ViewBinder<T extends CommentPicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_image, "field 'idItemImage'");
    target.idItemImage = finder.castView(view, R.id.id_item_image, "field 'idItemImage'");
    view = finder.findRequiredView(source, R.id.id_item_select, "field 'idItemSelect'");
    target.idItemSelect = finder.castView(view, R.id.id_item_select, "field 'idItemSelect'");
  }

  @Override public void unbind(T target) {
    target.idItemImage = null;
    target.idItemSelect = null;
  }
}
