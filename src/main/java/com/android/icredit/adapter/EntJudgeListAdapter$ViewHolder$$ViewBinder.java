/*
 * Fills the indicator image, name and count views of a lawsuit list row holder by required lookup
 * and cast, and unbind nulls them again. Each lookup's text names its field, so a missing view is
 * reported by that name.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntJudgeListAdapter$ViewHolder$$ViewBinder<T extends EntJudgeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_judgelist_indicator, "field 'ivndicator'");
    target.ivndicator = finder.castView(view, R.id.iv_judgelist_indicator, "field 'ivndicator'");
    view = finder.findRequiredView(source, R.id.tv_judgelist_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_judgelist_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_judgelist_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_judgelist_count, "field 'tvCount'");
  }

  /**
   * Releases the row's views; the holder must be bound again before use.
   */
  @Override
  public void unbind(T target) {
    target.ivndicator = null;
    target.tvName = null;
    target.tvCount = null;
  }
}
