/*
 * Binds the six view fields of a PostTradeFragment to the views with matching ids under the given
 * source, and clears them again on unbind. Each lookup is required, so binding fails if the layout
 * lacks any id; unbind nulls every field so the fragment keeps no view references afterwards.
 */
package com.android.icredit.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class PostTradeFragment$$ViewBinder<T extends PostTradeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is found with findRequiredView and then cast by castView to the field's declared type.
   * The quoted field text only appears in the error raised when a lookup or cast fails.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_filter_parent, "field 'llFilterParent'");
    target.llFilterParent = finder.castView(view, R.id.ll_filter_parent, "field 'llFilterParent'");
    view = finder.findRequiredView(source, R.id.tv_seatrade_intcls, "field 'tvntcls'");
    target.tvntcls = finder.castView(view, R.id.tv_seatrade_intcls, "field 'tvntcls'");
    view = finder.findRequiredView(source, R.id.tv_seatrade_count, "field 'tvSCount'");
    target.tvSCount = finder.castView(view, R.id.tv_seatrade_count, "field 'tvSCount'");
    view = finder.findRequiredView(source, R.id.tv_seatrade_share, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tv_seatrade_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.fl_seatrade_share, "field 'flShare'");
    target.flShare = finder.castView(view, R.id.fl_seatrade_share, "field 'flShare'");
    view = finder.findRequiredView(source, R.id.lv_seatrade_postview, "field 'lvPostview'");
    target.lvPostview = finder.castView(view, R.id.lv_seatrade_postview, "field 'lvPostview'");
  }

  @Override public void unbind(T target) {
    target.llFilterParent = null;
    target.tvntcls = null;
    target.tvSCount = null;
    target.tvShare = null;
    target.flShare = null;
    target.lvPostview = null;
  }
}
