/*
 * Binds the six TextViews of EntAuWorkAdapter.ViewHolder to the views with matching ids in a row,
 * and clears them again on unbind. ButterKnife.bind in the holder's constructor drives bind, so
 * the fields are ready before getView uses them.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntAuWorkAdapter$ViewHolder$$ViewBinder<T extends EntAuWorkAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, and castView converts the view to the
   * field's type. The quoted string only labels the field in those errors.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_workauthor_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_workauthor_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_workauthor_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_workauthor_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tv_workauthor_regino, "field 'tvRegino'");
    target.tvRegino = finder.castView(view, R.id.tv_workauthor_regino, "field 'tvRegino'");
    view = finder.findRequiredView(source, R.id.tv_workauthor_regidate, "field 'tvRegidate'");
    target.tvRegidate = finder.castView(view, R.id.tv_workauthor_regidate, "field 'tvRegidate'");
    view = finder.findRequiredView(source, R.id.tv_workauthor_finishdate, "field 'tvFinishdate'");
    target.tvFinishdate = finder.castView(view, R.id.tv_workauthor_finishdate, "field 'tvFinishdate'");
    view = finder.findRequiredView(source, R.id.tv_workauthor_publidate, "field 'tvPublidate'");
    target.tvPublidate = finder.castView(view, R.id.tv_workauthor_publidate, "field 'tvPublidate'");
  }

  /**
   * All six fields are cleared, so the holder no longer holds references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvCategory = null;
    target.tvRegino = null;
    target.tvRegidate = null;
    target.tvFinishdate = null;
    target.tvPublidate = null;
  }
}
