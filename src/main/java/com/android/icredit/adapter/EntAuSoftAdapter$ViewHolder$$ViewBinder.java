/*
 * Binds the four TextViews of EntAuSoftAdapter.ViewHolder to the views with matching ids inside a
 * list row, and clears them again on unbind. The holder's constructor triggers bind by calling
 * ButterKnife.bind, so the fields are set before getView writes any text.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntAuSoftAdapter$ViewHolder$$ViewBinder<T extends EntAuSoftAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView, which throws if the id is absent from source, and
   * is then cast to the field's type. The quoted string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_softauthor_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_softauthor_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_softauthor_shortname, "field 'tvShortname'");
    target.tvShortname = finder.castView(view, R.id.tv_softauthor_shortname, "field 'tvShortname'");
    view = finder.findRequiredView(source, R.id.tv_softauthor_regino, "field 'tvRegino'");
    target.tvRegino = finder.castView(view, R.id.tv_softauthor_regino, "field 'tvRegino'");
    view = finder.findRequiredView(source, R.id.tv_softauthor_aperdate, "field 'tvAperdate'");
    target.tvAperdate = finder.castView(view, R.id.tv_softauthor_aperdate, "field 'tvAperdate'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvShortname = null;
    target.tvRegino = null;
    target.tvAperdate = null;
  }
}
