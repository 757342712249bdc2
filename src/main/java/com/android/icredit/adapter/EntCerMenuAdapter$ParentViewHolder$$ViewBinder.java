/*
 * Binds the category TextView and indicator ImageView of EntCerMenuAdapter.ParentViewHolder to the
 * views with matching ids in a group row, and clears them on unbind.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntCerMenuAdapter$ParentViewHolder$$ViewBinder<T extends EntCerMenuAdapter.ParentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id in source makes findRequiredView throw, naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_listparent_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_listparent_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.iv_listparent_indicator, "field 'ivIndicator'");
    target.ivIndicator = finder.castView(view, R.id.iv_listparent_indicator, "field 'ivIndicator'");
  }

  /**
   * Both fields are cleared to release the views.
   */
  @Override public void unbind(T target) {
    target.tvCategory = null;
    target.ivIndicator = null;
  }
}
